/*
 * Holds a shop name and two version strings, protocolVersion and cyVersion, each null until its
 * setter runs.
 */
package cn.com.pelribex.chefkanban.http.bean.request;

public class RegResponse {
    private String shopName;
    /**
     * Versions are kept as strings, and no parsing or comparison is done here.
     */
    private String protocolVersion;
    private String cyVersion;

    public String getCyVersion() {
        return cyVersion;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public String getShopName() {
        return shopName;
    }

    public void setCyVersion(String cyVersion) {
        this.cyVersion = cyVersion;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
