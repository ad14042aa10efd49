/*
 * Hosts the point screen and connects it to one of two background sources. Outside demo mode,
 * protocol versions above 3 bind the push service, which opens its socket once connected, and
 * older versions bind the order service, which restarts its polling. RxBus PushData events with
 * index 1 or 2 drive the connection status row, and all others go to the view model. View-model
 * LiveData feeds the title, the summary and the voice URL queue played by the video player.
 * Returning from settings either rebuilds the screen or reloads data or voice settings, depending
 * on what changed.
 */
package cn.com.pelribex.chefkanban.ui.main.point;

import android.arch.lifecycle.ViewModelProviders;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;

import io.reactivex.disposables.Disposable;

import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.databinding.ActivityPointBinding;
import cn.com.pelribex.chefkanban.base.BaseBindingActivity;
import cn.com.pelribex.chefkanban.http.bean.data.PushData;
import cn.com.pelribex.chefkanban.ui.common.TempGetOrderService;
import cn.com.pelribex.chefkanban.ui.main.point.fragment.PointTwoFragment;
import cn.com.pelribex.chefkanban.ui.main.setting.SettingActivity;
import cn.com.pelribex.chefkanban.utils.Constants;
import cn.com.pelribex.chefkanban.utils.CookBoardVersion;
import cn.com.pelribex.chefkanban.utils.ListUtil;
import cn.com.pelribex.chefkanban.utils.LogWriter;
import cn.com.pelribex.chefkanban.utils.ProtocalVersion;
import cn.com.pelribex.chefkanban.utils.RxBus;
import cn.com.pelribex.chefkanban.utils.SettingPreference;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import java.util.LinkedList;
import java.util.List;

public class PointActivity extends BaseBindingActivity<ActivityPointBinding, PointViewModel> {
    private PushServiceConnection pushConnection;
    private OrderServiceConnection orderConnection;
    /**
     * Set when the service connects and null until then, so releaseServices skips a service whose
     * connection has not arrived.
     */
    private GetPushDataService.ServiceBinder pushBinder;
    private TempGetOrderService.LocalBinder orderBinder;
    /**
     * RxBus subscription made in onCreate and disposed in onDestroy.
     */
    private Disposable pushSubscription;
    private PointTwoFragment pointFragment;
    /**
     * Voice URL queue shared with the video player. It is created in onCreate before the view
     * model is observed, because appendUrls adds to it; playVideoList replaces it with the list
     * the player hands back.
     */
    private LinkedList<String> urlList;
    /**
     * Set when the push service reports a reconnect and cleared when configLoaded emits. While it
     * is set, a connected notice reloads the config and point info.
     */
    private boolean reconnecting;
    /**
     * Starts at zero, so the first back press always shows the toast.
     */
    private long lastBackPressTime = 0L;
    /**
     * Results of bindService; onDestroy undoes only a bind that succeeded.
     */
    private boolean pushBound;
    private boolean orderBound;
    private final int settingsRequestCode = 2;

    private void subscribePushData() {
        // Every PushData send from the push service arrives in onPushData; the subscription is
        // kept so onDestroy can end it.
        pushSubscription = RxBus.getInstance().subscribe(PushData.class, pushData->onPushData(pushData));
    }

    private void bindListeners(){
        binding.btnSetting.setOnClickListener(v->onSettingsClick(v));

        binding.btnRefresh.setOnClickListener(v->onRefreshClick(v));

        // The status row starts visible only where the push service, which later hides it, is
        // used: not in demo mode, which binds no service.
        if (ProtocalVersion.isBeyond3() && !SettingPreference.isDemoMode()) {
            binding.ivConnectState.setVisibility(View.VISIBLE);
            binding.tvConnectState.setVisibility(View.VISIBLE);
            binding.ivConnectState.setSelected(false);
            binding.tvConnectState.setText("后台推送正在连接。。。");
        }

        // When playback completes, the player calls back with a URL list, which playVideoList
        // restarts from its head.
        binding.videoPlayer.setVideoCompleted(this::playVideoList);

        binding.btnPrev.setOnClickListener(v->onPrevClick(v));

        binding.btnNext.setOnClickListener(v->onNextClick(v));
    }

    private void updateAutoPageVisibility() {
        // With auto paging on, the manual page buttons are hidden.
        boolean gone = SettingPreference.isAutoPage();
        binding.btnPrev.setVisibility(gone ? View.GONE : View.VISIBLE);
        binding.btnNext.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    private void observeViewModel() {
        viewModel.getTimeText().observe(this, this::showTitle);
        // New voice URLs from the view model are queued on the player.
        viewModel.speechTexts.observe(this, this::appendUrls);

        // The summary line is shown and fed only above cook board version 1; otherwise it is
        // hidden and never observed.
        if (CookBoardVersion.isBeyond1()) {
            binding.tvSummary.setVisibility(View.VISIBLE);
            viewModel.summaryText.observe(this, this::showSubtitle);
        } else {
            binding.tvSummary.setVisibility(View.GONE);
        }
        // configLoaded ends the reconnect state that a status index 2 started.
        viewModel.configLoaded.observe(this, this::onReconnectHandled);
    }

    private void bindPushService() {
        pushConnection = new PushServiceConnection();
        // The bind result is kept so onDestroy unbinds only what was bound; BIND_AUTO_CREATE
        // creates the service if it is not running.
        pushBound = bindService(new Intent(this, GetPushDataService.class), pushConnection, Context.BIND_AUTO_CREATE);
    }

    private void addPointFragment() {
        pointFragment = new PointTwoFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_layout, pointFragment, "PointTwoFragment")
                .commit();

        // The fragment reports its page text, which is shown in the footer.
        pointFragment.setPageListener(pages->{
                    showFooter(pages);
                });
    }

    private void bindOrderService() {
        orderConnection = new OrderServiceConnection();
        orderBound = bindService(new Intent(this, TempGetOrderService.class), orderConnection, Context.BIND_AUTO_CREATE);
    }

    private void onPushData(PushData pushData) throws Exception {
        // Indexes 1 and 2 are connection notices from the push service; any other index carries
        // data for the view model.
        int index = pushData.getDataIndex();
        switch (index) {
            case 1:
                // The push service sends index 1 for every text frame, so this case runs often.
                // The reload happens only while reconnecting, and it repeats on each frame until
                // configLoaded clears the flag.
                binding.ivConnectState.setVisibility(View.GONE);
                binding.tvConnectState.setVisibility(View.GONE);
                binding.ivConnectState.setSelected(true);
                binding.tvConnectState.setText("后台推送已连接");
                if (reconnecting) {
                    viewModel.loadServeConfig();
                    viewModel.syncPointInfo();
                }
                break;
            case 2:
                // Marks that the next connected notice must reload the config and point info.
                reconnecting = true;
                binding.ivConnectState.setVisibility(View.VISIBLE);
                binding.tvConnectState.setVisibility(View.VISIBLE);
                binding.ivConnectState.setSelected(false);
                binding.tvConnectState.setText("后台推送正在连接。。。");
                break;
            default:
                viewModel.onPushData(pushData);
                break;
        }
    }

    private void onSettingsClick(View v) {
        launchActivityForResult(SettingActivity.class, settingsRequestCode);
    }

    private void onRefreshClick(View v) {
        LogWriter.getInstance().log("手动刷新操作");
        viewModel.forceLoadPoints();
    }

    private void playVideoList(final LinkedList<String> urls) {
        // Nothing happens unless ListUtil reports the list as non-empty.
        if (ListUtil.isNotEmpty(urls)) {
            String firstUrl = urls.peek();
            binding.videoPlayer.setUrlList(urls);
            // The list handed back becomes the queue, so later appendUrls calls add to the same
            // list the player holds.
            urlList = urls;
            binding.videoPlayer.setUp(firstUrl, "语音", 0,JZMediaSystem.class);
            binding.videoPlayer.startVideo();
        }
    }

    private void onPrevClick(View v) {
        if(pointFragment!=null){
            pointFragment.prevPage();
        }


    }

    private void onNextClick(View v) {
        if(pointFragment!=null){

            pointFragment.nextPage();
        }

    }

    private void showTitle(final String s) {
        binding.tvTitle.setText(s);
    }

    private void appendUrls(final List<String> urls) {
        // An empty queue starts playback from the first new URL. Otherwise the URLs are only
        // appended and the player's list is updated. Example: queue [a] plus [b, c] gives [a, b,
        // c], and a keeps playing.
        if (ListUtil.isEmpty(urlList)) {
            this.urlList.addAll(urls);

            String firstUrl = urlList.peek();
            binding.videoPlayer.setUrlList(urlList);
            binding.videoPlayer.setUp(firstUrl, "语音", 0,JZMediaSystem.class);
            binding.videoPlayer.startVideo();
        } else {
            this.urlList.addAll(urls);
            binding.videoPlayer.setUrlList(urlList);
        }
    }

    private void showSubtitle(final String s) {
        binding.tvSummary.setText(s);
    }

    private void onReconnectHandled(final Boolean b) {
        reconnecting = false;
    }

    private void showFooter(final String s) {
        binding.tvPage.setText(s);
    }

    private void applyStyle() {
        // Style 1 uses the white text colour and the plain corner drawables; any other value uses
        // the grey text colour and the white-variant drawables.
        if (Constants.styleStatus == 1) {
            binding.layoutRoot.setBackgroundColor(getResources().getColor(R.color.color444380));
            binding.tvVersion.setTextColor(getResources().getColor(R.color.colorFFFFFF));
            binding.tvSummary.setTextColor(getResources().getColor(R.color.colorFFFFFF));
            binding.tvConnectState.setTextColor(getResources().getColor(R.color.colorFFFFFF));
            binding.tvCaption.setTextColor(getResources().getColor(R.color.colorFFFFFF));
            binding.tvDetail.setTextColor(getResources().getColor(R.color.colorFFFFFF));
            binding.tvPage.setTextColor(getResources().getColor(R.color.colorFFFFFF));
            binding.tvTitle.setTextColor(getResources().getColor(R.color.colorFFFFFF));
            binding.btnNext.setBackgroundResource(R.drawable.shap_pressed_corner5);
            binding.btnPrev.setBackgroundResource(R.drawable.shap_pressed_corner5);
            binding.btnRefresh.setBackgroundResource(R.drawable.shap_pressed_corner5);
            binding.btnSetting.setBackgroundResource(R.drawable.shap_pressed_corner5);
        } else {
            binding.tvPage.setTextColor(getResources().getColor(R.color.color666666));
            binding.tvConnectState.setTextColor(getResources().getColor(R.color.color666666));
            binding.tvCaption.setTextColor(getResources().getColor(R.color.color666666));
            binding.tvDetail.setTextColor(getResources().getColor(R.color.color666666));
            binding.tvVersion.setTextColor(getResources().getColor(R.color.color666666));
            binding.tvSummary.setTextColor(getResources().getColor(R.color.color666666));
            binding.tvTitle.setTextColor(getResources().getColor(R.color.color666666));
            binding.layoutRoot.setBackgroundColor(getResources().getColor(R.color.color2E2D55));
            binding.btnNext.setBackgroundResource(R.drawable.shap_pressed_corner5_white);
            binding.btnPrev.setBackgroundResource(R.drawable.shap_pressed_corner5_white);
            binding.btnRefresh.setBackgroundResource(R.drawable.shap_pressed_corner5_white);
            binding.btnSetting.setBackgroundResource(R.drawable.shap_pressed_corner5_white);
        }

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If several settings changed, only the first matching check runs, in this order: point
        // config, then data, then voice config.
        if (requestCode == settingsRequestCode) {
            if (PointSettingsLoader.hasPointConfigChanged()) {
                // A point config change rebuilds the screen. The services stop work, the stored
                // order code is cleared so the next point info is not skipped as unchanged, and
                // the view model releases its resources. recreate then runs onDestroy, which
                // unbinds, and onCreate, which binds again.
                releaseServices();
                SettingPreference.setOrderMd5("");
                viewModel.releaseResources();
                recreate();
            } else if (PointSettingsLoader.hasDataChanged()) onDataChanged();
            else if (PointSettingsLoader.hasVoiceConfigChanged()) onVoiceConfigChanged();
        }
    }

    @Override
    protected PointViewModel createViewModel() {
        return ViewModelProviders.of(this).get(PointViewModel.class);
    }

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // Example: a press at 0 ms shows the toast, and another at 1500 ms exits. A press at 2500
        // ms would instead show the toast again and restart the window.
        if (now - lastBackPressTime > 2000L) {
            showToast("再按一次退出程序");
            lastBackPressTime = now;
        } else {
            // Services are told to stop before the activity finishes; unbinding follows in
            // onDestroy.
            releaseServices();
            Jzvd.releaseAllVideos();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The push and order services are exclusive, chosen by protocol version above 3, and demo
        // mode binds neither.
        viewModel.loadServeConfig();
        if (!SettingPreference.isDemoMode()) {

            if (ProtocalVersion.isBeyond3()) {
                bindPushService();
            } else {
                bindOrderService();
            }
        }
        PointSettingsLoader.loadSettings();

        binding.tvVersion.setText("厨师看板-1.7.0");
        addPointFragment();
        PointSettingsLoader.setViewMargins(binding.layoutContent, 0, 4, 0, 4);
        urlList = new LinkedList<>();
        PointSettingsLoader.applyTheme(this);

        viewModel.initialize();
        observeViewModel();
        bindListeners();
        updateAutoPageVisibility();
        subscribePushData();
        if (SettingPreference.isDemoMode()) binding.tvDemoMode.setVisibility(View.VISIBLE);
        else binding.tvDemoMode.setVisibility(View.GONE);
        viewModel.setContext(this);
        // Runs last, after applyTheme, so its colours are the last ones set here on these views.
        applyStyle();
    }

    /**
     * Stops work in whichever service has connected, without unbinding; the bindings are dropped
     * only in onDestroy.
     */
    private void releaseServices() {
        if (orderBinder != null) orderBinder.getService().stopPolling();
        if (pushBinder != null) pushBinder.getService().stopPushing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding is guarded by the bind result, because unbinding a connection that was never
        // bound throws.
        if (pushBound) {
            unbindService(pushConnection);
            pushBound = false;
        }
        if (orderBound) {
            unbindService(orderConnection);
            orderBound = false;
        }
        if (pushSubscription != null) pushSubscription.dispose();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Either key opens the settings screen, and the key event still goes on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_MENU) {
            // onActivityResult handles this result as it does the settings button's.
            startActivityForResult(new Intent(PointActivity.this, SettingActivity.class), settingsRequestCode);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onDataChanged() {
        // A data change reloads the flags and settings, then syncs point info through the view
        // model without recreating the screen.
        PointSettingsLoader.updateVoicePlayFlags();
        PointSettingsLoader.loadSettings();
        viewModel.syncPointInfo();
    }

    private void onVoiceConfigChanged() {
        // A voice config change also refreshes the page buttons, then reloads the cached points
        // instead of syncing.
        updateAutoPageVisibility();
        PointSettingsLoader.updateVoicePlayFlags();
        PointSettingsLoader.loadSettings();
        viewModel.reloadCachedPoints();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.point_activity;
    }

    class PushServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            // The cast holds because the service returns its local binder in this process. The
            // socket connects as soon as the binding completes.
            pushBinder = (GetPushDataService.ServiceBinder) service;
            pushBinder.getService().connectWebSocket();
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
        }
    }

    class OrderServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            orderBinder = (TempGetOrderService.LocalBinder) service;
            // Polling restarts each time this connection arrives.
            orderBinder.getService().restartPolling();
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
        }
    }
}
