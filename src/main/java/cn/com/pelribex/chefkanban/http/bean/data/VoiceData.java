/*
 * Describes the scope of a refresh: a plan id, a point id, lists of big-class, small-class and
 * item ids, a refresh type, and a list of point/order-source pairs held in the inner
 * PointAndOrderData. Each list stays null until its setter is called.
 */
package cn.com.pelribex.chefkanban.http.bean.data;

import java.util.List;

public class VoiceData {
    private List<Long> bigClassIdList ;
    private List<Long> itemIdList ;
    /**
     * kdsPlanId is a boxed Long and starts null, while pointId is a primitive long and starts at
     * 0, so an unset plan and an unset point look different to callers.
     */
    private Long kdsPlanId; // 方案id
    private long pointId; // 点位id
    private List<PointAndOrderData> points ;
    private int refreshType; // 刷新方式
    private List<Long> smallClassIdList ;

    public List<Long> getBigClassIdList() {
        return bigClassIdList;
    }

    public List<Long> getItemIdList() {
        return itemIdList;
    }

    public Long getKdsPlanId() {
        return kdsPlanId;
    }

    public long getPointId() {
        return pointId;
    }

    public List<PointAndOrderData> getPoints() {
        return points;
    }

    public int getRefreshType() {
        return refreshType;
    }

    public List<Long> getSmallClassIdList() {
        return smallClassIdList;
    }

    public void setBigClassIdList(List<Long> bigClassIdList) {
        this.bigClassIdList = bigClassIdList;
    }

    public void setItemIdList(List<Long> itemIdList) {
        this.itemIdList = itemIdList;
    }

    public void setKdsPlanId(Long kdsPlanId) {
        this.kdsPlanId = kdsPlanId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public void setPoints(List<PointAndOrderData> points) {
        this.points = points;
    }

    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }

    public void setSmallClassIdList(List<Long> smallClassIdList) {
        this.smallClassIdList = smallClassIdList;
    }

    /**
     * This inner class is not static, so each PointAndOrderData belongs to an enclosing VoiceData
     * and has to be created as voiceData.new PointAndOrderData(). Both of its fields start at 0.
     */
    public class PointAndOrderData {
        private int orderFrom ;
        private long pointId ;

        public int getOrderFrom() {
            return orderFrom;
        }

        public long getPointId() {
            return pointId;
        }

        public void setOrderFrom(int orderFrom) {
            this.orderFrom = orderFrom;
        }

        public void setPointId(long pointId) {
            this.pointId = pointId;
        }
    }
}
