/*
 * Pairs a position index with a background colour and a text colour, all stored as ints.
 */
package cn.com.pelribex.chefkanban.http.bean.data;

public class ColorSelectedBean {

    private int index;

    private int colorBg;
    /**
     * Not set by the constructor; stays 0 until setColorText is called.
     */
    private int colorText;

    public ColorSelectedBean(int index, int colorBg) {
        this.index = index;
        this.colorBg = colorBg;
    }

    public int getColorBg() {
        return colorBg;
    }

    public int getColorText() {
        return colorText;
    }

    public int getIndex() {
        return index;
    }

    public void setColorBg(int colorBg) {
        this.colorBg = colorBg;
    }

    public void setColorText(int colorText) {
        this.colorText = colorText;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
