package app.reactive;

import org.reactivestreams.Subscription;

public interface Subscriber<T> {
    void onSubscribe(Subscription subscription);

    void onComplete();

    void onError(Throwable t);

    void onNext(T item);
}
