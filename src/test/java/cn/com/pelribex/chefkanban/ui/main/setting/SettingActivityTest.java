/*
 * Opens SettingActivity the way the app does and drives its six tabs against a MockWebServer whose
 * dispatcher answers by path suffix. JSON answers wrap data chosen for device registration,
 * points, KDS plans, the condition check and the version check, and an APK path returns raw bytes.
 * setUp clears the stored settings, points them and RetrofitClient at the server, and resets
 * ApiServiceHolder's static instance. Helpers open the screen, click views, wait for lists to fill
 * or dialogs to appear, and idle the main looper after each step, so that toasts and stored
 * preferences can be checked right away.
 */
package cn.com.pelribex.chefkanban.ui.main.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.network.api.ApiServiceHolder;
import cn.com.pelribex.chefkanban.network.api.RetrofitClient;
import cn.com.pelribex.chefkanban.ui.main.point.PointActivity;
import cn.com.pelribex.chefkanban.utils.ConfParams;
import cn.com.pelribex.chefkanban.utils.SettingPreference;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The settings screen and its six tabs (job 6), opened as the app opens them, against a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Served for the download path and compared with the saved file after the update.
     */
    private static final byte[] APK = "a new version".getBytes();
    private final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher adds to this list on server threads while the test reads it on the main
     * thread, so the list must be safe for concurrent access.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private SettingActivity activity;
    /**
     * Volatile because the dispatcher thread reads the delay that a test sets; it is 0 unless a
     * test raises it.
     */
    private volatile long delayMillis;

    @Before
    public void setUp() throws Exception {
        // Every request is recorded first, then answered by the end of its path.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                paths.add(path);
                // The APK answer is raw bytes with no JSON envelope.
                if (path.endsWith("/app.apk")) return new MockResponse().setBody(new Buffer().write(APK));
                // The header delay applies to every JSON answer, which lets a test act before the
                // data arrives.
                return new MockResponse().setHeadersDelay(delayMillis, TimeUnit.MILLISECONDS)
                        .setBody("{\"result\":1,\"msg\":\"" + message(path) + "\",\"data\":" + data(path) + "}");
            }
        });
        server.start();
        SettingPreference.clear();
        SettingPreference.setIp(server.url("/").toString().replaceAll("/$", ""));
        // Unlike the IP, the version-check URL keeps its trailing slash.
        SettingPreference.setVersionCheckUrl(server.url("/").toString());
        RetrofitClient.getInstance().setBaseUrl(SettingPreference.getBaseUrl());
        // Clears ApiServiceHolder's static instance, so no holder built against an earlier test's
        // server is reused.
        Field holder = ApiServiceHolder.class.getDeclaredField("instance");
        holder.setAccessible(true);
        holder.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Only the condition check carries a message; all other answers have an empty msg.
     */
    private static String message(String path) {
        return path.endsWith("checkcondition") ? "出品点与KDS方案配置正常" : "";
    }

    /**
     * Paths not matched here, such as the settings upload, get JSON null as data.
     */
    private String data(String path) {
        if (path.endsWith("regdev")) {
            return "{\"shopId\":12,\"shopName\":\"一号店\",\"protocolVersion\":\"1.1.6\",\"cookBoardVersion\":\"1.2.3\",\"cyVersion\":\"7.0.1\"}";
        } else if (path.endsWith("pointlist")) {
            return "{\"areaList\":[{\"areaId\":1,\"areaName\":\"大厅\"},{\"areaId\":2,\"areaName\":\"包间\"}],\"pointList\":["
                    + "{\"pointId\":11,\"pointCode\":\"A1\",\"pointName\":\"一号桌\",\"areaId\":1},"
                    + "{\"pointId\":12,\"pointCode\":\"A2\",\"pointName\":\"二号桌\",\"areaId\":1},"
                    + "{\"pointId\":21,\"pointCode\":\"B1\",\"pointName\":\"牡丹厅\",\"areaId\":2}]}";
        } else if (path.endsWith("kdsplanlist")) {
            return "{\"kdsPlanList\":[{\"id\":5,\"code\":\"K5\",\"name\":\"热菜\"},{\"id\":6,\"code\":\"K6\",\"name\":\"凉菜\"}]}";
        } else if (path.endsWith("checkCy7AppVersion")) {
            return "[{\"versionCode\":\"V1.8.0\",\"downloadUrl\":\"" + server.url("/download/app.apk") + "\"}]";
        }
        return "null";
    }

    /**
     * Same wait as in the board tests but with 20 ms sleeps: 200 rounds is at least 4 s.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A null intent opens the screen as a plain launch; setup runs it through create, start and
     * resume.
     */
    private void open(Intent intent) {
        activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openTab(int tabId) {
        open(null);
        click(tabId);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Areas, points and plans arrive asynchronously, so the wait covers both the adapter's count
     * and the rows being laid out.
     */
    private static RecyclerView list(View root, int id) throws InterruptedException {
        RecyclerView list = root.findViewById(id);
        idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    /**
     * findViewHolderForAdapterPosition only finds rows that are laid out, which list() waits for.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Dialogs are found by fragment tag once their fragment has been added.
     */
    private static View dialogView(FragmentActivity host, String tag) throws InterruptedException {
        idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return host.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void eachTabOpensFromItsTabText() throws Exception {
        open(null);
        int[] tabs = {R.id.tv_guest_binding, R.id.tv_item_setting, R.id.tv_exception_check, R.id.tv_remind,
                R.id.tv_about_device, R.id.tv_basic_setting};
        String[] fragments = {"GuestBindingFragment", "ItemSettingFragment", "ExceptionCheckFragment", "RemindFragment",
                "AboutDeviceFragment", "BasicSettingFragment"};
        // Each tap must show that tab's fragment and leave only that tab selected.
        for (int i = 0; i < tabs.length; i++) {
            click(tabs[i]);
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            assertEquals(fragments[i], shown.getTag());
            for (int tab : tabs) {
                assertEquals(tab == tabs[i], activity.findViewById(tab).isSelected());
            }
        }
    }

    @Test
    public void savingTheIpConnectsAndStoresTheShopAndVersions() throws Exception {
        // The stored IP points nowhere useful; the connection has to use the address typed into
        // the field.
        SettingPreference.setIp("127.0.0.1");
        open(null);
        ((EditText) activity.findViewById(R.id.et_ip)).setText(server.url("/").toString().replaceAll("/$", ""));
        click(R.id.btn_save_ip);
        // The toast comes only after registration answers, so the wait polls for it.
        idleUntil(() -> "连接成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("连接成功", ShadowToast.getTextOfLatestToast());
        assertEquals("一号店", SettingPreference.getShopName());
        assertEquals(12, SettingPreference.getShopId());
        assertEquals("1.1.6", SettingPreference.getProtocolVersion());
        assertEquals("1.2.3", SettingPreference.getCookBoardVersion());
        assertEquals("7.0.1", SettingPreference.getCyVersion());
    }

    @Test
    public void anEmptyShortOrOverlongPageTimeIsRefusedAndSixEmptySavesShowTheDemoSwitch() throws Exception {
        open(null);
        EditText pageTime = activity.findViewById(R.id.et_page_time);
        pageTime.setText("");
        click(R.id.btn_save_page_time);
        assertEquals("翻页时间不能为空", ShadowToast.getTextOfLatestToast());
        pageTime.setText("2");
        click(R.id.btn_save_page_time);
        assertEquals("翻页时间不能小于3秒", ShadowToast.getTextOfLatestToast());
        pageTime.setText("99999999999");
        click(R.id.btn_save_page_time);
        assertEquals("翻页时间格式不正确", ShadowToast.getTextOfLatestToast());
        // Stays at 10, the value after clear, because all three entries were refused.
        assertEquals(10, SettingPreference.getAutoPageTime());

        ((EditText) activity.findViewById(R.id.et_ip)).setText("");
        // Five saves with an empty IP leave the switch hidden; the sixth shows it, and the toast
        // counts down to 0.
        for (int i = 0; i < 5; i++) click(R.id.btn_save_ip);
        assertEquals(View.GONE, activity.findViewById(R.id.switch_demo_mode).getVisibility());
        click(R.id.btn_save_ip);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.switch_demo_mode).getVisibility());
        assertEquals("再按0次显示演示模式开关", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guestBindingLoadsAreasAndPointsAndSavesThePickedIds() throws Exception {
        openTab(R.id.tv_guest_binding);
        // The point list answer holds two areas and three points.
        RecyclerView areas = list(activity.getWindow().getDecorView(), R.id.area_list);
        RecyclerView points = list(activity.getWindow().getDecorView(), R.id.point_list);
        assertEquals(2, areas.getAdapter().getItemCount());
        assertEquals(3, points.getAdapter().getItemCount());

        // Picks point 11, switches to the second area, which holds only point 21, and picks that
        // too. The saved ids show that a pick survives an area change.
        clickRow(points, 0);
        clickRow(areas, 1);
        assertEquals(1, points.getAdapter().getItemCount());
        clickRow(points, 0);

        assertEquals(Arrays.asList(11L, 21L), SettingPreference.getGuestPointInfo());
    }

    @Test
    public void allPointsFollowsAllAreas() throws Exception {
        // A tap on all areas before the areas have arrived does nothing.
        delayMillis = 300;
        openTab(R.id.tv_guest_binding);
        click(R.id.all_areas);
        RecyclerView areas = list(activity.getWindow().getDecorView(), R.id.area_list);
        CheckBox allPoints = activity.findViewById(R.id.check_all_points);
        // The first area holds points 11 and 12, so checking all points saves exactly those.
        clickRow(areas, 0);
        click(R.id.check_all_points);
        assertEquals(Arrays.asList(11L, 12L), SettingPreference.getGuestPointInfo());

        // Selecting all areas clears the all-points box; checking it again then saves all three
        // points.
        click(R.id.all_areas);
        assertFalse(allPoints.isChecked());
        click(R.id.check_all_points);
        assertEquals(Arrays.asList(11L, 12L, 21L), SettingPreference.getGuestPointInfo());
    }

    @Test
    public void pickingAKdsPlanSavesItsIdAndPickingItAgainClearsIt() throws Exception {
        openTab(R.id.tv_item_setting);
        RecyclerView plans = list(activity.getWindow().getDecorView(), R.id.rv_item_setting_kds);
        assertEquals(2, plans.getAdapter().getItemCount());

        // Row 1 is the plan with id 6; a second tap on the same row stores 0.
        clickRow(plans, 1);
        assertEquals(6L, SettingPreference.getKDSInfo());
        assertTrue(((CheckBox) plans.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_check)).isChecked());
        clickRow(plans, 1);
        assertEquals(0L, SettingPreference.getKDSInfo());
    }

    @Test
    public void theRightListsOvertimeBoxFollowsTheRightListBox() throws Exception {
        openTab(R.id.tv_item_setting);
        CheckBox overtime = activity.findViewById(R.id.cb_item_right_over_time);
        // Checking the right-list box also checks and stores the overtime box, and unchecking it
        // clears both.
        click(R.id.cb_item_right);
        assertTrue(overtime.isChecked());
        assertTrue(SettingPreference.getShowRightOvertime());

        click(R.id.cb_item_right);
        assertFalse(overtime.isChecked());
        assertFalse(SettingPreference.getShowRightOvertime());
        assertFalse(SettingPreference.getShowRight());
    }

    @Test
    public void theExceptionCheckShowsTheServersMessage() throws Exception {
        openTab(R.id.tv_exception_check);
        // The toast shows the msg of the checkcondition answer.
        click(R.id.check_exception);
        idleUntil(() -> "出品点与KDS方案配置正常".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("出品点与KDS方案配置正常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewerVersionIsConfirmedDownloadedAndHandedToTheInstaller() throws Exception {
        openTab(R.id.tv_exception_check);
        // The version check returns V1.8.0 with a download URL on this server; the confirm dialog
        // lives in the tab fragment's child fragment manager.
        click(R.id.check_update);
        Fragment check = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        idleUntil(() -> check.getChildFragmentManager().findFragmentByTag("ConfirmCancelDialog") != null);
        View confirm = check.getChildFragmentManager().findFragmentByTag("ConfirmCancelDialog").getView();
        assertEquals("检测到有更高版本,是否更新。", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());

        // ConfParams keeps the folder of the first app in this JVM, while each test has its own files folder,
        // the one the FileProvider hands out from: link it there.
        File base = new File(activity.getFilesDir(), "tcsl_cy7_control");
        if (!base.exists()) Files.createSymbolicLink(base.toPath(), Paths.get(ConfParams.APP_BASE));
        confirm.findViewById(R.id.btn_confirm).performClick();
        // The install intent is started only after the download completes.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("cn.com.pelribex.chefkanban.fileProvider", install.getData().getAuthority());
        // The download is saved as control.apk in DIR_APK and must match the served bytes.
        assertArrayEquals(APK, Files.readAllBytes(new File(ConfParams.DIR_APK, "control.apk").toPath()));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void aColourPickedInTheDialogIsSavedForItsState() throws Exception {
        openTab(R.id.tv_remind);
        click(R.id.csp_chase);
        RecyclerView colours = list(dialogView(activity, "ColorSelectedDialog"), R.id.recycler_view);
        // The swatches lie the dimension's pixels apart, on a dense screen too.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.color_selected_space),
                colours.getChildAt(1).getLeft() - colours.getChildAt(0).getRight());
        // Here, picking row 2 stores index 3 for the chase state.
        clickRow(colours, 2);

        assertEquals(3, SettingPreference.getOrderHurryColorRecourse().getIndex());
        assertEquals(2131034210, SettingPreference.getOrderHurryColorRecourse().getColorBg());
    }

    @Test
    public void backWithTheServePlayerFlagSendsTheSettingsAndThenCloses() throws Exception {
        // With this flag set, back first uploads the settings and closes only after the answer.
        SettingPreference.setServePlayerUrlFlag(true);
        open(null);
        activity.onBackPressed();
        // Right after back, the activity is still open while the upload is pending.
        assertFalse(activity.isFinishing());
        idleUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        // The upload must have reached the settings path before the screen closed.
        assertTrue(paths.contains("/cy7/canyin/ordererreceive/androidbigscreen/updatesettings"));
    }

    @Test
    public void theBoardRecreatesAfterAGridChange() throws Exception {
        // Demo mode: the board binds no push or polling service and reads its data from the assets.
        SettingPreference.setDemoMode(true);
        // The board opens the settings screen; its recorded intent is reused so settings opens as
        // the board starts it.
        ActivityController<PointActivity> board = Robolectric.buildActivity(PointActivity.class).setup();
        Activity before = board.get();
        before.findViewById(R.id.btn_setting).performClick();
        Intent settings = shadowOf(before).getNextStartedActivityForResult().intent;
        open(settings);

        click(R.id.tv_row_count);
        View picker = dialogView(activity, "NumberRowChooseDialog");
        ((NumberPicker) picker.findViewById(R.id.number_picker)).setValue(4);
        picker.findViewById(R.id.btn_confirm).performClick();
        assertEquals("4", ((TextView) activity.findViewById(R.id.tv_row_count)).getText().toString());
        // Back closes settings; handing RESULT_OK to the board then makes it recreate with the new
        // grid.
        activity.onBackPressed();
        shadowOf(before).receiveResult(settings, Activity.RESULT_OK, null);
        idleUntil(() -> board.get() != before);

        assertEquals(4, SettingPreference.getPointModelRowCount());
        assertNotSame(before, board.get());
        // Destroys the board, which this test built itself.
        board.pause().stop().destroy();
    }
}
