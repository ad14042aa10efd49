/*
 * A base observer that drives a loading flag and tracks subscriptions. Subscribing adds the
 * Disposable to the shared CompositeDisposable and posts true, and completing or failing posts
 * false. Errors are also shown as a short tip through ExceptionHelper, and subclasses supply
 * onNext.
 */
package cn.com.pelribex.chefkanban.network;

import android.arch.lifecycle.MutableLiveData;

import io.reactivex.Observer;

import cn.com.pelribex.chefkanban.utils.Tip;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class LoadingSubscriber<T> implements Observer<T> {
    private MutableLiveData<Boolean> loading;
    private CompositeDisposable disposable;

    public LoadingSubscriber(CompositeDisposable disposable, MutableLiveData<Boolean> loading) {
        this.disposable = disposable;
        this.loading = loading;
    }

    @Override
    public void onComplete() {
        // postValue lets the flag be set from any thread. A null LiveData or a null composite just
        // skips that step.
        if (loading != null)
            loading.postValue(false);
    }

    @Override
    public void onError(Throwable e) {
        if (loading != null)
            loading.postValue(false);

        Tip.showShort(ExceptionHelper.toErrorMessage(e));
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (disposable != null)
            disposable.add(d);
        if (loading != null)
            loading.postValue(true);
    }

}
