/*
 * Static helpers that turn millisecond or second counts into display text, format timestamps as
 * clock text, trim trailing zeros from decimal text and delete old .txt logs. Log cleanup lists
 * ConfParams.LOG_PATH through getExistingFiles, and isOutOfDate then parses each file name as a
 * yyyyMMdd date. Several minute formatters subtract one minute before formatting, while the
 * two-argument showMinute uses its input as given. The only shared state is the date parser cached
 * for isOutOfDate.
 */
package cn.com.pelribex.chefkanban.utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeUtils {
    /**
     * Created on the first isOutOfDate call and reused afterwards.
     */
    private static SimpleDateFormat mFileFormat;

    /**
     * Integer division drops the remainder, e.g. 119999 ms gives 1.
     */
    public static long conToMinute(long time) {
        return time / 1000 / 60;
    }

    public static void delFileOutOf3Days() {
        List<File> files = getExistingFiles();
        // A null result covers a missing or unlistable log folder as well as an empty one.
        if (files == null || files.size() == 0) return;

        for (File file : files) {
            if (isOutOfDate(file)) {
                file.delete();
            }
        }
    }

    /**
     * For example, "3.00" becomes "3" and "12.500" becomes "12.5"; text without a dot is returned
     * unchanged, and the first two characters are never removed.
     */
    public static String formatNumber(String number) {
        StringBuffer buffer = new StringBuffer(number);
        if (number.contains(".")) {
            // strip trailing zeros, and the dot too once nothing is left after it
            for (int i = number.length() - 1; i > 1 && buffer.charAt(i) == '0'; i--) {
                buffer.deleteCharAt(i);
                if (buffer.charAt(i - 1) == '.') {
                    buffer.deleteCharAt(i - 1);
                    break;
                }
            }
        }
        return buffer.toString();
    }

    private static List<File> getExistingFiles() {
        List<File> newDataList = new ArrayList<>();
        File pathFolder = new File(ConfParams.LOG_PATH);
        File[] allFiles = pathFolder.listFiles();
        if (allFiles == null || allFiles.length == 0) return null;

        for (File oldFile : allFiles) {
            String end = oldFile.getName();
            // This matches ".txt" anywhere in the name, not only at the end.
            if (end.contains(".txt")) {
                newDataList.add(oldFile);
            }
        }
        return newDataList;
    }

    public static String getStringHm(long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date d1 = new Date(time);
        return format.format(d1);
    }

    private static boolean isOutOfDate(File oldFile) {
        if (mFileFormat == null) mFileFormat = new SimpleDateFormat("yyyyMMdd");
        boolean isOut = false;
        try {
            Calendar oldCalendar = Calendar.getInstance();
            // A name that does not parse throws an exception, which is caught below and leaves
            // isOut false, so such files are kept.
            Date oldDate = mFileFormat.parse(oldFile.getName().replace(".txt", ""));
            oldCalendar.setTime(oldDate);
            Calendar tempToday = Calendar.getInstance();
            // whole days between the file's date and now, also across a year change
            long days = Math.abs(tempToday.getTimeInMillis() - oldCalendar.getTimeInMillis()) / (24L * 60 * 60 * 1000);
            // The file's date counts from midnight, so at 10:00 a file dated two days back gives 2
            // and stays, while one dated three days back gives 3 and is deleted.
            if (days >= 3) isOut = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOut;
    }


    /**
     * Takes seconds: 3725 gives "1时2分", leftover seconds are dropped, and anything under 60 gives
     * an empty string.
     */
    public static String showHourMinute(long seconds) {
        long hour = (seconds / 60 / 60);
        long minute = (seconds - hour * 60 * 60) / 60;
        StringBuilder builder = new StringBuilder();
        if (hour > 0) {
            builder.append(hour);
            builder.append("时");
        }
        if (minute > 0) {
            builder.append(minute);
            builder.append("分");
        }
        return builder.toString();
    }


    public static String showHouseMinute(long timeMillis) {
        StringBuilder builder = new StringBuilder();
        // One minute is subtracted first, so 7,500,000 ms (125 min) yields 124 and "2小时4分", while
        // 3,660,000 ms gives exactly "1小时".
        long minute = ((timeMillis / 1000) / 60) - 1;
        if (minute < 0) {
            // Any input under 60,000 ms ends up here.
            return "0分钟";
        }
        if (minute >= 60) {
            builder.append(minute / 60);
            builder.append("小时");
            int minute_m = (int) (minute % 60);
            if (minute_m == 0) {
                return builder.toString();
            }
            builder.append(minute_m);
            builder.append("分");
        } else {
            builder.append(minute);
            builder.append("分钟");
        }
        return builder.toString();
    }

    /**
     * Uses the same minus-one count as showHouseMinute, but whole hours keep their minutes, e.g.
     * 61 minutes gives "1时0分".
     */
    public static String showMinute(long timeMillis) {
        StringBuilder builder = new StringBuilder();
        long minute = ((timeMillis / 1000) / 60) - 1;
        if (minute < 0) {
            return "0分钟";
        }
        if (minute >= 60) {
            builder.append(minute / 60);
            builder.append("时");
            builder.append(minute % 60);
            builder.append("分");
        } else {
            builder.append(minute);
            builder.append("分");
        }
        return builder.toString();
    }

    /**
     * Each part is zero-padded to two digits, e.g. 65000 ms gives "01:05"; minutes are not capped
     * at 59.
     */
    public static String showMinuteAndSeconds(long timeMillis) {
        StringBuilder builder = new StringBuilder();
        long seconds = timeMillis / 1000;
        String min = String.valueOf((seconds) / 60);
        String sec = String.valueOf((seconds) % 60);
        if (min.length() == 1) {
            builder.append(0);
            builder.append(min);
        } else {
            builder.append(min);
        }
        builder.append(":");
        if (sec.length() == 1) {
            builder.append(0);
            builder.append(sec);
        } else {
            builder.append(sec);
        }
        return builder.toString();
    }

    public static String showTestMinute(long timeMillis) {
        // Returns the unformatted minus-one minute count, which is "-1" for anything under one
        // minute.
        return String.valueOf(((timeMillis / 1000) / 60) - 1);
    }

    /**
     * Uses the default time zone, as getStringHm does.
     */
    public static String stampToDate(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = new Date(time);
        return simpleDateFormat.format(d);
    }

    /**
     * Takes minutes directly, with no minus-one adjustment.
     */
    public static String showMinute(long minute, int size) {
        StringBuilder builder = new StringBuilder();
        if (minute < 0) {
            return "0分钟";
        }
        if (minute >= 60) {
            builder.append(minute / 60);
            builder.append("时");
            builder.append(minute % 60);
            builder.append("分");
        } else {
            builder.append(minute);
            builder.append("分");
        }
        return builder.toString();
    }

    /**
     * 获取当前时间减去下单时间和超时时长后的差值
     *
     * @param serverTime     服务器当前时间
     * @param takeOrderTime  下单时间
     * @param overtimeMillis 超时时长
     */
    public static long compareToCancelTime(long serverTime, long takeOrderTime, long overtimeMillis) {
        // The result is positive once the order has passed its overtime, e.g. 10,000 − 4,000 −
        // 5,000 = 1,000.
        return serverTime - takeOrderTime - overtimeMillis;
    }

    /**
     * 获取当前服务器时间与本地时间的差值
     *
     * @param localTime  本地当前时间
     * @param serverTime 服务器时间
     */
    public static long compareToServerTime(long localTime, long serverTime) {
        return localTime - serverTime;
    }
}
