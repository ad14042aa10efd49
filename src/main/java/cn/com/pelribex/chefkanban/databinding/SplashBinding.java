/*
 * Finds the splash screen's root_view text once, at construction, and keeps it as a final field,
 * which is null if the layout lacks that id.
 */
package cn.com.pelribex.chefkanban.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.chefkanban.R;

/**
 * Binding of splash_activity.
 */
public class SplashBinding extends LayoutBinding {
    public final TextView rootView;

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        rootView = root.findViewById(R.id.root_view);
    }
}
