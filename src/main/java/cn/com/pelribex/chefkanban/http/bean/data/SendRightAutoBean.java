/*
 * Carries one auto-page flag in a Serializable object, set at construction and changeable through
 * its setter.
 */
package cn.com.pelribex.chefkanban.http.bean.data;

import java.io.Serializable;

public class SendRightAutoBean implements Serializable {
    private boolean isAutoPage;

    public SendRightAutoBean(boolean isAutoPage) {
        this.isAutoPage = isAutoPage;
    }

    public boolean isAutoPage() {
        return isAutoPage;
    }

    public void setAutoPage(boolean autoPage) {
        isAutoPage = autoPage;
    }

}
