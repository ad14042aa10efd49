/*
 * Tests PointViewModel loading the board's display data from a MockWebServer: the cards it
 * publishes, their priority order and merging, the summary line, and the request path. displayData
 * builds the JSON answer from group and detail, with call-up times set relative to the current
 * clock. That way the overtime and hurry states come from minutes elapsed, not from a fixed time.
 * idleUntil, which LiveUpdatesTest also uses, drives Robolectric's main looper until a condition
 * holds or time runs out.
 */
package cn.com.pelribex.chefkanban.ui.main.point;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.com.pelribex.chefkanban.http.bean.data.LeftBean;
import cn.com.pelribex.chefkanban.network.api.RetrofitClient;
import cn.com.pelribex.chefkanban.utils.SettingPreference;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The board's view model against a local server answering the display-data request.
 */
@RunWith(RobolectricTestRunner.class)
public class PointViewModelTest {

    /**
     * JUnit makes a new test instance per test, so each test gets a fresh server with its own
     * queue of answers.
     */
    private final MockWebServer server = new MockWebServer();
    private PointViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The trailing slash is cut, so the stored IP is scheme, host and port only, the form
        // getBaseUrl builds on.
        SettingPreference.setIp(server.url("/").toString().replaceAll("/$", ""));
        SettingPreference.setCookBoardVersion("1.2.3");
        SettingPreference.setOrderMd5("");
        RetrofitClient.getInstance().setBaseUrl(SettingPreference.getBaseUrl());
        viewModel = new PointViewModel((Application) RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // Releases the view model's resources and subscriptions so nothing keeps running into the
        // next test.
        viewModel.releaseResources();
        viewModel.dispose();
        server.shutdown();
    }

    /**
     * Display data with dishes called up the given minutes ago; the first two are one dish at two points,
     * the second point a takeaway order.
     */
    static String displayData(String code) {
        // A single reading of the clock keeps the response timestamp and every call-up time
        // consistent with one another.
        long now = System.currentTimeMillis();
        // The summary the test expects repeats totalNum, eatNum and packageNum exactly as given
        // here.
        return "{\"result\":1,\"errorCode\":200,\"msg\":\"\",\"data\":{\"displayDataCode\":\"" + code + "\","
                + "\"totalNum\":4,\"eatNum\":3,\"packageNum\":1,\"timestamp\":" + now + ",\"kitchenControlBsList\":["
                + group("1", "A1", 1, detail(1, "宫保鸡丁", 2, now, 30, 0) + "," + detail(2, "鱼香肉丝", 1, now, 2, 1)
                + "," + detail(4, "米饭", 1, now, 1, 0)) + ","
                + group("2", "B1", 2, detail(3, "宫保鸡丁", 1, now, 5, 0))
                + "]}}";
    }

    /**
     * The point code is the point id prefixed with "P", so point "2" gets code "P2".
     */
    static String group(String pointId, String orderCode, int saleTypeId, String details) {
        return "{\"pointId\":\"" + pointId + "\",\"pointCode\":\"P" + pointId + "\",\"orderCode\":\"" + orderCode
                + "\",\"saleTypeId\":" + saleTypeId + ",\"kitchenControlItemBeanList\":[" + details + "]}";
    }

    /**
     * Rice gets a bowl unit and -1 for both standard and warn time; every other dish gets 20 and
     * 10. The call-up timestamp is now minus minutes × 60000, so 30 minutes gives now − 1 800 000
     * ms. A hastened dish was first hurried one minute before now.
     */
    static String detail(long scId, String name, int qty, long now, int minutesAgo, int hasten) {
        boolean rice = name.equals("米饭");
        return "{\"scId\":" + scId + ",\"itemId\":" + scId + ",\"itemName\":\"" + name + "\",\"sizeName\":\"-\","
                + "\"unitName\":\"" + (rice ? "碗" : "份") + "\",\"lastQty\":" + qty + ",\"serveWayCallUp\":\"0\","
                + "\"callUpTime\":\"2026-12-16T10:00:00.000000\",\"callUpTimeTimeStamp\":" + (now - minutesAgo * 60000L)
                + ",\"standardTime\":" + (rice ? -1 : 20) + ",\"warnTime\":" + (rice ? -1 : 10)
                + ",\"hastenFlg\":" + hasten + ",\"firstFoodHastenTimeForTimeStamp\":" + (hasten > 0 ? now - 60000L : 0) + "}";
    }

    /**
     * Runs at most 200 rounds of idle plus 50 ms sleep, about 10 s, so answers from background
     * threads can post back. The final idle runs tasks posted after the condition turned true, and
     * it also runs when the wait timed out.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initializePublishesMergedCardsInPriorityOrderAndTheSummary() throws Exception {
        server.enqueue(new MockResponse().setBody(displayData("c1")));

        viewModel.initialize();
        // The two orders of the same dish merge into one card, so four details give three cards.
        idleUntil(() -> viewModel.leftItems.getValue() != null && viewModel.leftItems.getValue().size() == 3);

        List<String> cards = new ArrayList<>();
        for (LeftBean bean : viewModel.leftItems.getValue()) {
            cards.add(bean.getShowName() + " " + bean.getShowCount() + " " + bean.getPriorityState());
        }
        // overtime first (merged across the two points, the takeaway part named), then hurried, then normal
        assertEquals("[宫保鸡丁 3份(1份打包) 1, 鱼香肉丝 1份 2, 米饭 1碗 5]", cards.toString());
        assertEquals("全部:4  堂食:3  打包:1", viewModel.summaryText.getValue());
        // The request must have reached this path within one second, confirming the view model
        // calls the display-data endpoint.
        assertEquals("/cy7/canyin/ordererreceive/androidbigscreen/getdisplaydatabycookboard",
                server.takeRequest(1, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void anUnchangedDisplayCodeDoesNotRebuildTheCards() throws Exception {
        server.enqueue(new MockResponse().setBody(displayData("same")));
        server.enqueue(new MockResponse().setBody(displayData("same")));
        // Records every list the view model publishes, not only the latest one.
        List<List<LeftBean>> published = new ArrayList<>();
        viewModel.leftItems.observeForever(published::add);

        viewModel.syncPointInfo();
        idleUntil(() -> published.size() == 1);
        viewModel.syncPointInfo();
        // This wait is expected to run out its full time: a second publish would end it early and
        // fail the check below.
        idleUntil(() -> server.getRequestCount() == 2 && published.size() > 1);

        assertEquals(2, server.getRequestCount());
        // Both answers arrived, but the repeated display code kept the view model from publishing
        // a second list.
        assertEquals(1, published.size());
    }
}
