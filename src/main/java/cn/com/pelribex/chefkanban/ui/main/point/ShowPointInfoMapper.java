package cn.com.pelribex.chefkanban.ui.main.point;

import io.reactivex.functions.Function;

import cn.com.pelribex.chefkanban.http.bean.response.ShowPointInfoResponse;

public final class ShowPointInfoMapper implements Function<ShowPointInfoResponse, ShowPointInfoResponse> {
    public final PointViewModel viewModel;

    public ShowPointInfoMapper(PointViewModel pointViewModel) {
        this.viewModel = pointViewModel;
    }

    @Override
    public final ShowPointInfoResponse apply(ShowPointInfoResponse obj) {
        // Hands the response to handleShowPointInfo and returns the same object unchanged to the
        // next stage.
        PointViewModel viewModel = this.viewModel;
        ShowPointInfoResponse response = (ShowPointInfoResponse) obj;
        viewModel.cachePointInfo(response);
        return response;
    }
}
