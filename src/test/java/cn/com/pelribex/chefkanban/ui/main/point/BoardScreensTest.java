/*
 * Drives the splash screen and the point board through Robolectric against a MockWebServer. Its
 * dispatcher answers any path ending in /regdev with a shop registration and every other request
 * with the display field. setUp clears settings, points the Retrofit client at the server, picks
 * protocol 1.1.2 and a page of one row and two columns, and binds a created TempGetOrderService so
 * the board's bind reaches that instance. Tests may replace display before opening the board, and
 * showBoard waits for the first cards. tearDown stops polling, destroys any board and shuts the
 * server down.
 */
package cn.com.pelribex.chefkanban.ui.main.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.network.api.RetrofitClient;
import cn.com.pelribex.chefkanban.ui.common.TempGetOrderService;
import cn.com.pelribex.chefkanban.ui.main.splash.SplashActivity;
import cn.com.pelribex.chefkanban.ui.main.splash.SplashViewModel;
import cn.com.pelribex.chefkanban.utils.Constants;
import cn.com.pelribex.chefkanban.utils.SettingPreference;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The splash and the board on screen, against a local server that answers regdev and the display
 * data (PointViewModelTest.displayData: three cards, the first overtime, the second hurried).
 */
@RunWith(RobolectricTestRunner.class)
public class BoardScreensTest {

    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private TempGetOrderService orderService;
    private ActivityController<PointActivity> board;
    /**
     * The dispatcher reads this on every request, so a test can swap it before the board asks; it
     * starts as the three cards from displayData.
     */
    private String display = PointViewModelTest.displayData("c1");

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every path other than regdev gets the display data, whatever it asks for.
                return new MockResponse().setBody(request.getPath().endsWith("/regdev")
                        ? "{\"result\":1,\"data\":{\"shopId\":7,\"shopName\":\"测试门店\",\"protocolVersion\":\"1.1.2\"}}"
                        : display);
            }
        });
        server.start();
        SettingPreference.clear();
        SettingPreference.setIp("http://127.0.0.1:" + server.getPort());
        RetrofitClient.getInstance().setBaseUrl(SettingPreference.getBaseUrl());
        // An old protocol: the board binds the polling service rather than the WebSocket one.
        SettingPreference.setProtocolVersion("1.1.2");
        // A page of 1 by 2 holds two cards, so the three cards of display span two pages.
        SettingPreference.setPointModelRowCount(1);
        SettingPreference.setPointModelColCount(2);
        orderService = Robolectric.buildService(TempGetOrderService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TempGetOrderService.class), orderService.onBind(null));
    }

    @After
    public void tearDown() throws Exception {
        orderService.stopPolling();
        if (board != null) {
            board.pause().stop().destroy();
        }
        server.shutdown();
    }

    @Test
    public void splashConnectsSkipsTheVoiceCopyAndOpensTheBoardWithTheServersCards() throws Exception {
        // With this version stored, the splash skips the voice copy; the null voiceCopied value
        // checked below shows no copy result was posted.
        SettingPreference.setAppVersionName("1.7.0");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECEIVE_BOOT_COMPLETED);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        PointViewModelTest.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PointActivity.class.getName(), next.getComponent().getClassName());
        // By now the splash has finished itself after starting the board, and the regdev answer
        // has stored the shop name.
        assertTrue(splash.isFinishing());
        assertEquals("测试门店", SettingPreference.getShopName());
        assertNull(ViewModelProviders.of(splash).get(SplashViewModel.class).voiceCopied.getValue());

        // The board is opened with the splash's own intent, as the splash would open it.
        PointActivity activity = showBoard(next);
        RecyclerView list = activity.findViewById(R.id.list);
        TextView page = activity.findViewById(R.id.tv_page);
        // The adapter holds all three cards while the list shows only the current page's two.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("[宫保鸡丁, 鱼香肉丝]", names(list));
        assertEquals("第1页,共2页", page.getText().toString());

        activity.findViewById(R.id.btn_next).performClick();
        // The list's rows change only after a looper pass, but the page label updates at once, so
        // the previous-page step checks only the label.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("第2页,共2页", page.getText().toString());
        assertEquals("[米饭]", names(list));

        activity.findViewById(R.id.btn_prev).performClick();
        assertEquals("第1页,共2页", page.getText().toString());
    }

    @Test
    public void theRightListShowsOvertimeAndHurriedDishesWhenShowRightIsOn() throws Exception {
        SettingPreference.setShowRight(true);
        SettingPreference.setShowRightOvertime(true);
        SettingPreference.setShowRightHurry(true);

        PointActivity activity = showBoard(new Intent(app, PointActivity.class));
        RecyclerView rows = activity.findViewById(R.id.item_list);
        // The right list fills separately from the left one, so the test waits for its two rows:
        // the overtime dish and the hurried dish.
        PointViewModelTest.idleUntil(() -> rows.getChildCount() == 2);

        assertEquals("[宫保鸡丁, 鱼香肉丝]", names(rows));
        // title_view shows the right list's page as current / total.
        assertEquals("1 / 1", ((TextView) activity.findViewById(R.id.title_view)).getText().toString());
    }

    @Test
    public void backOnceShowsTheTipAndTwiceWithinTwoSecondsFinishes() throws Exception {
        PointActivity activity = showBoard(new Intent(app, PointActivity.class));

        // Both presses run on the paused clock, well inside the two-second window.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * A 1280 by 720 dp landscape screen gives both lists real sizes to lay out against.
     */
    @Test
    @Config(qualifiers = "w1280dp-h720dp-land-mdpi")
    public void aFullPageOfCardsAndOfRightListRowsLiesInsideTheirLists() throws Exception {
        // 32 dishes in one group, two more than a 5 by 6 page of 30, so both lists have more rows
        // than fit.
        long now = System.currentTimeMillis();
        List<String> dishes = new ArrayList<>();
        for (int i = 1; i <= 32; i++) {
            dishes.add(PointViewModelTest.detail(i, "菜" + i, 1, now, 30, 0));
        }
        display = "{\"result\":1,\"errorCode\":200,\"data\":{\"displayDataCode\":\"full\",\"timestamp\":" + now
                + ",\"kitchenControlBsList\":[" + PointViewModelTest.group("1", "A1", 1, String.join(",", dishes)) + "]}}";
        SettingPreference.setPointModelRowCount(5);
        SettingPreference.setPointModelColCount(6);
        SettingPreference.setShowRight(true);
        SettingPreference.setShowRightOvertime(true);
        for (boolean byFood : new boolean[]{false, true}) {
            SettingPreference.setShowRightFoodMerge(byFood);
            SettingPreference.setOrderMd5("");
            PointActivity activity = showBoard(new Intent(app, PointActivity.class));
            RecyclerView rows = activity.findViewById(R.id.item_list);
            PointViewModelTest.idleUntil(() -> rows.getChildCount() > 0);

            // Index 29 is the last card of a 5 by 6 page; it must be laid out and end within the
            // list.
            assertInside(activity.findViewById(R.id.list), 5 * 6 - 1);
            // The right list's page size depends on the merge mode: RIGHT_TWO_COUNT rows when
            // merged by food, RIGHT_COUNT otherwise.
            assertInside(rows, (byFood ? Constants.RIGHT_TWO_COUNT : Constants.RIGHT_COUNT) - 1);
            // Each pass closes its own board and clears the field, so tearDown does not destroy it
            // a second time.
            board.pause().stop().destroy();
            board = null;
        }
    }

    /** The view at the position is laid out and ends inside the list. */
    private static void assertInside(RecyclerView list, int position) {
        // findViewByPosition gives null for a position that is not laid out, which the first
        // assert reports with its index.
        View last = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("position " + position + " is not laid out", last);
        // A child's bottom is in the list's own coordinates, so it may not pass the list's height.
        assertTrue(last.getBottom() + " > " + list.getHeight(), last.getBottom() <= list.getHeight());
    }

    private PointActivity showBoard(Intent intent) throws InterruptedException {
        // The controller is kept in board so tearDown can destroy it.
        board = Robolectric.buildActivity(PointActivity.class, intent).setup();
        RecyclerView list = board.get().findViewById(R.id.list);
        // Waits for at least one child in the left list, not for every card.
        PointViewModelTest.idleUntil(() -> list.getChildCount() > 0);
        return board.get();
    }

    private static String names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only attached children are read, so the names are those of the rows laid out on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name_view)).getText().toString());
        }
        return names.toString();
    }
}
