package cn.com.pelribex.chefkanban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.pelribex.chefkanban.http.bean.request.BaseRequestParam;
import cn.com.pelribex.chefkanban.http.bean.request.ConfirmWebSocketRequest;
import cn.com.pelribex.chefkanban.http.bean.response.ConnectResponse;
import cn.com.pelribex.chefkanban.network.ResponseObservables;
import cn.com.pelribex.chefkanban.network.api.RetrofitClient;
import cn.com.pelribex.chefkanban.utils.SettingPreference;

/**
 * Demo mode (job 9): every request is answered from assets/<last path segment>.json.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoModeTest {

    @After
    public void tearDown() {
        SettingPreference.setDemoMode(false);
    }

    @Test
    public void requestsAreAnsweredFromAssetsAndAMissingOneFails() {
        SettingPreference.setDemoMode(true);

        ConnectResponse connect = RetrofitClient.getInstance().getApi().regDevice(new BaseRequestParam<>())
                .flatMap(ResponseObservables::toObservable).blockingFirst();
        assertEquals("演示门店", connect.getShopName());
        assertEquals("1.1.6", connect.getProtocolVersion());

        try {
            RetrofitClient.getInstance().getApi().confirmWebSocket(new ConfirmWebSocketRequest("uuid", "pos"))
                    .flatMap(ResponseObservables::toObservable).blockingFirst();
            fail("a request without demo data must fail");
        } catch (RuntimeException e) {
            assertEquals("没有演示数据", e.getMessage());
        }
    }
}
