/*
 * Turns a decoded BaseResponse into a one-shot Observable, with a result of 1 meaning success. The
 * check runs again on each subscription.
 */
package cn.com.pelribex.chefkanban.network;

import cn.com.pelribex.chefkanban.http.bean.response.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ResponseObservables {
    static public <T> Observable<T> toObservable(BaseResponse<T> response) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                // An exception thrown inside Observable.create's subscribe is delivered to
                // onError. A result of 0, for example, reaches subscribers as a RuntimeException
                // carrying the server msg.
                if(response.getResult() != 1){
                    throw new RuntimeException(response.getMsg());
                }else{
                    if(response.getData()!=null){
                        emitter.onNext(response.getData());
                        emitter.onComplete();
                    }else{
                        // A successful result without data still fails, so onNext never receives
                        // null.
                        throw new RuntimeException("data is null!");
                    }
                }
            }
        });
    }

    static public Observable<String> toStringObservable(BaseResponse response) {
        return Observable.create(new ObservableOnSubscribe<String>(){
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                if(response.getResult()!=1){
                    throw new RuntimeException(response.getMsg());
                }else{
                    // On success the stream emits the msg text itself, with null replaced by an
                    // empty string.
                    emitter.onNext(response.getMsg()==null?"":response.getMsg());
                    emitter.onComplete();
                }
            }
        });
    }
}
