/*
 * Base for data-binding activities. onCreate sets the layout through DataBindingUtil, builds the
 * view model from the subclass, and routes its loading, tip, message and dialog LiveData to
 * BaseActivity's loading, toast and message helpers, with this activity as lifecycle owner. The
 * model also observes the activity lifecycle, and onDestroy clears its subscriptions.
 */
package cn.com.pelribex.chefkanban.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

/**
 * Base类： 带Databding 的activity
 */

public abstract class BaseBindingActivity<T extends ViewDataBinding, V extends BaseViewModel> extends BaseActivity {

    protected T binding;
    protected V viewModel;

    protected abstract int getLayoutId();

    protected abstract V createViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());

        // The binding exists before createViewModel runs, so the factory may use the inflated
        // views.
        viewModel = createViewModel();

        if (viewModel != null) {
            viewModel.loadingLiveData.observe(this, this::toggleLoading);
            viewModel.tipLiveData.observe(this, this::showTip);
            viewModel.messageLiveData.observe(this, this::showMessage);
            viewModel.dialogLiveData.observe(this, this::showErrorDialog);
            getLifecycle().addObserver(viewModel);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.dispose();
        }
    }

    private void showMessage(String message) {
        showMessage(message, null);
    }

    private void showErrorDialog(String message) {

        // An error dialog differs from a plain message only by its confirm action, which finishes
        // this activity.
        showMessage(message, this::onDialogConfirm);
    }

    private void onDialogConfirm(View view) {
        finish();
    }

    private void toggleLoading(Boolean flag) {
        // A true value shows the loading indicator and false hides it.
        if (flag) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    private void showTip(String message) {
        showToast(message);
    }

}
