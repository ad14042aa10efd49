/*
 * Holds the two lists used for call-number information: area entries and order point entries.
 */
package cn.com.pelribex.chefkanban.http.bean.response;

import cn.com.pelribex.chefkanban.http.bean.data.AreaPointBean;
import cn.com.pelribex.chefkanban.http.bean.data.OrderPointBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 叫号信息
 */

public class GuestInfoResponse {
    /**
     * Both lists start as empty ArrayLists, so the getters return non-null values until a setter
     * is given null; the setters store the given list reference itself.
     */
    private List<AreaPointBean> areaList = new ArrayList<>();
    private List<OrderPointBean> pointList = new ArrayList<>();

    public List<AreaPointBean> getAreaList() {
        return areaList;
    }

    public List<OrderPointBean> getPointList() {
        return pointList;
    }

    public void setAreaList(List<AreaPointBean> areaList) {
        this.areaList = areaList;
    }

    public void setPointList(List<OrderPointBean> pointList) {
        this.pointList = pointList;
    }
}
