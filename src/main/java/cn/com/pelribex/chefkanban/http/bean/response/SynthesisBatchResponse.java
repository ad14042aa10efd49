/*
 * Wraps the list of synthesized voice URL beans.
 */
package cn.com.pelribex.chefkanban.http.bean.response;

import cn.com.pelribex.chefkanban.http.bean.data.VoiceUrlBean;

import java.util.List;

/**
 * 合成语音的返回数据类型
 */

public class SynthesisBatchResponse {
    /**
     * The accessors are named getVoiceUrlList and setVoiceUrlList, not after this field. Unlike
     * the other list beans, the field starts null.
     */
    private List<VoiceUrlBean> speechResultList;

    public List<VoiceUrlBean> getVoiceUrlList() {
        return speechResultList;
    }

    public void setVoiceUrlList(List<VoiceUrlBean> speechResultList) {
        this.speechResultList = speechResultList;
    }
}
