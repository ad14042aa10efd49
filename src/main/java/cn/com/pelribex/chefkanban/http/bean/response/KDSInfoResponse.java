/*
 * Holds the list of KDS plan beans; it starts empty, and setKdsPlanList stores the given list
 * reference as is.
 */
package cn.com.pelribex.chefkanban.http.bean.response;

import cn.com.pelribex.chefkanban.http.bean.data.KdsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * KDS方案信息数据类
 */

public class KDSInfoResponse {
    private List<KdsBean> kdsPlanList = new ArrayList<>();

    public List<KdsBean> getKdsPlanList() {
        return kdsPlanList;
    }

    public void setKdsPlanList(List<KdsBean> kdsPlanList) {
        this.kdsPlanList = kdsPlanList;
    }


}
