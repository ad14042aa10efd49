/*
 * Holds one table point with its area, code, names, flags and type. It can also hold a reference
 * to the KitchenControlGroupBean currently tied to that point. Because the class is Serializable,
 * that group and its item list are written along with the point. All ids here are strings.
 */
package cn.com.pelribex.chefkanban.http.bean.data;

import java.io.Serializable;

public class PointOrderInfoBean implements Serializable{
    //台点区域id
    private String areaId;
    //区域编码
    private String code;
    //台点别名
    private String displayName;
    //是否可见 总台点可见 默认true  false 为不可见
    private boolean enable ;
    //是否为订桌台点  Boolean
    private boolean bookPoint;
    //台点id
    private String id;
    //台点名称
    private String name;
    //  拼音
    private String pinyin;
    //  类别id 默认总台点
    private String typeId;

    /**
     * Null until setGroupBean is called, and no accessor checks for it, so callers must handle a
     * point with no group.
     */
    private KitchenControlGroupBean groupBean;

    public KitchenControlGroupBean getGroupBean() {
        return groupBean;
    }

    /**
     * Stores the same instance rather than a copy, so changes made through either reference are
     * seen by both.
     */
    public void setGroupBean(KitchenControlGroupBean groupBean) {
        this.groupBean = groupBean;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The accessors are spelled getDisplayname and setDisplayname while the field is displayName,
     * so code looking for getDisplayName will not find them.
     */
    public String getDisplayname() {
        return displayName;
    }

    public void setDisplayname(String displayname) {
        this.displayName = displayname;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public boolean isBookPoint() {
        return bookPoint;
    }

    public void setBookPoint(boolean bookPoint) {
        this.bookPoint = bookPoint;
    }
}
