/*
 * Holds one line for the left page: display strings for the group, dish name, count and remarks,
 * plus a priority and a sort time. The natural order compares priorityState only and ignores
 * detailShowTime, so any sort by time needs its own comparator. Equal priorities compare as 0, so
 * a stable sort such as Collections.sort keeps their input order.
 */
package cn.com.pelribex.chefkanban.http.bean.data;

import java.io.Serializable;

public class LeftBean implements Serializable,Comparable<LeftBean> {
    //麻数名称和 remark
    private String methodTextAndRemark;

    /**
     * Kept as a string, so any formatting of the number happens before the setter is called.
     */
    private String showCount;//与订单商品数量 无关，为 展示用

    //分组名
    private String groupName; //订单名称

    //详情商品名称
    private String showName ; //详情商品名称
    //优先级状态
    private int priorityState;
    //左页面数据  用来排序使用  没有收到呼起请求  右页面展示createTime
    private long detailShowTime;

    /**
     * Stored beside showName with its own accessors; nothing here copies one field into the other.
     */
    private String itemName;
//-----------Getter,Setter-----------------

    public long getDetailShowTime() {
        return detailShowTime;
    }

    public void setDetailShowTime(long detailShowTime) {
        this.detailShowTime = detailShowTime;
    }

    public String getMethodTextAndRemark() {
        return methodTextAndRemark;
    }

    public void setPriorityState(int priorityState) {
        this.priorityState = priorityState;
    }

    public int getPriorityState() {
        return priorityState;
    }

    public void setMethodTextAndRemark(String methodTextAndRemark) {
        this.methodTextAndRemark = methodTextAndRemark;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowCount() {
        return showCount;
    }

    public void setShowCount(String showCount) {
        this.showCount = showCount;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public int compareTo(LeftBean leftBean) {
        // Sorts ascending by priority. For example, a bean with priority 2 compared with one of
        // priority 1 returns 1, so the lower value comes first.
        if (priorityState == leftBean.getPriorityState()){
            return 0;
        }else if (priorityState > leftBean.getPriorityState()){
            return 1;
        }else
            return -1;
    }
}
