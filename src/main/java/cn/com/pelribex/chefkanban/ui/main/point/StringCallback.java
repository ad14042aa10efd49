/*
 * Callback type that hands one String result to onResult.
 */
package cn.com.pelribex.chefkanban.ui.main.point;

public interface StringCallback {
    void onResult(String text);
}
