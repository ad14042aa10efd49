/*
 * Holds a report upload: a period, a type, a shop id and name, and a list of ReportBean entries.
 * The report list starts as an empty ArrayList, so callers can add to getReportDatas directly
 * unless setReportDatas has replaced it.
 */
package cn.com.pelribex.chefkanban.http.bean.request;

import cn.com.pelribex.chefkanban.http.bean.data.ReportBean;

import java.util.ArrayList;
import java.util.List;

public class UploadRequest {
    private String period;
    private List<ReportBean> reportDatas = new ArrayList<>();
    /**
     * shopId is a boxed Integer and stays null until it is set, rather than defaulting to 0.
     */
    private Integer shopId;
    private String shopName;
    private String type;

    public String getPeriod() {
        return period;
    }

    public List<ReportBean> getReportDatas() {
        return reportDatas;
    }

    public Integer getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getType() {
        return type;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setReportDatas(List<ReportBean> reportDatas) {
        this.reportDatas = reportDatas;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
