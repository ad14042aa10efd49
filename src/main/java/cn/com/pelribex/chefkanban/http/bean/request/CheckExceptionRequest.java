/*
 * Carries a plan id, a list of point ids and a three-party takeout flag. Unlike
 * ShowPointInfoRequest, it does not read SettingPreference, so a new instance holds 0, null and
 * false until the setters are called.
 */
package cn.com.pelribex.chefkanban.http.bean.request;

import java.util.List;

public class CheckExceptionRequest  {
    private long kdsPlanId;
    private List<Long> pointIds;
    private boolean isSupportThreePartyTakeout;

    public long getKdsPlanId() {
        return kdsPlanId;
    }

    public List<Long> getPointIds() {
        return pointIds;
    }

    public boolean isSupportThreePartyTakeout() {
        return isSupportThreePartyTakeout;
    }

    public void setKdsPlanId(long kdsPlanId) {
        this.kdsPlanId = kdsPlanId;
    }

    public void setPointIds(List<Long> pointIds) {
        this.pointIds = pointIds;
    }

    public void setSupportThreePartyTakeout(boolean supportThreePartyTakeout) {
        isSupportThreePartyTakeout = supportThreePartyTakeout;
    }
}
