/*
 * Holds one area's id, name and code, whether it is already selected, and the list of order points
 * inside it, with a getter and setter for each.
 */
package cn.com.pelribex.chefkanban.http.bean.data;

import java.util.ArrayList;
import java.util.List;

public class AreaPointBean {
    private long areaId;
    private String areaName;
    private String areaCode;
    private boolean isAlreadySelected;
    /**
     * Starts as an empty list, so getPointList returns a list unless setPointList is called with
     * null.
     */
    private List<OrderPointBean> pointList = new ArrayList<>();

    public String getAreaCode() {
        return areaCode;
    }

    public long getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<OrderPointBean> getPointList() {
        return pointList;
    }

    public boolean isAlreadySelected() {
        return isAlreadySelected;
    }

    public void setAlreadySelected(boolean alreadySelected) {
        isAlreadySelected = alreadySelected;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getPointList.
     */
    public void setPointList(List<OrderPointBean> pointList) {
        this.pointList = pointList;
    }
}
