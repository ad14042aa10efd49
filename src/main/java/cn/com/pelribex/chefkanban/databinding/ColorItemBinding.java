/*
 * Holds the single view of a colour-picker swatch item, looked up once by id when DataBinderMapper
 * builds the binding for item_color_selected.
 */
package cn.com.pelribex.chefkanban.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import cn.com.pelribex.chefkanban.R;

/**
 * Binding of item_color_selected: one swatch of the colour picker.
 */
public class ColorItemBinding extends LayoutBinding {
    public final View colorView;

    public ColorItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        colorView = root.findViewById(R.id.color_view);
    }
}
