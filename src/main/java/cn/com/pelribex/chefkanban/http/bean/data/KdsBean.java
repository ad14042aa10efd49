/*
 * Data of one KDS plan as the server describes it: id, code, name and brand name can only be read,
 * and alreadySelected alone can be changed after the object is filled.
 */
package cn.com.pelribex.chefkanban.http.bean.data;

/**
 * KDS 方案
 */
public class KdsBean {
    private long id;
    private String code;
    private String name;
    private String brandName;
    private boolean alreadySelected;

    public long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getBrandName() {
        return brandName;
    }

    public boolean isAlreadySelected() {
        return alreadySelected;
    }

    public void setAlreadySelected(boolean alreadySelected) {
        this.alreadySelected = alreadySelected;
    }
}
