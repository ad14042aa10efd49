/*
 * Runs the splash screen, the point board and the push service against an in-process OrderServer.
 * The server is seeded with one shop, one area holding point 101 and one KDS plan. The tests cover
 * the first-run voice unpack, voice announcements, key handling and the daily log file. setUp
 * starts the server, points the settings and the Retrofit client at it, selects point 101 and plan
 * 1, and binds a created GetPushDataService so the board's bind call reaches that instance. The
 * MediaPlayer shadow records every data source the board prepares into played. tearDown stops
 * pushing, destroys any board and then stops the server.
 */
package cn.com.pelribex.chefkanban.ui.main.point;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import cn.com.pelribex.chefkanban.AppHost;
import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.network.api.RetrofitClient;
import cn.com.pelribex.chefkanban.ui.main.setting.SettingActivity;
import cn.com.pelribex.chefkanban.ui.main.splash.SplashActivity;
import cn.com.pelribex.chefkanban.utils.ConfParams;
import cn.com.pelribex.chefkanban.utils.SettingPreference;
import stub.orderserver.OrderData;
import stub.orderserver.OrderServer;

/**
 * The splash's first run (job 1), voice (job 5), board keys (job 7) and log files (job 8), against the
 * ordering-server stand-in with one point and one KDS plan.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardJobsTest {

    /**
     * Seed for OrderServer, with protocol version 1.1.6 and no dishes; tests add dishes through
     * server.add or send pushes through server.speech.
     */
    private static final String DATA = "{\"shop\":{\"shopId\":1,\"shopName\":\"一号店\"},"
            + "\"versions\":{\"protocolVersion\":\"1.1.6\",\"cookBoardVersion\":\"1.2.3\",\"cyVersion\":\"7.0.0\"},"
            + "\"areas\":[{\"areaId\":1,\"areaName\":\"大厅\",\"points\":[{\"pointId\":101,\"pointCode\":\"A01\",\"pointName\":\"A01桌\"}]}],"
            + "\"kdsPlans\":[{\"id\":1,\"code\":\"RC\",\"name\":\"热菜\"}],\"dishes\":[]}";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every data source the MediaPlayer shadow was asked about, in order; the voice tests compare
     * it with the URLs they expect the board to play.
     */
    private final List<DataSource> played = new ArrayList<>();
    private OrderServer server;
    private GetPushDataService pushService;
    private ActivityController<PointActivity> board;

    @Before
    public void setUp() throws Exception {
        // start(0) lets the server take any free port; url() then gives the address stored as the
        // IP.
        server = new OrderServer(DATA, Paths.get("target")).start(0);
        SettingPreference.clear();
        SettingPreference.setIp(server.url());
        // The Retrofit client is a singleton with its own base URL, so it is set again from the
        // new IP; otherwise requests could still go to an earlier test's address.
        RetrofitClient.getInstance().setBaseUrl(SettingPreference.getBaseUrl());
        // A JSON array of point ids, so the board shows only point 101, the one point in DATA.
        SettingPreference.setGuestPointInfo("[101]");
        SettingPreference.setKDSInfo(1);
        pushService = Robolectric.buildService(GetPushDataService.class).create().get();
        // Robolectric hands this binder to any bindService for GetPushDataService, so the board
        // uses the pushService built here, which tearDown can stop.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, GetPushDataService.class), pushService.onBind(null));
        // Every sound lasts 500 ms, so the player's queue moves on.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
    }

    @After
    public void tearDown() throws Exception {
        pushService.stopPushing();
        if (board != null) {
            board.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void theFirstRunUnzipsTheVoicePackThenOpensTheBoard() throws Exception {
        File voice = new File(ConfParams.VOICE_PATH);
        // Emptying the voice folder makes the splash see a first run and unpack the pack again;
        // listFiles is only called when the folder exists.
        for (File file : voice.exists() ? voice.listFiles() : new File[0]) {
            file.delete();
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECEIVE_BOOT_COMPLETED);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Advances the main looper's clock two seconds, then polls until the splash has started
        // its next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        PointViewModelTest.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        assertEquals(PointActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        String[] files = voice.list();
        Arrays.sort(files);
        // The sorted list holds the four unpacked sounds next to the archive they came from.
        assertArrayEquals(new String[]{"dining.wav", "hurry.wav", "overtime.wav", "warning.wav", "wav.zip"}, files);
    }

    @Test
    public void anOvertimeDishIsAnnouncedAndItsSoundsPlayOneAfterAnother() throws Exception {
        SettingPreference.setUseOvertimeVoice(true);
        SettingPreference.setOvertimeVoiceTimes(2);
        board = Robolectric.buildActivity(PointActivity.class).setup();
        // Waits for one open socket to the server, so the dish added next reaches the board while
        // it is connected.
        PointViewModelTest.idleUntil(() -> server.sockets() == 1);
        // Only dishes that turn overtime after the first page are announced.
        OrderData.Dish dish = new OrderData.Dish();
        dish.pointId = 101;
        dish.itemName = "剁椒鱼头";
        dish.minutesAgo = 30;
        server.add(dish);
        RecyclerView list = board.get().findViewById(R.id.list);
        // The dish shows as a card on the first load; no sound is expected from that load.
        PointViewModelTest.idleUntil(() -> list.getChildCount() == 1);

        // The manual refresh is the later load that announces the dish. With overtime voice times
        // set to 2, the same file is queued twice and the two 500 ms plays run one after the
        // other.
        board.get().findViewById(R.id.btn_refresh).performClick();
        playUntil(2);

        // busiCode 6 (overtime), point 101, item 1001: the file synthesisbatch named, twice.
        DataSource sound = DataSource.toDataSource(server.url() + "/cy7/speech/6-101-1001.wav");
        assertEquals(Arrays.asList(sound, sound), played);
    }

    @Test
    public void twoSpeechPushesSentBackToBackAreEachAnnounced() throws Exception {
        // Besides the hurry and added-order voices, these switches select the server-named hurry
        // file and the dining sound that the assert below expects.
        SettingPreference.setServePlayerUrlFlag(true);
        SettingPreference.setCookBoardVersion("1.2.3");
        SettingPreference.setUseHurryVoice(true);
        SettingPreference.setAddOrderVoice(true);
        board = Robolectric.buildActivity(PointActivity.class).setup();
        PointViewModelTest.idleUntil(() -> server.sockets() == 1);

        // The two pushes are sent back to back, and both must play in order: the second must not
        // replace the first.
        server.speech(7, 101, 1001, null);
        server.speech(14, 101, 1001, null);
        playUntil(2);

        // The hurry announcement that the server named, then the dining sound of the added order.
        assertEquals(Arrays.asList(DataSource.toDataSource(server.url() + "/cy7/speech/7-101-1001.wav"),
                DataSource.toDataSource(server.url() + "/cy7/res/media/kitchen-dining/dining.mp3")), played);
    }

    /** Runs the board until the given number of sounds has played. */
    private void playUntil(int sounds) throws InterruptedException {
        // Each round calls AppHost.giveSurfaces on the decor view, advances the looper 100 ms and
        // sleeps 20 ms for background threads. Five rounds finish one 500 ms sound. After 100
        // rounds the loop returns and the caller's assert reports what played.
        for (int i = 0; i < 100 && played.size() < sounds; i++) {
            AppHost.giveSurfaces(board.get().getWindow().getDecorView());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void menuOrDpadCentreOpensTheSettings() throws Exception {
        board = Robolectric.buildActivity(PointActivity.class).setup();
        ShadowActivity shadow = shadowOf(board.get());
        // Each key must open SettingActivity for a result with request code 2.
        // getNextStartedActivityForResult removes the intent it returns, so the second key is
        // checked on its own.
        for (int key : new int[]{KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_DPAD_CENTER}) {
            board.get().getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
            assertEquals(SettingActivity.class.getName(), settings.intent.getComponent().getClassName());
            assertEquals(2, settings.requestCode);
        }
    }

    @Test
    public void theBoardLogsToTodaysFileOnlyWhileLoggingIsOn() throws Exception {
        // Today's log file is named by the date in yyyyMMdd form with a .txt suffix.
        File log = new File(ConfParams.LOG_PATH, new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".txt");
        board = Robolectric.buildActivity(PointActivity.class).setup();
        // The file may already hold lines from earlier runs, so counts are checked relative to
        // this one.
        int before = refreshes(log);

        board.get().findViewById(R.id.btn_refresh).performClick();
        assertEquals(before + 1, refreshes(log));
        // After SettingPreference.clear logging is on, since the first click was logged; switching
        // it off must leave the second click unlogged.
        SettingPreference.setOpenLogging(false);
        board.get().findViewById(R.id.btn_refresh).performClick();
        assertEquals(before + 1, refreshes(log));
    }

    private static int refreshes(File log) throws Exception {
        // split with limit -1 keeps trailing empty pieces, so n occurrences always give n+1
        // pieces. A file that ends with the message still counts 1, and a missing file counts 0.
        return log.exists() ? new String(Files.readAllBytes(log.toPath()), "UTF-8").split("手动刷新操作", -1).length - 1 : 0;
    }
}
