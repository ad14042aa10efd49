package cn.com.pelribex.chefkanban.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Base类：带Databding 的dialog
 */
public abstract class BaseDialogFragment<T extends ViewDataBinding> extends DialogFragment {

    protected Context context;
    protected FragmentActivity activity;
    protected T binding;
    /**
     * Defaults to false, so the dialog is not cancelable unless setCancelableState(true) is
     * called.
     */
    private boolean cancelable;

    protected abstract T createBinding(LayoutInflater inflater);

    protected abstract void initView();

    /**
     * The host must be a FragmentActivity, or the cast throws ClassCastException.
     */
    protected void attachContext(Context context) {
        this.context = context;
        activity = (FragmentActivity) context;
    }

    /**
     * Takes effect only if called before the view is created, where it is applied.
     */
    public void setCancelableState(boolean cancelable) {
        this.cancelable = cancelable;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachContext(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去除Dialog头
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        context = getContext();
        binding = createBinding(inflater);

        setCancelable(cancelable);

        initView();

        return binding.getRoot();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        // Adds the fragment only when this instance isn't added and no fragment holds the tag.
        // Another fragment holding the tag, e.g. one restored after the host was recreated, is
        // replaced by this instance, which its owner can then hide. An added instance is shown
        // again, so repeated calls don't stack copies.
        Fragment holder = manager.findFragmentByTag(tag);
        if (!isAdded() && holder == null) {
            ft.add(this, tag);
        } else if (!isAdded()) {
            ft.remove(holder).add(this, tag);
        } else {
            ft.show(this);
        }
        // Allowing state loss lets show run even after the host state was saved.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and above, onAttach(Context) has already set the context.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            attachContext(activity);
        }
    }
}
