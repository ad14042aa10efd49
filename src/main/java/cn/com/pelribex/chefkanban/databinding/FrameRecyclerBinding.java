/*
 * Holds the board fragment's views, each found by id once: the recycler view of cards, the
 * action-bar text view and the frame that receives the right list.
 */
package cn.com.pelribex.chefkanban.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.pelribex.chefkanban.R;

/**
 * Binding of point_two_fragment: the card grid, its empty-state bar and the right list's frame.
 */
public class FrameRecyclerBinding extends LayoutBinding {
    public final RecyclerView list;
    public final TextView actionBar;
    public final FrameLayout container;

    public FrameRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        list = root.findViewById(R.id.list);
        actionBar = root.findViewById(R.id.action_bar);
        container = root.findViewById(R.id.container);
    }

    public static FrameRecyclerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root to its
        // container. DataBindingUtil gets this class from DataBinderMapper's point_two_fragment
        // case.
        return DataBindingUtil.inflate(inflater, R.layout.point_two_fragment, null, false);
    }
}
