/*
 * Loads the areas and order points for the guest settings screen and links every point to its
 * area. It then marks the points whose ids were saved earlier as checked before publishing the
 * result through guestInfo.
 */
package cn.com.pelribex.chefkanban.ui.main.setting.guest;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import cn.com.pelribex.chefkanban.base.BaseViewModel;
import cn.com.pelribex.chefkanban.http.bean.data.AreaPointBean;
import cn.com.pelribex.chefkanban.http.bean.data.OrderPointBean;
import cn.com.pelribex.chefkanban.http.bean.request.BaseRequestParam;
import cn.com.pelribex.chefkanban.http.bean.response.BaseResponse;
import cn.com.pelribex.chefkanban.http.bean.response.GuestInfoResponse;
import cn.com.pelribex.chefkanban.network.LoadingSubscriber;
import cn.com.pelribex.chefkanban.network.api.RetrofitClient;
import cn.com.pelribex.chefkanban.rx.RxTransformers;
import cn.com.pelribex.chefkanban.utils.SettingPreference;

public class GuestBindingViewModel extends BaseViewModel {

    public MutableLiveData<GuestInfoResponse> guestInfo = new MutableLiveData<>();

    public GuestBindingViewModel(Application application) {
        super(application);
        // Loading starts in the constructor, so it runs once per model instance. A model obtained
        // through ViewModelProviders outlives configuration changes, and the fragment's observer
        // then receives the held value.
        loadGuestInfo();
    }

    private void loadGuestInfo() {
        RetrofitClient.getInstance()
                .getApi()
                .getPointList(new BaseRequestParam<>())
                .map( this::mapGuestInfo)
                .compose(new RxTransformers().getResponseTransformer())
                .subscribe(new LoadingSubscriber<GuestInfoResponse>(compositeDisposable, loadingLiveData) {
                    @Override
                    public void onNext(GuestInfoResponse response) {
                        // Each stored id is compared with every point. Matching points are set
                        // checked, and the others keep the state the server sent.
                        if (SettingPreference.getGuestPointInfo()!=null && SettingPreference.getGuestPointInfo().size()>0){
                            for (Long pointId : SettingPreference.getGuestPointInfo()) {
                                for (OrderPointBean orderPointBean : response.getPointList()) {
                                    if (orderPointBean.getPointId()==pointId){
                                        orderPointBean.setAlreadyChecked(true);
                                    }
                                }
                            }
                        }
                        guestInfo.setValue(response);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    private BaseResponse<GuestInfoResponse> mapGuestInfo(BaseResponse<GuestInfoResponse> response) throws Exception {
        return attachAreaPoints(response);
    }

    /**
     * 为区域点设置添加订单点信息
     * @param response 服务器端返回的数据
     * @return response
     */
    private BaseResponse<GuestInfoResponse> attachAreaPoints(BaseResponse<GuestInfoResponse> response) {
        // For each area, every point whose area id equals the area's id takes the area's name and
        // is appended to that area's list. The same objects are shared rather than copied, which
        // lets checks made in an area view show up in the full list. Points with no matching area
        // stay only in the full list. The data, its area list and each area's point list must be
        // non-null.
        for (AreaPointBean area : response.getData().getAreaList()) {
            for (OrderPointBean orderPointBean : response.getData().getPointList()) {
                if (area.getAreaId() == orderPointBean.getAreaId()) {
                    orderPointBean.setAreaName(area.getAreaName());
                    area.getPointList().add(orderPointBean);
                }
            }
        }
        return response;
    }

}
