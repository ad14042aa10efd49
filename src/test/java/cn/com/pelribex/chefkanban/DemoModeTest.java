/*
 * Switches the stored settings into demo mode and checks two things. First, the Retrofit API
 * answers a device registration from bundled asset data, while a call with no asset fails with an
 * error. Second, the point board loads its cards from those assets and shows its demo label. Demo
 * mode is a stored setting, so tearDown switches it off after each test to keep it from reaching
 * other test classes.
 */
package cn.com.pelribex.chefkanban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import cn.com.pelribex.chefkanban.http.bean.data.LeftBean;
import cn.com.pelribex.chefkanban.http.bean.request.BaseRequestParam;
import cn.com.pelribex.chefkanban.http.bean.request.ConfirmWebSocketRequest;
import cn.com.pelribex.chefkanban.http.bean.response.ConnectResponse;
import cn.com.pelribex.chefkanban.network.ResponseObservables;
import cn.com.pelribex.chefkanban.network.api.RetrofitClient;
import cn.com.pelribex.chefkanban.ui.main.point.PointActivity;
import cn.com.pelribex.chefkanban.ui.main.point.PointViewModel;
import cn.com.pelribex.chefkanban.utils.ListUtil;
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

        // ResponseObservables.toObservable turns the wrapped response into its data or an error,
        // and blockingFirst waits for the first value, so the test stays on one thread.
        ConnectResponse connect = RetrofitClient.getInstance().getApi().regDevice(new BaseRequestParam<>())
                .flatMap(ResponseObservables::toObservable).blockingFirst();
        assertEquals("演示门店", connect.getShopName());
        assertEquals("1.1.6", connect.getProtocolVersion());

        // confirmWebSocket has no asset in demo mode, so its observable errors; blockingFirst
        // rethrows that error as a RuntimeException, which the catch checks by its message.
        try {
            RetrofitClient.getInstance().getApi().confirmWebSocket(new ConfirmWebSocketRequest("uuid", "pos"))
                    .flatMap(ResponseObservables::toObservable).blockingFirst();
            fail("a request without demo data must fail");
        } catch (RuntimeException e) {
            assertEquals("没有演示数据", e.getMessage());
        }
    }

    @Test
    public void theBoardShowsTheAssetsDishesUnderTheDemoLabel() throws Exception {
        // Clearing first means settings left by another test cannot change what the board shows.
        SettingPreference.clear();
        SettingPreference.setDemoMode(true);
        ActivityController<PointActivity> board = Robolectric.buildActivity(PointActivity.class).setup();
        PointViewModel viewModel = ViewModelProviders.of(board.get()).get(PointViewModel.class);
        // The board loads its cards off the main thread. Each pass drains the main looper and
        // sleeps 20 ms so results can be posted. After 200 passes it gives up, and the asserts
        // below then fail.
        for (int i = 0; i < 200 && ListUtil.isEmpty(viewModel.leftItems.getValue()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        List<String> names = new ArrayList<>();
        for (LeftBean card : viewModel.leftItems.getValue()) {
            names.add(card.getShowName());
        }
        // In the assets' priority order: overtime, hurried, warning, normal, takeaway
        assertEquals("[宫保鸡丁, 鱼香肉丝, (大)水煮鱼, 麻婆豆腐, 凉拌黄瓜, 米饭, 回锅肉]", names.toString());
        assertEquals("第1页,共1页", ((TextView) board.get().findViewById(R.id.tv_page)).getText().toString());
        assertEquals(View.VISIBLE, board.get().findViewById(R.id.tv_demo_mode).getVisibility());
        // No @After ends this activity, so the test drives it through the rest of its lifecycle
        // itself.
        board.pause().stop().destroy();
    }
}
