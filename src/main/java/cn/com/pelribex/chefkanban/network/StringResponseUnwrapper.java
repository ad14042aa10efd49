/*
 * A flatMap-style function for untyped BaseResponse values: it emits the response msg on success
 * and fails otherwise, through ResponseObservables.toStringObservable.
 */
package cn.com.pelribex.chefkanban.network;

import cn.com.pelribex.chefkanban.http.bean.response.BaseResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class StringResponseUnwrapper implements Function<BaseResponse,ObservableSource<String>> {
    @Override
    public ObservableSource<String> apply(BaseResponse response) {
        return ResponseObservables.toStringObservable(response);
    }
}
