/*
 * Two string helpers: an ASCII-letter test and a number formatter.
 */
package cn.com.pelribex.chefkanban.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatUtils {
	public static boolean judgeContainsStr(String str){
	     String regex=".*[a-zA-Z]+.*";
	     Matcher m=Pattern.compile(regex).matcher(str);
	     return m.matches();
	}
	
	public static String numFormat(BigDecimal num){
		if (num == null) {
			return "0";
		}
		// Keeps up to two decimals, drops trailing zeros and uses HALF_EVEN rounding: 2.50 gives
		// 2.5 and 3.456 gives 3.46.
		DecimalFormat decimalFormat = new DecimalFormat("#.##");
		return decimalFormat.format(num);
	}
}
