/*
 * Loads the KDS plan list when this ViewModel is created and publishes it through kdsInfoLiveData
 * for ItemSettingFragment. Before publishing, it marks the plan whose id equals the one stored in
 * SettingPreference, so the fragment shows the saved selection.
 */
package cn.com.pelribex.chefkanban.ui.main.setting.item;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import cn.com.pelribex.chefkanban.base.BaseViewModel;
import cn.com.pelribex.chefkanban.http.bean.data.KdsBean;
import cn.com.pelribex.chefkanban.http.bean.request.BaseRequestParam;
import cn.com.pelribex.chefkanban.http.bean.response.KDSInfoResponse;
import cn.com.pelribex.chefkanban.network.LoadingSubscriber;
import cn.com.pelribex.chefkanban.network.api.RetrofitClient;
import cn.com.pelribex.chefkanban.rx.RxTransformers;
import cn.com.pelribex.chefkanban.utils.SettingPreference;

public class ItemSettingViewModel extends BaseViewModel {
    /**
     * LiveData keeps the last response, so a newly observing view receives it again without a new
     * request.
     */
    public MutableLiveData<KDSInfoResponse> kdsInfoLiveData = new MutableLiveData<>();

    public ItemSettingViewModel(Application application) {
        super(application);
        // Requests once per ViewModel instance; since ViewModels outlive configuration changes, a
        // recreated view reuses the stored response.
        loadKdsInfo();
    }

    private void loadKdsInfo() {
        RetrofitClient.getInstance().getApi()
                .getKdsPlanList(new BaseRequestParam<>())
                .compose(new RxTransformers().getResponseTransformer())
                .subscribe(new LoadingSubscriber<KDSInfoResponse>(compositeDisposable,loadingLiveData) {
                    @Override
                    public void onNext(KDSInfoResponse response) {
                        //回显已选kds
                        if (response.getKdsPlanList() != null && response.getKdsPlanList().size() > 0) {
                            for (KdsBean kdsBean:response.getKdsPlanList()) {
                                if (kdsBean.getId() == SettingPreference.getKDSInfo()) {
                                    kdsBean.setAlreadySelected(true);
                                }
                            }
                        }

                        kdsInfoLiveData.setValue(response);
                    }
                });
    }


}
