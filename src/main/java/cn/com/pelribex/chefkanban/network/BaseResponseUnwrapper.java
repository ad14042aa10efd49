/*
 * A function suited to RxJava flatMap that hands a BaseResponse to
 * ResponseObservables.toObservable, so a failed result code or null data becomes an error instead
 * of a value.
 */
package cn.com.pelribex.chefkanban.network;

import cn.com.pelribex.chefkanban.http.bean.response.BaseResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 用于把请求返回的BaseResponse，转换为指定的数据
 */

public class BaseResponseUnwrapper<T> implements Function<BaseResponse<T>, ObservableSource<T>> {
    @Override
    public ObservableSource<T> apply(BaseResponse<T> response) {
        return ResponseObservables.toObservable(response);
    }
}
