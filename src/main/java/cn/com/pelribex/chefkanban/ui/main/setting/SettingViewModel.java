/*
 * Holds the settings screen's tab selection and the result of saving. Each show method writes the
 * same index to selectedTab, which SettingActivity observes, and to selectedTabField, which the
 * layout can bind to, so the two stay equal. The constructor selects tab 1. saveSettings sends an
 * update request and posts true or false to saveResult.
 */
package cn.com.pelribex.chefkanban.ui.main.setting;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;

import cn.com.pelribex.chefkanban.base.BaseViewModel;
import cn.com.pelribex.chefkanban.http.bean.request.SettingConfigRequest;
import cn.com.pelribex.chefkanban.network.LoadingSubscriber;
import cn.com.pelribex.chefkanban.network.api.RetrofitClient;
import cn.com.pelribex.chefkanban.rx.RxTransformers;

public class SettingViewModel extends BaseViewModel {

    /**
     * 左边被点击的位置
     */
    public MutableLiveData<Integer> selectedTab = new MutableLiveData<>();
    /**
     * Mirrors selectedTab as an observable field for data-binding expressions.
     */
    public ObservableField<Integer> selectedTabField = new ObservableField<>();
    /**
     * True after a successful response, false after an error; the activity leaves either way.
     */
    public MutableLiveData<Boolean> saveResult = new MutableLiveData<>();
    public SettingViewModel(Application application) {
        super(application);
        // Runs before any observer exists, so the activity gets tab 1 as soon as it observes.
        showBasicSettingTab();
    }
    public void showBasicSettingTab() {
        selectedTab.setValue(1);
        selectedTabField.set(1);
    }

    public void showGuestBindingTab() {
        selectedTab.setValue(2);
        selectedTabField.set(2);
    }

    public void showItemSettingTab() {
        selectedTab.setValue(3);
        selectedTabField.set(3);
    }

    public void showExceptionCheckTab() {
        selectedTab.setValue(4);
        selectedTabField.set(4);
    }

    public void showRemindTab() {
        // Indexes jump from 4 to 6, matching SettingActivity's constants.
        selectedTab.setValue(6);
        selectedTabField.set(6);
    }

    public void showAboutDeviceTab() {
        selectedTab.setValue(7);
        selectedTabField.set(7);
    }


    public void saveSettings() {
        // The request is a SettingConfigRequest built with no fields set here.
        RetrofitClient.getInstance().getApi().updateSettings(new SettingConfigRequest()).compose(new RxTransformers().getStringTransformer())
                .subscribe(new LoadingSubscriber<String>(compositeDisposable, null) {
                    @Override
                    public void onNext(String s) {
                        // postValue hands the result to the main thread whichever thread runs this
                        // callback.
                        saveResult.postValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        saveResult.postValue(false);
                    }
                });
    }
}
