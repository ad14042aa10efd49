/*
 * Wraps a mutable list of RightBean items; the list starts null, and the setter stores the
 * reference it is given.
 */
package cn.com.pelribex.chefkanban.http.bean.data;

import java.util.ArrayList;

public class SendRightData{
    private ArrayList<RightBean> rightBeanList;

    public ArrayList<RightBean> getRightBeanList() {
        return rightBeanList;
    }

    public void setRightBeanList(ArrayList<RightBean> rightBeanList) {
        this.rightBeanList = rightBeanList;
    }
}
