package cn.com.pelribex.chefkanban.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.e_2;
import android.arch.lifecycle.k;

import c.a.y.a_2;

import cn.com.pelribex.chefkanban.utils.schedulers.BaseSchedulerProvider;
import cn.com.pelribex.chefkanban.utils.schedulers.SchedulerProvider;

/**
 * Base view model. The binding bases observe its loading, tip, message and dialog fields.
 */
public class BaseViewModel extends AndroidViewModel implements e_2 {

    protected Application application;
    protected a_2 compositeDisposable;
    protected BaseSchedulerProvider schedulerProvider;
    
    //用于在fragment监听结果回调
    public k<Boolean> loadingLiveData = new k<>();
    public k<String> tipLiveData = new k<>();
    public k<String> messageLiveData = new k<>();
    public k<String> dialogLiveData = new k<>();


    public BaseViewModel(Application application) {
        super(application);
        this.application = application;
        this.compositeDisposable = new a_2();
        // The same shared provider is used by every view model.
        this.schedulerProvider = SchedulerProvider.getInstance();
    }

    /**
     * The binding bases call this when an activity is destroyed or a fragment view goes. onCleared
     * does the same.
     */
    public void dispose2() {
        if (compositeDisposable != null) {
            compositeDisposable.d();
        }
    }

    protected void hideLoading() {
        // Posts only true or false, never null, which the loading observers unbox.
        loadingLiveData.postValue(false);
    }

    protected void showLoading() {
        loadingLiveData.postValue(true);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (compositeDisposable != null) {
            compositeDisposable.d();
        }
    }

}
