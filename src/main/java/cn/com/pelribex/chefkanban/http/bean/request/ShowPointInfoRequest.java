/*
 * Holds the query parameters for showing point data: plan id, point ids, takeout flag, show hours,
 * a timestamp, a data code and a combine time. The constructor fills all of them from
 * SettingPreference and the clock, and the setters let any of them be overridden afterwards.
 */
package cn.com.pelribex.chefkanban.http.bean.request;

import cn.com.pelribex.chefkanban.utils.SettingPreference;

import java.util.List;

public class ShowPointInfoRequest {
    private long kdsPlanId; // 方案编码
    private List<Long> pointIds; // 点位信息
    private boolean isSupportThreePartyTakeout; // 是否支持三方外卖
    private int showHours; // 显示时长
    private long timestamp; // 时间戳
    private String dataCode; // 数据编码
    private int combineTime; // 合并时间

    public ShowPointInfoRequest() {
        pointIds = SettingPreference.getGuestPointInfo();
        kdsPlanId = SettingPreference.getKDSInfo();
        isSupportThreePartyTakeout = SettingPreference.isShowTakeOut();
        showHours = SettingPreference.getShowTime();
        // The timestamp is the construction time in epoch milliseconds, so an instance used later
        // still carries the time it was built, unless setTimestamp refreshes it.
        timestamp = System.currentTimeMillis();
        dataCode = SettingPreference.getOrderMd5();

        // This follows the same merge-time rule as SettingConfigRequest: "无限制" gives 0, a numeric
        // string such as "30" gives 30, and any other text throws NumberFormatException from the
        // constructor.
        String mergeTime = SettingPreference.getMergeTime();
        if ("无限制".equals(mergeTime)) {
            combineTime = 0;
        } else {
            combineTime = Integer.parseInt(mergeTime);
        }
    }

    public int getCombineTime() {
        return combineTime;
    }

    public String getDataCode() {
        return dataCode;
    }

    public long getKdsPlanId() {
        return kdsPlanId;
    }

    public List<Long> getPointIds() {
        return pointIds;
    }

    public int getShowHours() {
        return showHours;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSupportThreePartyTakeout() {
        return isSupportThreePartyTakeout;
    }

    public void setCombineTime(int combineTime) {
        this.combineTime = combineTime;
    }

    public void setDataCode(String dataCode) {
        this.dataCode = dataCode;
    }

    public void setKdsPlanId(long kdsPlanId) {
        this.kdsPlanId = kdsPlanId;
    }

    public void setPointIds(List<Long> pointIds) {
        this.pointIds = pointIds;
    }

    public void setShowHours(int showHours) {
        this.showHours = showHours;
    }

    public void setSupportThreePartyTakeout(boolean supportThreePartyTakeout) {
        isSupportThreePartyTakeout = supportThreePartyTakeout;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
