/*
 * Downloads one file over HTTP, writes it to disk as an APK and exposes progress, result and error
 * for the dialog to observe. download builds a DownloadClient wired back to onProgress, so every
 * read of the response body updates progressText. saveApk writes the body inside map on the io
 * scheduler, and the File or error message is then posted on the ui scheduler.
 */
package cn.com.pelribex.chefkanban.down;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import cn.com.pelribex.chefkanban.base.BaseViewModel;
import cn.com.pelribex.chefkanban.network.ExceptionHelper;
import cn.com.pelribex.chefkanban.utils.ConfParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class DownViewModel extends BaseViewModel implements ProgressListener {
    /**
     * Bound through data binding; holds text such as "25%" and stays unset while the length is
     * unknown.
     */
    public ObservableField<String> progressText = new ObservableField<>();
    public MutableLiveData<File> downloadedFile = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();


    public DownViewModel(Application application) {
        super(application);
    }

    /**
     * Always writes to control.apk, so each download replaces the file left by the previous one.
     */
    private File saveApk(ResponseBody body) throws Exception {
        return writeApk("control", body.byteStream());
    }

    /**
     * Copies in 1024-byte chunks, and reading the stream is what drives onProgress; a directory
     * that cannot be created surfaces as an IOException from FileOutputStream, which reaches
     * onError.
     */
    private File writeApk(String name, InputStream inputStream) throws IOException {
        File dir = new File(ConfParams.DIR_APK);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File apkFile = new File(dir, name + ".apk");
        // Both streams are closed on the error path too.
        try (InputStream in = inputStream; FileOutputStream fos = new FileOutputStream(apkFile)) {
            byte[] bytes = new byte[1024];
            int len = 0;
            while ((len = in.read(bytes)) != -1) {
                fos.write(bytes, 0, len);
            }
            fos.flush();
        }
        return apkFile;
    }


    @Override
    public void onProgress(long bytesRead, long contentLength, boolean done) {
        // An unknown length (-1, e.g. a chunked reply) gives no percentage.
        if (contentLength <= 0) {
            return;
        }
        // The float factor comes first so the division is not integer division: 512 of 2048 bytes
        // gives 100f*512/2048 = 25.0, shown as "25%", where 512/2048 in longs would be 0.
        int progress = (int) (100f * bytesRead / contentLength);
        progressText.set(progress + "%");
    }


    public void download(String url) {
        DownloadClient downloadClient = new DownloadClient(this::onProgress);
        // map runs saveApk on the io thread, so the blocking file write stays off the main thread;
        // an IOException thrown there arrives in onError.
        downloadClient.getDownloadService()
                .downloadFile(url)
                .map(body -> saveApk(body))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the base class's compositeDisposable so the request can be
                        // disposed together with the view model's other subscriptions.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(File apkFile) {
                        downloadedFile.postValue(apkFile);
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorMessage.postValue(ExceptionHelper.toErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
