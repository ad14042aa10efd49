/*
 * Holds one table point carried by an order push: id, code, names, area, type and sale type, plus
 * a selection flag. The numeric ids are typed long here, while PointOrderInfoBean holds the same
 * kind of ids as strings and KitchenControlGroupBean holds pointId as a string. Mapping between
 * these beans therefore needs explicit conversion. The class has no logic and does not implement
 * Serializable.
 */
package cn.com.pelribex.chefkanban.http.bean.data;

/**
 * 点餐推送
 */
public class OrderPointBean {
    /**
     * A long here, whereas KitchenControlGroupBean.pointId is a String, so matching the two needs
     * a conversion.
     */
    private long pointId; // 台点id
    private String pointCode; //台点Code
    private String pointName; //台点名称
    private String areaName;//`台点区域名.......`
    private long areaId;//`区域id
    private long typeId;//`type种类id
    private String typeName;//`子区域名
    /**
     * An int, like KitchenControlGroupBean.saleTypeId, so values can be compared directly without
     * conversion.
     */
    private int saleTypeId;//`销售方式
    private String saleTypeName;//`销售方式名称
    private String pinyin;  //`名称拼音`
    /**
     * Nothing in this class builds this value from the other names; the caller must set it.
     */
    private String displayName;//可根据具体要求拼接
    /**
     * Starts as false, and its accessors are named isAlreadyChecked and setAlreadyChecked.
     */
    private boolean isAlreadyChecked;


    public boolean isAlreadyChecked() {
        return isAlreadyChecked;
    }

    public void setAlreadyChecked(boolean alreadyChecked) {
        isAlreadyChecked = alreadyChecked;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public String getPointCode() {
        return pointCode;
    }

    public void setPointCode(String pointCode) {
        this.pointCode = pointCode;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getSaleTypeId() {
        return saleTypeId;
    }

    public void setSaleTypeId(int saleTypeId) {
        this.saleTypeId = saleTypeId;
    }

    public String getSaleTypeName() {
        return saleTypeName;
    }

    public void setSaleTypeName(String saleTypeName) {
        this.saleTypeName = saleTypeName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
