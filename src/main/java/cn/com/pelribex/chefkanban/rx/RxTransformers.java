/*
 * Supplies reusable ObservableTransformers that move subscription work to the io scheduler and
 * deliver results on the Android main thread. Two of them first flat-map each BaseResponse through
 * an unwrapper, turning it into its payload or into a string. Each transformer is a single shared
 * instance built with raw types, and the getters cast it to the type the caller asks for.
 */
package cn.com.pelribex.chefkanban.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import cn.com.pelribex.chefkanban.network.BaseResponseUnwrapper;
import cn.com.pelribex.chefkanban.network.StringResponseUnwrapper;
import cn.com.pelribex.chefkanban.http.bean.response.BaseResponse;

public class RxTransformers {

    private static final ObservableTransformer schedulerTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    private static final ObservableTransformer responseTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.flatMap(new BaseResponseUnwrapper())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    private static final ObservableTransformer stringTransformer = new ObservableTransformer<BaseResponse, String>() {
        @Override
        public ObservableSource<String> apply(Observable<BaseResponse> upstream) {
            return upstream.flatMap(new StringResponseUnwrapper())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    /**
     * The unchecked cast works because generics are erased at runtime; the same instance serves
     * every T, and a mismatched T shows up as a ClassCastException downstream.
     */
    public <T> ObservableTransformer<BaseResponse<T>, T> getResponseTransformer() {
        return (ObservableTransformer<BaseResponse<T>, T>) responseTransformer;
    }

    public ObservableTransformer<BaseResponse, String> getStringTransformer() {
        return stringTransformer;
    }

    public <T> ObservableTransformer<T, T> getSchedulerTransformer() {
        return (ObservableTransformer<T, T>) schedulerTransformer;
    }

}
