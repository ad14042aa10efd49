/*
 * Base for screen view models. It holds the application, a CompositeDisposable for subscriptions
 * and the shared scheduler provider, and exposes four LiveData channels that BaseBindingActivity
 * and BaseBindingFragment observe to show loading, toasts, messages and error dialogs.
 * Subscriptions are cleared by dispose() from the screen and again in onCleared when the model is
 * discarded.
 */
package cn.com.pelribex.chefkanban.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;

import cn.com.pelribex.chefkanban.utils.schedulers.BaseSchedulerProvider;
import cn.com.pelribex.chefkanban.utils.schedulers.SchedulerProvider;

public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {

    protected Application application;
    protected CompositeDisposable compositeDisposable;
    protected BaseSchedulerProvider schedulerProvider;
    
    //用于在fragment监听结果回调
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public MutableLiveData<String> tipLiveData = new MutableLiveData<>();
    public MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    public MutableLiveData<String> dialogLiveData = new MutableLiveData<>();


    public BaseViewModel(Application application) {
        super(application);
        this.application = application;
        this.compositeDisposable = new CompositeDisposable();
        this.schedulerProvider = SchedulerProvider.getInstance();
    }

    public void dispose() {
        if (compositeDisposable != null) {
            // clear() cancels the current subscriptions but leaves the composite open, so later
            // add calls still work.
            compositeDisposable.clear();
        }
    }

    protected void hideLoading() {
        // postValue may be called from any thread; observers receive the value on the main thread,
        // and several posts made before delivery collapse into the last one.
        loadingLiveData.postValue(false);
    }

    protected void showLoading() {
        loadingLiveData.postValue(true);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

}
