/*
 * Base fragment that keeps the host context and activity, set in onAttach, and one lazily created
 * LoadingDialog reused by every showLoading. The dialog is shown through BaseDialogFragment.show
 * under the tag LoadingDialog, which re-shows an already added dialog instead of stacking copies.
 * It is hidden with dismissAllowingStateLoss, so hiding also works after the host has saved its
 * state.
 */
package cn.com.pelribex.chefkanban.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.com.pelribex.chefkanban.utils.Tip;

/**
 * Base类： fragment（不带Databing）
 */
public class BaseFragment extends Fragment {

    protected Context context;
    protected FragmentActivity activity;
    private LoadingDialog loadingDialog;

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    public void showMessage(String message, View.OnClickListener onClickListener){
    }

    protected void attachContext(Context context) {
        this.context = context;
        // The cast requires the host to be a FragmentActivity.
        activity = (FragmentActivity) context;
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getFragmentManager(), "LoadingDialog");
    }

    protected void showTip(String message) {
        Tip.showShort(message);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachContext(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 (M) this overload sets the fields; from M on, the Context overload sets
        // them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            attachContext(activity);
        }
    }
}
