/*
 * Number helpers for the page count and for quantity display.
 */
package cn.com.pelribex.chefkanban.utils;

import java.text.DecimalFormat;

public class MathUtils {
    /**
     * 计算总页数
     */
    public static int countSumPage() {
        // Rounds up: with sumColumn 25 and currentTextMode 10, 25 / 10 = 2 and the remainder 5
        // adds one more page, giving 3.
        int sumPage = Constants.sumColumn / Constants.currentTextMode;
        if (Constants.sumColumn % Constants.currentTextMode != 0) {
            sumPage = sumPage + 1;
        }
        return sumPage;
    }

    /**
     * 格式化数量，最多保留两位小数
     *
     * @param orderQty
     */
    public static String orderQty(float orderQty) {
        // "#.##" keeps at most two decimals and drops trailing zeros, so 2.50 prints as "2.5".
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(orderQty);
    }
}
