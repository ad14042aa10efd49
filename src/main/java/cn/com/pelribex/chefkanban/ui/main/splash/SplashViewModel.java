/*
 * Backs the splash screen with two background jobs whose outcomes are published as LiveData. The
 * first copies the bundled wav.zip asset into VOICE_PATH and unzips it there, and the second
 * registers the device with the configured server and caches the shop data it returns. copyVoice
 * and connectServer each subscribe through a LoadingSubscriber tied to compositeDisposable, and
 * the activity watches voiceCopied and connectFinished to decide when to move on.
 */
package cn.com.pelribex.chefkanban.ui.main.splash;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import cn.com.pelribex.chefkanban.base.BaseViewModel;
import cn.com.pelribex.chefkanban.network.LoadingSubscriber;
import cn.com.pelribex.chefkanban.network.api.RetrofitClient;
import cn.com.pelribex.chefkanban.rx.RxTransformers;
import cn.com.pelribex.chefkanban.http.bean.request.BaseRequestParam;
import cn.com.pelribex.chefkanban.http.bean.response.ConnectResponse;
import cn.com.pelribex.chefkanban.utils.CloseUtils;
import cn.com.pelribex.chefkanban.utils.ConfParams;
import cn.com.pelribex.chefkanban.utils.Constants;
import cn.com.pelribex.chefkanban.utils.SettingPreference;
import cn.com.pelribex.chefkanban.utils.ZipUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class SplashViewModel extends BaseViewModel {
    /**
     * copyVoice overrides only onNext, so a failed copy leaves this unset and the splash does not
     * advance through it.
     */
    public MutableLiveData<Boolean> voiceCopied = new MutableLiveData<>();
    /**
     * Always posted as true: after a successful registration, after a failed one, or at once when
     * the IP is the default.
     */
    public MutableLiveData<Boolean> connectFinished = new MutableLiveData<>();

    public SplashViewModel(Application application) {
        super(application);
    }

    private Observable<Boolean> createCopyVoiceObservable(Context context) {
        return Observable.create(e -> copyVoiceFiles(context, e));
    }

    /**
     * Runs inside Observable.create, and any failure is handed to onError rather than thrown. The
     * finally block closes both streams whether or not the copy succeeded.
     */
    private void copyVoiceFiles(Context context, ObservableEmitter<Boolean> e) throws Exception {
        File file = null;
        OutputStream os = null;
        InputStream is = null;
        try {
            file = new File(ConfParams.VOICE_PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(file, "wav.zip");
            if (file.exists()) {
                deleteFile(file);
            }
            os = new FileOutputStream(file.getAbsolutePath());
            is = context.getAssets().open("wav.zip");
            byte[] byteData = new byte[1024];
            int readNum;
            // read returns -1 at end of stream, which ends the loop, and each chunk holds at most
            // 1024 bytes.
            while ((readNum = is.read(byteData)) > 0) {
                os.write(byteData, 0, readNum);
            }
            os.flush();
            is.close();
            //解压wav.zip文件
            ZipUtils.upZipFile(file, new File(ConfParams.VOICE_PATH).getAbsolutePath());
            e.onNext(true);
            e.onComplete();
        } catch (Exception ex) {
            e.onError(ex);
            ex.printStackTrace();
        } finally {
            CloseUtils.closeIO(is, os);
        }
    }

    private void deleteFile(File file) {
        // Renames the file by appending the current millisecond count to its path, then deletes
        // the renamed file. The boolean results of both calls are not checked.
        File to = new File(file.getAbsolutePath() + System.currentTimeMillis());
        file.renameTo(to);
        to.delete();
    }

    public void copyVoice(Context context) {
        createCopyVoiceObservable(context)
                .compose(new RxTransformers().getSchedulerTransformer())
                .subscribe(new LoadingSubscriber<Boolean>(compositeDisposable, loadingLiveData) {
                    @Override
                    public void onNext(Boolean result) {
                        Log.e("Splash", "getCopyVoiceObservable");
                        voiceCopied.setValue(result);
                    }
                });

    }

    public void connectServer() {
        String ip = SettingPreference.getIp();
        // With the default loopback IP no request is made and connectFinished is posted straight
        // away.
        if (!Constants.DEFAULT_IP.equals(ip)) {
            String baseUrl = SettingPreference.getBaseUrl();
            // The base URL has to be set on the shared client before getApi is called, so that
            // regDevice goes to the configured server.
            RetrofitClient.getInstance().setBaseUrl(baseUrl);

            RetrofitClient.getInstance().getApi().regDevice(new BaseRequestParam<>()).compose(new RxTransformers().getResponseTransformer())
                    .subscribe(new LoadingSubscriber<ConnectResponse>(compositeDisposable, null) {
                        @Override
                        public void onNext(ConnectResponse result) {
                            // Caches the shop and version fields. SplashActivity later reads the
                            // protocol version from here, and CookBoardVersion reads the cook
                            // board version.
                            SettingPreference.setShopId(result.getShopId());
                            SettingPreference.setShopName(result.getShopName());
                            SettingPreference.setProtocolVersion(result.getProtocolVersion());
                            SettingPreference.setCookBoardVersion(result.getCookBoardVersion());
                            SettingPreference.setCyVersion(result.getCyVersion());
                            SettingPreference.setServePlayerUrlFlag(result.isServePlayerUrlFlag());
                            connectFinished.postValue(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // After the base handling, connectFinished is still posted so that a
                            // failed registration does not block startup.
                            super.onError(e);
                            connectFinished.postValue(true);
                        }
                    });
        } else {
            connectFinished.postValue(true);
        }
    }
}
