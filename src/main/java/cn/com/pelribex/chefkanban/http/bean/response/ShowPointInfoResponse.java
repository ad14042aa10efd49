/*
 * Carries one display snapshot: a data code, three BigDecimal portion totals, the server time as
 * text and as a long, and the list of kitchen control groups that forms the main content.
 * KitchenTimeManager writes display times into the beans of that group list in place.
 * TempGetOrderService compares displayDataCode with a stored value to decide whether to push the
 * snapshot. Because the class is Serializable, Java serialization of an instance also needs every
 * field value to be serializable.
 */
package cn.com.pelribex.chefkanban.http.bean.response;

import cn.com.pelribex.chefkanban.http.bean.data.KitchenControlGroupBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 该数据类包含总订单和所有厨房控制的信息
 */

public class ShowPointInfoResponse implements Serializable{
    /**
     * TempGetOrderService pushes a snapshot only when this code is non-null and differs from
     * SettingPreference.getOrderMd5().
     */
    private String displayDataCode;
    /**
     * None of the three BigDecimal totals has an initial value, so their getters return null until
     * set.
     */
    private BigDecimal totalNum;//总生产份数
    private BigDecimal eatNum;//堂食份数
    private BigDecimal packageNum;//打包份数
    private String serverTime;//服务器时间
    /**
     * A primitive long that reads 0 until setTimestamp is called.
     */
    private long timestamp;//long格式时间戳
    /**
     * Starts as an empty list, so getKitchenControlBsList is non-null unless a setter stores null.
     */
    private List<KitchenControlGroupBean> kitchenControlBsList=new ArrayList<>();//主要显示内容
    /**
     * Typed as List<Object>, so readers must cast its elements themselves.
     */
    private List<Object> showList=new ArrayList<>();

    public String getDisplayDataCode() {
        return displayDataCode;
    }

    public void setDisplayDataCode(String displayDataCode) {
        this.displayDataCode = displayDataCode;
    }

    public BigDecimal getEatNum() {
        return eatNum;
    }

    public List<KitchenControlGroupBean> getKitchenControlBsList() {
        return kitchenControlBsList;
    }

    public BigDecimal getPackageNum() {
        return packageNum;
    }

    public String getServerTime() {
        return serverTime;
    }

    public List<Object> getShowList() {
        return showList;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public BigDecimal getTotalNum() {
        return totalNum;
    }

    public void setEatNum(BigDecimal eatNum) {
        this.eatNum = eatNum;
    }

    public void setKitchenControlBsList(List<KitchenControlGroupBean> kitchenControlBsList) {
        this.kitchenControlBsList = kitchenControlBsList;
    }

    public void setPackageNum(BigDecimal packageNum) {
        this.packageNum = packageNum;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setShowList(List<Object> showList) {
        this.showList = showList;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTotalNum(BigDecimal totalNum) {
        this.totalNum = totalNum;
    }
}
