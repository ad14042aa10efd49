/*
 * Runs the point board against a local OrderServer loaded from the sample data file, and checks
 * that a dish added on that server reaches the card list. The dish arrives either by WebSocket
 * push through GetPushDataService or by polling through TempGetOrderService, chosen by the stored
 * protocol version. setUp writes the server address and board settings into SettingPreference and
 * resets the static push state in PushConstants and PushStateHolder. showBoard creates the chosen
 * service itself and registers its binder, so the activity's bind reaches that instance. Tests
 * wait through PointViewModelTest.idleUntil, and tearDown stops the service's loop before it
 * destroys the board and stops the server.
 */
package cn.com.pelribex.chefkanban.ui.main.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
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

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.network.api.RetrofitClient;
import cn.com.pelribex.chefkanban.ui.common.PushStateHolder;
import cn.com.pelribex.chefkanban.ui.common.TempGetOrderService;
import cn.com.pelribex.chefkanban.utils.PushConstants;
import cn.com.pelribex.chefkanban.utils.SettingPreference;
import stub.orderserver.OrderServer;

/**
 * Live updates (job 4): the board against the ordering-server stand-in with its sample data (plan 1,
 * points 101 and 102: four open dishes), a dish added there reaching the cards through the service
 * that the protocol version picks.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveUpdatesTest {

    /**
     * The application whose shadow hands the hand-built service's binder to the board's
     * bindService call.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private OrderServer server;
    /**
     * Holds whichever service the current test created; tearDown checks its type to stop the
     * matching push or poll loop.
     */
    private Service service;
    private ActivityController<PointActivity> board;

    @Before
    public void setUp() throws Exception {
        // The sample data path is relative to the working directory, and the uploads folder is a
        // fresh temporary directory for each test.
        server = new OrderServer(Files.readString(Paths.get("stubs/server/sample-data.json")),
                Files.createTempDirectory("uploads")).start(0);
        // Stored settings are wiped first, so values written by an earlier test cannot shape this
        // board.
        SettingPreference.clear();
        SettingPreference.setIp(server.url());
        // RetrofitClient is a shared instance, so its base URL must be pointed at this test's
        // server each time, using the URL SettingPreference builds from the stored IP.
        RetrofitClient.getInstance().setBaseUrl(SettingPreference.getBaseUrl());
        SettingPreference.setKDSInfo(1);
        SettingPreference.setGuestPointInfo("[101,102]");
        SettingPreference.setCookBoardVersion("1.2.3");
        // Two rows by three columns give six slots, enough for the six cards the recreate tests
        // reach.
        SettingPreference.setPointModelRowCount(2);
        SettingPreference.setPointModelColCount(3);
        // These flags and queues are static and outlive a test: the socket is marked down, reads
        // are allowed, and pushes left from an earlier test are dropped.
        PushConstants.isSocketConnect = false;
        PushStateHolder.getInstance().ready = true;
        PushStateHolder.getInstance().canRequest = true;
        PushStateHolder.getInstance().pushQueue.clear();
        PushStateHolder.getInstance().pendingPushes.clear();
    }

    @After
    public void tearDown() throws Exception {
        // The test created the service, not the board, so its push or poll loop is stopped here
        // before the board and server go away.
        if (service instanceof GetPushDataService) ((GetPushDataService) service).stopPushing();
        if (service instanceof TempGetOrderService) ((TempGetOrderService) service).stopPolling();
        if (board != null) board.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void fromProtocol115ADishAddedArrivesByWebSocketPushAndTheStateShowsTheConnection() throws Exception {
        // 1.1.6 makes the board use push, so GetPushDataService is the service bound.
        SettingPreference.setProtocolVersion("1.1.6");
        RecyclerView list = showBoard(GetPushDataService.class);
        TextView state = board.get().findViewById(R.id.tv_connect_state);
        View stateIcon = board.get().findViewById(R.id.iv_connect_state);
        // One open socket and a hidden state text together mean the board counts itself connected.
        PointViewModelTest.idleUntil(() -> server.sockets() == 1 && state.getVisibility() == View.GONE);
        assertEquals(View.GONE, stateIcon.getVisibility());

        // A message in neither push format is dropped; the pushes after it still arrive.
        server.send("hello");
        // Four cards become five once this dish reaches the board.
        server.add(102, 1, "香干回锅肉", 2);
        PointViewModelTest.idleUntil(() -> list.getChildCount() == 5);
        assertTrue(names(list).contains("香干回锅肉"));

        // The socket goes down: after the service's reconnect interval (10 s) the board shows it.
        server.stop();
        // One idleUntil sleeps at most 200 × 50 ms = 10 s, which can end just before the reconnect
        // interval elapses, so the wait may run a second time.
        for (int i = 0; i < 2 && state.getVisibility() != View.VISIBLE; i++) {
            PointViewModelTest.idleUntil(() -> state.getVisibility() == View.VISIBLE);
        }
        assertEquals("后台推送正在连接。。。", state.getText().toString());
        assertEquals(View.VISIBLE, stateIcon.getVisibility());
    }

    @Test
    public void aPushAfterARecreateCutAReadShortStillReReadsTheDisplay() throws Exception {
        SettingPreference.setProtocolVersion("1.1.6");
        showBoard(GetPushDataService.class);
        // The socket must be open before the read is cut short, or no push would start one.
        PointViewModelTest.idleUntil(() -> server.sockets() == 1);
        // A push read is in flight while PushStateHolder refuses new requests; after the recreate,
        // one socket is expected again.
        recreateWhileAReadIsInFlight(() -> !PushStateHolder.getInstance().canRequest, 1);
    }

    @Test
    public void aPollAfterARecreateCutAReadShortStillReReadsTheDisplay() throws Exception {
        SettingPreference.setProtocolVersion("1.1.2");
        showBoard(TempGetOrderService.class);
        // Reads the service's private gate by reflection; it is false while a poll's read is open.
        Field gate = TempGetOrderService.class.getDeclaredField("orderReceivable");
        gate.setAccessible(true);
        recreateWhileAReadIsInFlight(() -> {
            try {
                return !gate.getBoolean(service);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }, 0);
    }

    /**
     * A push or a poll starts a read of the display data; before its answer is handled, a style
     * change made in the settings recreates the board, which stops the service. A dish added
     * afterwards still reaches the new board.
     */
    private void recreateWhileAReadIsInFlight(BooleanSupplier reading, int sockets) throws Exception {
        Activity before = board.get();
        // Opening settings from the board records the intent started for a result, so that result
        // can be handed back later to trigger the recreate.
        before.findViewById(R.id.btn_setting).performClick();
        Intent settings = shadowOf(before).getNextStartedActivityForResult().intent;

        // This addition makes the next push or poll start a display-data read.
        server.add(102, 1, "香干回锅肉", 2);
        // The main looper runs one task at a time, so the loop stops as soon as the read starts
        // and before its answer is handled; it gives up after 1000 rounds, at least 5 s of sleep.
        for (int i = 0; i < 1000 && !reading.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(5);
        }
        // Fails here if no read ever started, since the recreate would then not cut one short.
        assertTrue(reading.getAsBoolean());
        // The style change and then RESULT_OK make the board recreate itself, which stops the
        // service mid-read.
        SettingPreference.setStyleStatus(2);
        shadowOf(before).receiveResult(settings, Activity.RESULT_OK, null);
        // The activity instance changes only once the recreate has run.
        PointViewModelTest.idleUntil(() -> board.get() != before);
        RecyclerView list = board.get().findViewById(R.id.list);
        // The new board must re-read and show the fifth dish, and reopen a socket when it pushes.
        PointViewModelTest.idleUntil(() -> list.getChildCount() == 5 && server.sockets() == sockets);

        // A second addition shows that updates still flow after the cut read.
        server.add(101, 1, "口味虾", 1);
        PointViewModelTest.idleUntil(() -> list.getChildCount() == 6);
        assertTrue(names(list).contains("口味虾"));
    }

    @Test
    public void beforeProtocol115ADishAddedArrivesByPolling() throws Exception {
        SettingPreference.setProtocolVersion("1.1.2");
        RecyclerView list = showBoard(TempGetOrderService.class);

        server.add(102, 1, "香干回锅肉", 2);
        PointViewModelTest.idleUntil(() -> list.getChildCount() == 5);

        assertTrue(names(list).contains("香干回锅肉"));
        assertEquals(0, server.sockets());
    }

    /** Creates the service the board binds, opens the board and waits for the stand-in's four cards. */
    private RecyclerView showBoard(Class<? extends Service> kind) throws InterruptedException {
        // The service is built and created by Robolectric directly; the board only binds to it.
        service = Robolectric.buildService(kind).create().get();
        // Any bindService for this component now receives this service's binder instead of
        // starting a new one.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, kind), service.onBind(new Intent()));
        board = Robolectric.buildActivity(PointActivity.class).setup();
        RecyclerView list = board.get().findViewById(R.id.list);
        // The sample data holds four open dishes for plan 1 at points 101 and 102.
        PointViewModelTest.idleUntil(() -> list.getChildCount() == 4);
        assertEquals(4, list.getChildCount());
        return list;
    }

    /**
     * Reads the name of each card attached to the list, so only cards laid out are counted.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name_view)).getText().toString());
        }
        return names;
    }
}
