/*
 * Registers the device with the server at the base URL the fragment last set, then stores what the
 * server returns. connectServer sends regDevice with an empty BaseRequestParam. On success it
 * shows a tip and saves the shop id and name, the protocol, board and catering versions, and the
 * serve-player flag in SettingPreference. It then sets connectResult to whether the protocol
 * version differs from PushConstants.currentProtocolVersion. On failure it shows the error message
 * and leaves connectResult unset.
 */
package cn.com.pelribex.chefkanban.ui.main.setting.basic;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import cn.com.pelribex.chefkanban.base.BaseViewModel;
import cn.com.pelribex.chefkanban.http.bean.request.BaseRequestParam;
import cn.com.pelribex.chefkanban.http.bean.response.ConnectResponse;
import cn.com.pelribex.chefkanban.network.LoadingSubscriber;
import cn.com.pelribex.chefkanban.network.api.RetrofitClient;
import cn.com.pelribex.chefkanban.rx.RxTransformers;
import cn.com.pelribex.chefkanban.utils.PushConstants;
import cn.com.pelribex.chefkanban.utils.SettingPreference;

public class BasicSettingViewModel extends BaseViewModel {

    /**
     * 连接结果
     */
    public MutableLiveData<Boolean> connectResult = new MutableLiveData<>();

    public BasicSettingViewModel(Application application) {
        super(application);
    }

    /**
     * 连接服务器
     */
    public void connectServer() {
        RetrofitClient.getInstance().getApi().regDevice(new BaseRequestParam<>())
                .compose(new RxTransformers().getResponseTransformer())
                .subscribe(new LoadingSubscriber<ConnectResponse>(compositeDisposable, loadingLiveData) {
                    @Override
                    public void onNext(ConnectResponse connectResponse) {
                        tipLiveData.setValue("连接成功");
                        SettingPreference.setShopId(connectResponse.getShopId());
                        SettingPreference.setShopName(connectResponse.getShopName());
                        SettingPreference.setProtocolVersion(connectResponse.getProtocolVersion());
                        SettingPreference.setCookBoardVersion(connectResponse.getCookBoardVersion());
                        SettingPreference.setCyVersion(connectResponse.getCyVersion());
                        SettingPreference.setServePlayerUrlFlag(connectResponse.isServePlayerUrlFlag());
                        // Set after all preferences are written, so the fragment's refresh reads
                        // the new values. The global version is not changed here: with current "1"
                        // and response "2" this posts true, and the fragment then stores "2".
                        connectResult.setValue(!PushConstants.currentProtocolVersion.equals(connectResponse.getProtocolVersion()));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Runs the base error handling first, then prints the trace and shows the
                        // exception message as a tip.
                        super.onError(t);
                        t.printStackTrace();
                        tipLiveData.setValue(t.getMessage());
                    }
                });
    }

}
