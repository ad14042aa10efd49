/*
 * A single PublishSubject carries every event, and subscribe filters it by class.
 */
package cn.com.pelribex.chefkanban.utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus: subscribers of an event's class receive it at the send, on the sender's thread (every
 * sender runs on the main thread), so that each event is handled before the next one is sent.
 */
public class RxBus {

    private static RxBus instance;
    /**
     * toSerialized lets send be called from several threads safely; a PublishSubject keeps
     * nothing, so an event sent before a subscribe never reaches that subscriber.
     */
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
        // ofType passes instances of eventType, subclasses included; the returned Disposable must
        // be disposed to stop delivery.
        return bus.ofType(eventType).subscribe(consumer);
    }
}
