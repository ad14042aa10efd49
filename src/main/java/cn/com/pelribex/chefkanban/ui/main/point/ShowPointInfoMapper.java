package cn.com.pelribex.chefkanban.ui.main.point;

import io.reactivex.functions.Function;

import cn.com.pelribex.chefkanban.http.bean.response.ShowPointInfoResponse;

public final class ShowPointInfoMapper implements Function<ShowPointInfoResponse, ShowPointInfoResponse> {
    public final PointViewModel viewModel;

    public ShowPointInfoMapper(PointViewModel pointViewModel) {
        this.viewModel = pointViewModel;
    }

    @Override
    public final ShowPointInfoResponse apply(ShowPointInfoResponse response) {
        // Hands the response to cachePointInfo and returns the same object unchanged to the
        // next stage.
        viewModel.cachePointInfo(response);
        return response;
    }
}
