/*
 * Holds the colour-picker dialog's one recycler view, found by id when DataBinderMapper binds
 * dialog_color_selected.
 */
package cn.com.pelribex.chefkanban.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.chefkanban.R;

/**
 * Binding of dialog_color_selected: the colour picker's grid.
 */
public class RecyclerListBinding extends LayoutBinding {
    public final RecyclerView recyclerView;

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller attaches the root.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_color_selected, null, false);
    }
}
