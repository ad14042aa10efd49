/*
 * Shows a download progress dialog for one URL and reports the saved APK or an error to an
 * optional listener. newInstance stores the URL in the arguments, and initView reads it back,
 * binds a DownViewModel to the layout, observes its file and error LiveData and starts the
 * download. Either outcome calls the listener, if one was set with setListener, and then dismisses
 * the dialog.
 */
package cn.com.pelribex.chefkanban.down;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import cn.com.pelribex.chefkanban.base.BaseDialogFragment;
import cn.com.pelribex.chefkanban.databinding.DownProgressBinding;

import java.io.File;

public class DownLoadDialog extends BaseDialogFragment<DownProgressBinding> {

    private String url;
    private DownloadListener listener;

    private void notifySuccess(File apkFile) {
        if (listener != null) {
            listener.onDownloaded(apkFile);
        }
        dismiss();
    }

    private void notifyFailure(String message) {
        if (listener != null) {
            listener.onFailed(message);
        }
        dismiss();
    }

    public static DownLoadDialog newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        DownLoadDialog downLoadDialog = new DownLoadDialog();
        downLoadDialog.setArguments(args);
        return downLoadDialog;
    }

    @Override
    protected void initView() {
        // Expects the arguments bundle built by newInstance; a dialog created with the plain
        // constructor has none.
        url = getArguments().getString("url");
        DownViewModel viewModel = ViewModelProviders.of(this).get(DownViewModel.class);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        // The fragment is the lifecycle owner, so values arrive only while it is started; each
        // value causes one callback and a dismiss.
        viewModel.downloadedFile.observe(this, this::notifySuccess);
        viewModel.errorMessage.observe(this, this::notifyFailure);

        // An empty or null URL starts no request, so neither observer fires and nothing here
        // dismisses the dialog.
        if (!TextUtils.isEmpty(url)) {
            viewModel.download(url);
        }
    }


    @Override
    protected DownProgressBinding createBinding(LayoutInflater inflater) {
        return DownProgressBinding.inflate(inflater);
    }


    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replaces the window background with a transparent one, so only the inflated layout
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

}
