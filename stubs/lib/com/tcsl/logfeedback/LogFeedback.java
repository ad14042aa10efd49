/*
 * Stand-in for the LogFeedback library (com.tcsl.logfeedback, not served by any registry here):
 * init / upload / clearLogs as SplashActivity and ExceptionCheckViewModel call them. upload posts
 * the files of the log folder as multipart form data to the address kept in the app's
 * SharedPreferences file "logfeedback", key "upload_url"; no address is built in.
 */
package com.tcsl.logfeedback;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LogFeedback {
    public static final String PREFS = "logfeedback";
    public static final String KEY_UPLOAD_URL = "upload_url";

    private static Application app;
    private static File logFolder;

    /** Remembers the app and the log folder, and deletes log files older than the given number of days. */
    public static void init(Application application, String folder, int days) {
        app = application;
        logFolder = new File(folder);
        long oldest = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days);
        for (File file : logFiles()) {
            if (file.lastModified() < oldest) file.delete();
        }
    }

    /** Emits the server's reply text, or fails with FeedbackException (no log file, no address, HTTP error). */
    public static Observable<Object> upload(FeedbackInfo info) {
        return Observable.fromCallable(() -> {
            File[] files = logFiles();
            if (files.length == 0) throw new FeedbackException("没有日志文件");
            String url = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_UPLOAD_URL, "");
            if (TextUtils.isEmpty(url)) throw new FeedbackException("未设置上传地址");

            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            addField(body, "phone", info.phone);
            addField(body, "appVersion", info.appVersion);
            addField(body, "devCode", info.devCode);
            addField(body, "appName", info.appName);
            addField(body, "devId", info.devId);
            addField(body, "description", info.description);
            for (File file : files) {
                body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("text/plain"), file));
            }
            Request request = new Request.Builder().url(url).post(body.build()).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                String reply = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) throw new FeedbackException("上传失败：HTTP " + response.code() + " " + reply);
                return reply;
            }
        });
    }

    /** Deletes the log files of the folder given to init. */
    public static void clearLogs() {
        for (File file : logFiles()) {
            file.delete();
        }
    }

    private static File[] logFiles() {
        File[] files = logFolder == null ? null : logFolder.listFiles(File::isFile);
        return files == null ? new File[0] : files;
    }

    private static void addField(MultipartBody.Builder body, String name, String value) {
        if (value != null) body.addFormDataPart(name, value);
    }
}
