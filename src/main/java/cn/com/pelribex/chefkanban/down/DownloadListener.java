/*
 * Callback for the end of a download: the saved APK file, or an error message.
 */
package cn.com.pelribex.chefkanban.down;

import java.io.File;

public interface DownloadListener {

    void onDownloaded(File apkFile);

    void onFailed(String message);
}
