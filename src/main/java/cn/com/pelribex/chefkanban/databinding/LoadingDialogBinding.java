/*
 * Binds the loading dialog's layout, which exposes no views, so the binding carries only the root
 * view.
 */
package cn.com.pelribex.chefkanban.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.chefkanban.R;

/**
 * Binding of dialog_loading.
 */
public class LoadingDialogBinding extends LayoutBinding {

    public LoadingDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static LoadingDialogBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the caller attaches the root.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_loading, null, false);
    }
}
