/*
 * Pixel sizes from display metrics: the methods without a context read the system resources and
 * the others read the context's. The row heights divide a height using integer division.
 */
package cn.com.pelribex.chefkanban.utils;

import android.content.Context;
import android.content.res.Resources;

import cn.com.pelribex.chefkanban.R;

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
        // Adding 0.5 before the cast rounds to the nearest pixel: 7 dp at density 1.5 is 10.5,
        // plus 0.5 gives 11.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * One of count equal rows of the right list, on a screen of the given height: the list shows
     * that height less the board's title and bottom bars, the 4 px margins that PointActivity puts
     * above and below the content, and the list's page text and two page bars.
     */
    public static int getItemHeightNew(Context context, int height, int count) {
        Resources resources = context.getResources();
        int around = 2 * resources.getDimensionPixelSize(R.dimen.board_bar_height) + 2 * 4
                + resources.getDimensionPixelSize(R.dimen.right_list_title_height)
                + 2 * resources.getDimensionPixelSize(R.dimen.right_list_bar_height);
        // Integer division drops the remainder: 500 px left over for 3 rows gives 166 px each,
        // leaving 2 px unused. A count of 0 throws ArithmeticException.
        return (height - around) / count;
    }

    public static int getItemRealHeightNew(Context context, int parentHeight, int rowCount) {
        // Only divides; the context is unused, and a rowCount of 0 throws ArithmeticException.
        return parentHeight / rowCount;
    }

    /**
     * A row of the colour picker: the picker takes half the screen height, split into rows.
     */
    public static int getColorSelectedItemRealHeight(Context context, int rows) {
        // At a height of 720 px with 4 rows, 720 / 2 / 4 gives 90 px.
        return getScreenHeight(context) / 2 / rows;
    }
}
