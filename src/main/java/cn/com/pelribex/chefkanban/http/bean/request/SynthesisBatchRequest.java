/*
 * Wraps a list of SpeckBean speech-synthesis parameters. The accessors are named getDataList and
 * setDataList even though the field is speechSynthesisParamList, and the setter stores the list
 * reference it is given.
 */
package cn.com.pelribex.chefkanban.http.bean.request;

import cn.com.pelribex.chefkanban.http.bean.data.SpeckBean;

import java.util.List;

public class SynthesisBatchRequest{
    private List<SpeckBean> speechSynthesisParamList;

    public List<SpeckBean> getDataList() {
        return speechSynthesisParamList;
    }

    public void setDataList(List<SpeckBean> dataList) {
        speechSynthesisParamList = dataList;
    }


}
