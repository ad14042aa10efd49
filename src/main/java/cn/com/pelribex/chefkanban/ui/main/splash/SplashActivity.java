/*
 * Startup screen that leads to PointActivity once permissions, a server registration attempt and,
 * if needed, voice-file extraction are done. Control runs from onCreate through a 2-second delay,
 * the permission request, SplashViewModel.connectServer and then checkAppVersion. The view model
 * reports back through its connectFinished and voiceCopied LiveData, which this activity observes,
 * and both success paths end in enterPointActivity.
 */
package cn.com.pelribex.chefkanban.ui.main.splash;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.base.BaseBindingActivity;
import cn.com.pelribex.chefkanban.databinding.SplashBinding;
import cn.com.pelribex.chefkanban.ui.main.point.PointActivity;
import cn.com.pelribex.chefkanban.utils.ConfParams;
import cn.com.pelribex.chefkanban.utils.LogWriter;
import cn.com.pelribex.chefkanban.utils.PushConstants;
import cn.com.pelribex.chefkanban.utils.ScreenUtils;
import cn.com.pelribex.chefkanban.utils.SettingPreference;
import cn.com.pelribex.chefkanban.utils.TimeUtils;

import com.tcsl.logfeedback.LogFeedback;

public class SplashActivity extends BaseBindingActivity<SplashBinding, SplashViewModel> {

    @Override
    protected SplashViewModel createViewModel() {
        return ViewModelProviders.of(this).get(SplashViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the stored order MD5 to an empty string on every launch.
        SettingPreference.setOrderMd5("");
        TimeUtils.delFileOutOf3Days();
        // The permission prompt runs 2000 ms after creation, on the main thread, so the observers
        // registered below are in place well before any result can arrive.
        binding.rootView.postDelayed(this::requestPermissions, 2000);
        viewModel.voiceCopied.observe(this, this::onVoiceCopied);
        viewModel.connectFinished.observe(this, this::onConnectResult);
    }

    private void requestPermissions() {
        // RxPermissions.request emits a single Boolean that is true only when all three
        // permissions are granted.
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECEIVE_BOOT_COMPLETED).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPermissionResult);
    }

    private void onPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            viewModel.tipLiveData.setValue("权限获取成功");
            LogFeedback.init(getApplication(), ConfParams.LOG_PATH, 5);
            viewModel.connectServer();
        } else {
            // On refusal the screen stays on the failure tip; nothing here asks again or moves on.
            viewModel.tipLiveData.setValue("权限获取失败");
        }
    }

    private void onVoiceCopied(Boolean value) {
        enterPointActivity();
    }

    private void onConnectResult(Boolean connectFinished) {
        // The Boolean is ignored: connectServer posts true after success, after an error and when
        // no server IP is set, so the version check always follows.
        checkAppVersion();
    }

    /**
     * A mismatch, including an empty stored version, re-extracts the voice files.
     * enterPointActivity is then reached through onVoiceCopied.
     */
    private void checkAppVersion() {
        String lastAppVersion = SettingPreference.getAppVersionName();
        String currentAppVersion = "1.7.0";
        if (lastAppVersion.equals(currentAppVersion)) {
            enterPointActivity();
        } else {
            viewModel.copyVoice(this);
        }
    }

    private void enterPointActivity() {
        LogWriter.getInstance().log("getScreenWidth-->" + ScreenUtils.getScreenWidth());
        LogWriter.getInstance().log("getScreenHeight-->" + ScreenUtils.getScreenHeight());
        // Copies the protocol version that a successful connectServer saved into the shared
        // PushConstants field before the next screen starts.
        PushConstants.currentProtocolVersion = SettingPreference.getProtocolVersion();
        LogWriter.getInstance().log(PushConstants.mainBottomTitle);
        Intent intent = new Intent(this, PointActivity.class);
        startActivity(intent);
        // finish drops the splash from the back stack, so Back from PointActivity does not return
        // here.
        finish();
    }
}
