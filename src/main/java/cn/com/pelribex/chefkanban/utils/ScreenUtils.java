package cn.com.pelribex.chefkanban.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen sizes and the heights of list rows that split a given height.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * One of count equal rows of the given height.
     */
    public static int getItemHeightNew(Context context, int height, int count) {
        return height / count;
    }

    public static int getItemRealHeightNew(Context context, int parentHeight, int rowCount) {
        return parentHeight / rowCount;
    }

    /**
     * A row of the colour picker: the picker takes half the screen height, split into rows.
     */
    public static int getColorSelectedItemRealHeight(Context context, int rows) {
        return getScreenHeight(context) / 2 / rows;
    }
}
