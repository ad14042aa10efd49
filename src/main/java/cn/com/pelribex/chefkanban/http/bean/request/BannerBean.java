/*
 * Holds one picture URL for a carousel entry; PicResponse keeps a list of these.
 */
package cn.com.pelribex.chefkanban.http.bean.request;

public class BannerBean {
    private String picLoopUrl;

    public String getPicLoopUrl() {
        return picLoopUrl;
    }

    public void setPicLoopUrl(String picLoopUrl) {
        this.picLoopUrl = picLoopUrl;
    }
}
