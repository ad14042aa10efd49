/*
 * Settings screen for diagnostics. It lets the user run a server-side condition check, turn local
 * logging on or off and upload the logs, and look for a newer app version. Clicks are forwarded to
 * ExceptionCheckViewModel. The version result comes back through its versionList LiveData and
 * leads to a confirm dialog, then a download dialog, then the system package installer. The
 * logging switch is read from and written to SettingPreference, and the upload button is enabled
 * only while that switch is on.
 */
package cn.com.pelribex.chefkanban.ui.main.setting.check;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import app.version.AppData;

import com.jakewharton.rxbinding2.view.RxView;

import cn.com.pelribex.chefkanban.base.BaseBindingFragment;
import cn.com.pelribex.chefkanban.databinding.ExceptionCheckBinding;
import cn.com.pelribex.chefkanban.down.DownLoadDialog;
import cn.com.pelribex.chefkanban.down.DownloadListener;
import cn.com.pelribex.chefkanban.utils.ProtocalVersion;
import cn.com.pelribex.chefkanban.utils.SettingPreference;
import cn.com.pelribex.chefkanban.views.ConfirmCancelDialog;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ExceptionCheckFragment extends BaseBindingFragment<ExceptionCheckBinding, ExceptionCheckViewModel> {
    @Override
    @SuppressLint("CheckResult")
    protected void initView() {
        //是否打开日志记录功能
        binding.switchLogging.setChecked(SettingPreference.isOpenLogging());
        binding.checkException.setOnClickListener(this::onCheckExceptionClick);
        binding.switchLogging.setOnCheckedChangeListener(this::onLoggingToggled);
        // The checked-change listener fires only on later changes, so the upload button's starting
        // state is copied from the switch here.
        binding.uploadLog.setEnabled(binding.switchLogging.isChecked());
        // throttleFirst lets the first tap through and drops further taps for three seconds, so a
        // burst of taps starts only one upload.
        RxView.clicks(binding.uploadLog)
                .throttleFirst(3, TimeUnit.SECONDS).subscribe(this::onUploadLogClick);
        binding.loggingRow.setOnClickListener(this::onLoggingRowClick);
        bindObservers();
    }

    @SuppressLint("CheckResult")
    private void bindObservers() {
        // The same three-second throttle keeps rapid taps from sending several version requests
        // and stacking several dialogs.
        RxView.clicks(binding.checkUpdate)
                .throttleFirst(3, TimeUnit.SECONDS).subscribe(this::onCheckUpdateClick);
        // Observing with the view lifecycle owner stops callbacks once the view is destroyed, so a
        // late response cannot reach a released binding.
        viewModel.versionList.observe(getViewLifecycleOwner(), this::onVersionInfoLoaded);
    }

    @Override
    protected ExceptionCheckViewModel createViewModel() {
        return ViewModelProviders.of(this).get(ExceptionCheckViewModel.class);
    }

    @Override
    protected ExceptionCheckBinding createBinding(LayoutInflater inflater) {
        return ExceptionCheckBinding.inflate(inflater);
    }

    private void onCheckUpdateClick(Object o) throws Exception {
        viewModel.fetchVersionList();
    }

    private void onVersionInfoLoaded(List<AppData> appData) {

        // The view model posts only non-empty lists, so index 0 always exists here; the first
        // entry is taken as the remote release.
        final AppData versionData = appData.get(0);

        // Normalises the remote string: for example "v1.8.0 " becomes "V1.8.0 ", then "1.8.0 ",
        // then "1.8.0".
        String remoteVersion = versionData.getVersionCode()
                .toUpperCase()
                .replace("V", "")
                .trim();

        // Compares against the fixed string "1.7.0". A true result offers the update, and false
        // shows the up-to-date message.
        boolean hasNewerVersion = ProtocalVersion.appCheckVersion(remoteVersion, "1.7.0");


        String info;
        int visibility = View.VISIBLE;
        if (hasNewerVersion) {
            info = "检测到有更高版本,是否更新。";
        } else {
            // GONE is handed to the dialog in the up-to-date case, while VISIBLE goes with the
            // update offer.
            visibility = View.GONE;
            info = "当前已是最新版本了";
        }

        final ConfirmCancelDialog dialog = ConfirmCancelDialog
                .newInstance(info, visibility);

        dialog.show(getChildFragmentManager(), "ConfirmCancelDialog");
        // The confirm callback captures this version entry and this dialog, so confirming starts
        // the download of its URL and closes the prompt.
        dialog.setOnConfirmListener(()->onUpdateConfirmed(versionData,dialog));
    }

    private void onUpdateConfirmed(AppData versionData, ConfirmCancelDialog dialog) {

        showDownloadDialog(versionData.getDownloadUrl());

        dialog.dismiss();
    }

    private void showDownloadDialog(String downloadUrl) {

        final DownLoadDialog downloadDialog = DownLoadDialog.newInstance(downloadUrl);
        // A finished download goes straight to installation, and a failure only closes the
        // download dialog.
        downloadDialog.setListener(new DownloadListener() {
            @Override
            public void onDownloaded(File file) {
                installApk(file);
            }

            @Override
            public void onFailed(String reason) {
                downloadDialog.dismiss();
            }
        });
        downloadDialog.show(getChildFragmentManager(), "DownLoadDialog");
    }

    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            uri = Uri.fromFile(file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // Older versions get the plain file URI; setFlags replaces any earlier flags, leaving
            // only NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }


    private void onCheckExceptionClick(View view) {
        viewModel.checkException();
    }

    /**
     * Only enables or disables the upload button; the stored logging preference is written in
     * onLoggingRowClick.
     */
    private void onLoggingToggled(CompoundButton compoundButton, boolean isChecked) {
        binding.uploadLog.setEnabled(isChecked);
    }

    private void onUploadLogClick(Object o) throws Exception {
        viewModel.uploadLogs();
    }

    private void onLoggingRowClick(View view) {
        // setChecked fires onLoggingToggled, so the upload button follows the switch; the new
        // state is then persisted.
        binding.switchLogging.setChecked(!binding.switchLogging.isChecked());
        SettingPreference.setOpenLogging(binding.switchLogging.isChecked());
    }
}
