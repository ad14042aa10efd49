/*
 * View model behind the diagnostics screen, holding three independent server actions: a version
 * lookup, a condition check built from stored settings, and a log upload. Results reach the
 * fragment through versionList and through the tip and loading LiveData inherited from
 * BaseViewModel. Every subscription is added to compositeDisposable, which ties it to this model's
 * lifetime.
 */
package cn.com.pelribex.chefkanban.ui.main.setting.check;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import app.version.AppData;
import app.version.AppVersion;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import cn.com.pelribex.chefkanban.base.BaseViewModel;
import cn.com.pelribex.chefkanban.network.LoadingSubscriber;
import cn.com.pelribex.chefkanban.network.api.ApiServiceHolder;
import cn.com.pelribex.chefkanban.network.api.RetrofitClient;
import cn.com.pelribex.chefkanban.rx.RxTransformers;
import cn.com.pelribex.chefkanban.http.bean.request.BaseRequestParam;
import cn.com.pelribex.chefkanban.http.bean.request.CheckExceptionRequest;
import cn.com.pelribex.chefkanban.http.bean.response.AppUpdateResponse;
import cn.com.pelribex.chefkanban.http.bean.response.BaseResponse;
import cn.com.pelribex.chefkanban.utils.ListUtil;
import cn.com.pelribex.chefkanban.utils.SettingPreference;

import com.tcsl.logfeedback.FeedbackException;
import com.tcsl.logfeedback.FeedbackInfo;
import com.tcsl.logfeedback.LogFeedback;

import java.util.List;

public class ExceptionCheckViewModel extends BaseViewModel {
    public MutableLiveData<AppUpdateResponse> updateInfo = new MutableLiveData<>();
    /**
     * Posted only with a non-empty list, and the fragment relies on that when it reads the first
     * entry.
     */
    public MutableLiveData<List<AppData>> versionList = new MutableLiveData<>();
    public ExceptionCheckViewModel(Application application) {
        super(application);
    }
    public void fetchVersionList() {
        ApiServiceHolder.getInstance()
                .getApi()
                .checkAppVersion(new AppVersion())
                .compose(new RxTransformers().getSchedulerTransformer())
                .subscribe(new LoadingSubscriber<BaseResponse<List<AppData>>>(compositeDisposable, null) {
                    @Override
                    public void onNext(BaseResponse<List<AppData>> response) {
                        // Empty or missing data posts a tip instead of a list, so versionList
                        // never carries an empty list.
                        if (ListUtil.isNotEmpty(response.getData())) {
                            versionList.postValue(response.getData());
                        } else {
                            tipLiveData.postValue("未获取到更新信息");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    public void checkException() {
        // Builds the check request from stored settings: the KDS plan id, the guest point ids
        // saved by the guest settings screen, and the takeout flag.
        CheckExceptionRequest requestParam = new CheckExceptionRequest();
        requestParam.setKdsPlanId(SettingPreference.getKDSInfo());
        requestParam.setPointIds(SettingPreference.getGuestPointInfo());
        requestParam.setSupportThreePartyTakeout(SettingPreference.isShowTakeOut());

        BaseRequestParam<CheckExceptionRequest> param = new BaseRequestParam<>();
        // The request body travels inside BaseRequestParam's params field.
        param.setParams(requestParam);

        RetrofitClient.getInstance()
                .getApi()
                .checkCondition(param)
                .compose(new RxTransformers().getStringTransformer())
                .subscribe(new LoadingSubscriber<String>(compositeDisposable, loadingLiveData) {
                    @Override
                    public void onNext(String s) {
                        // The server's reply string is shown to the user unchanged through the tip
                        // LiveData.
                        tipLiveData.setValue(s);
                    }
                });
    }

    public void uploadLogs() {

        // Loading is shown before the upload and hidden on both success and error; the empty
        // onComplete does not touch it.
        showLoading();
        String devName = SettingPreference.getShopName();
        // An empty or missing shop name falls back to a fixed label, so the device name sent is
        // never blank.
        String devCode = TextUtils.isEmpty(devName) ? "厨师看板" : devName;

        // The upload runs on the io scheduler and results arrive on the main thread, which
        // setValue on the tip LiveData requires.
        LogFeedback.upload(
                new FeedbackInfo("15000000000", "1.7.0", devCode,
                        "厨师看板",
                        SettingPreference.getDevID(), "问题日志")
        ).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets the upload be cancelled together with
                        // the model's other subscriptions.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object uploadResult) {

                        // Local logs are cleared only after a successful upload, so a failed
                        // attempt keeps them for another try.
                        LogFeedback.clearLogs();

                        tipLiveData.setValue("上传成功");
                        hideLoading();

                    }

                    @Override
                    public void onError(Throwable e) {

                        hideLoading();
                        // A FeedbackException message is shown as it is, and any other error gets
                        // a generic failure tip.
                        if (e instanceof FeedbackException) {
                            tipLiveData.setValue(e.getMessage());
                        } else {
                            tipLiveData.setValue("上传失败");
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
