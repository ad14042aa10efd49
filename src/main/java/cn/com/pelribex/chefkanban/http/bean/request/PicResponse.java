/*
 * Describes what to show on screen: a single picture, a rotating set of banner pictures with an
 * interval, or a video, together with a show type. Field initializers give non-null defaults for
 * the banner list, the interval and the show type.
 */
package cn.com.pelribex.chefkanban.http.bean.request;

import java.util.ArrayList;
import java.util.List;

public class PicResponse {
    /**
     * 图片
     */
    private String picCode;
    private String picUrl;

    /**
     * 图片轮播
     */
    private String picLoopCode;
    /**
     * The banner list starts as an empty ArrayList, so iterating getPicUrls on a new instance
     * yields no entries rather than failing on null. setPicUrls replaces it with whatever
     * reference is passed, including null.
     */
    private List<BannerBean> picUrls= new ArrayList<>();
    private int picLoopInterval = 2; // 轮播时间间隔

    /**
     * 视频
     */
    private int showType =3 ;
    private String videoUrl;

    public String getPicCode() {
        return picCode;
    }

    public String getPicLoopCode() {
        return picLoopCode;
    }

    public int getPicLoopInterval() {
        return picLoopInterval;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public List<BannerBean> getPicUrls() {
        return picUrls;
    }

    public int getShowType() {
        return showType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setPicCode(String picCode) {
        this.picCode = picCode;
    }

    public void setPicLoopCode(String picLoopCode) {
        this.picLoopCode = picLoopCode;
    }

    public void setPicLoopInterval(int picLoopInterval) {
        this.picLoopInterval = picLoopInterval;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPicUrls(List<BannerBean> picUrls) {
        this.picUrls = picUrls;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
