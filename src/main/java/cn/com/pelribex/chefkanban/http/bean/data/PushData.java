/*
 * Wraps one incoming push: an index plus up to three payloads, which are a point info response,
 * aggregated push data and aggregated speech data. Nothing here requires any particular payload to
 * be set, so each getter can return null and readers must check the one they expect.
 */
package cn.com.pelribex.chefkanban.http.bean.data;

import cn.com.pelribex.chefkanban.http.bean.response.ShowPointInfoResponse;

public class PushData {
    /**
     * Stored as given, and no range is checked here.
     */
    private int dataIndex;
    private ShowPointInfoResponse pointInfo;
    // 聚合推送的数据
    private CyPushData cyPushData;
    // 聚合推送语音数据
    private CyPushSpeechData cyPushSpeechData;

    public CyPushData getCyPushData() {
        return cyPushData;
    }

    /**
     * Each payload setter is independent, so setting one does not clear the others.
     */
    public void setCyPushData(CyPushData cyPushData) {
        this.cyPushData = cyPushData;
    }

    public CyPushSpeechData getCyPushSpeechData() {
        return cyPushSpeechData;
    }

    public void setCyPushSpeechData(CyPushSpeechData cyPushSpeechData) {
        this.cyPushSpeechData = cyPushSpeechData;
    }

    public int getDataIndex() {
        return dataIndex;
    }

    public void setDataIndex(int dataIndex) {
        this.dataIndex = dataIndex;
    }

    public ShowPointInfoResponse getPointInfo() {
        return pointInfo;
    }

    public void setPointInfo(ShowPointInfoResponse pointInfo) {
        this.pointInfo = pointInfo;
    }
}
