/*
 * Holds one app version-update record as plain fields. Each field has one getter and one setter
 * that pass the value through unchanged, with no checks and no links between fields, so the bean
 * only carries whatever its filler puts in.
 */
package cn.com.pelribex.chefkanban.http.bean.response;

/**
 * 更新响应的数据bean
 */

public class AppUpdateResponse {
    /**
     * Stored as an int, unlike the boolean flags below, so callers must compare it against
     * numbers; the bean defines no values for it.
     */
    private int allShopTag;             //是否适用全部门店
    private String appType;             //应用类型
    private String downloadUrl;         //下载路径
    private String id;                  //版本更新ID
    /**
     * Kept as raw text; nothing here parses it, so any date handling is up to the reader.
     */
    private String modifyTime;          //修改时间
    private String note;                //备注

    /**
     * No range check: any int, including negatives, passes through setUpdateType unchanged.
     */
    private int updateType;             //更新类型
    /**
     * Held as a String, so ordering versions needs parsing first: plain string comparison puts
     * "10" before "9".
     */
    private String versionCode;         //版本代码
    private String versionName;         //版本名称
    /**
     * Follows the same is-prefix accessor style as the other booleans; like them it defaults to
     * false until set.
     */
    private boolean customVersion;
    private boolean enableTag;          //是否启用
    private boolean upgrade;            //是否升级


    public int getAllShopTag() {
        return allShopTag;
    }

    public void setAllShopTag(int allShopTag) {
        this.allShopTag = allShopTag;
    }

    public boolean isCustomVersion() {
        return customVersion;
    }

    public void setCustomVersion(boolean customVersion) {
        this.customVersion = customVersion;
    }

    public boolean isEnableTag() {
        return enableTag;
    }

    public void setEnableTag(boolean enableTag) {
        this.enableTag = enableTag;
    }

    public boolean isUpgrade() {
        return upgrade;
    }

    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
