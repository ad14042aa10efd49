/*
 * Gives activities shared helpers: short toasts through Tip, one reusable loading dialog, a
 * one-button message dialog and a shortcut for starting an activity for a result.
 */
package cn.com.pelribex.chefkanban.base;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.com.pelribex.chefkanban.utils.Tip;

/**
 * Base类： activity（不带Databing）
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * One LoadingDialog is reused, as in BaseFragment.
     */
    private LoadingDialog loadingDialog;

    public void showToast(String message) {
        Tip.showShort(message);
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        // The same dialog instance is shown each time, under the tag "LoadingDialog" in this
        // activity's fragment manager.
        loadingDialog.show(getSupportFragmentManager(), "LoadingDialog");
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            // Allowing state loss lets the dialog close even after the activity has saved its
            // state. Before the first showLoading this does nothing.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * A dialog with the message; its button closes it and then runs the listener, if any.
     */
    public void showMessage(String message, View.OnClickListener onClickListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (onClickListener != null) {
                        // The listener takes a View, so the window's decor view is passed as the
                        // clicked view.
                        onClickListener.onClick(getWindow().getDecorView());
                    }
                })
                .show();
    }

    public void launchActivityForResult(Class<?> cls, int requestCode) {
        // The result comes back to onActivityResult with this requestCode.
        startActivityForResult(new Intent(this, cls), requestCode);
    }
}
