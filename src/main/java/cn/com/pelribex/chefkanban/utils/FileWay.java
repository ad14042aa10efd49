/*
 * Re-exports the log folder path and the .txt suffix used for log file names.
 */
package cn.com.pelribex.chefkanban.utils;

/**
 * 路径类
 */
public class FileWay {

    public static final String LOG_PATH = ConfParams.LOG_PATH;
    /**
     * 日志文件名称后缀
     */
    public static final String LOG_NAME_SUFFIX = ".txt";


}
