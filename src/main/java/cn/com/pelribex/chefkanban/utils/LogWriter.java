/*
 * One shared instance opens the day's file for each message, appends one line prefixed with the
 * time to the millisecond, and closes it again. When the logging setting is off, nothing is
 * written.
 */
package cn.com.pelribex.chefkanban.utils;

import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Appends time-stamped lines to one file a day, FileWay.LOG_PATH/yyyyMMdd.txt, while logging is on.
 */
public class LogWriter {

    private static LogWriter instance;
    private final SimpleDateFormat fileFormat = new SimpleDateFormat("yyyyMMdd");
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    public static synchronized LogWriter getInstance() {
        if (instance == null) {
            instance = new LogWriter();
        }
        return instance;
    }

    /**
     * synchronized, so the shared formatters, which keep internal state, are used by one thread at
     * a time and lines from different threads do not interleave.
     */
    public synchronized void log(String msg) {
        if (!SettingPreference.isOpenLogging()) {
            return;
        }
        Date now = new Date();
        String path = FileWay.LOG_PATH + "/" + fileFormat.format(now) + FileWay.LOG_NAME_SUFFIX;
        try (FileWriter writer = new FileWriter(path, true)) {
            writer.write(timeFormat.format(now) + " " + msg + "\n");
        } catch (IOException e) {
            // A failed write, such as one into a missing log folder, is printed and the message is
            // lost.
            e.printStackTrace();
        }
    }
}
