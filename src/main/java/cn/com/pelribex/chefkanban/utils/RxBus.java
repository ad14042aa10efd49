package cn.com.pelribex.chefkanban.utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus: any thread may send; subscribers of an event's class receive it on the main thread.
 */
public class RxBus {

    private static RxBus instance;
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    public void send(Object event) {
        bus.onNext(event);
    }

    public <T> Disposable subscribe(Class<T> eventType, Consumer<T> consumer) {
        return bus.ofType(eventType).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
    }
}
