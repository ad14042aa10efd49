/*
 * Holds the right list's views, found by id: top and bottom bar texts around a recycler view, and
 * a title text that setText fills.
 */
package cn.com.pelribex.chefkanban.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.chefkanban.R;

/**
 * Binding of point_two_right_item_fragment: the right list between its two page bars, with the
 * page text as its title.
 */
public class ListTitleBinding extends LayoutBinding {
    public final TextView topBar;
    public final TextView titleView;
    public final RecyclerView itemList;
    public final TextView bottomBar;

    public ListTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        topBar = root.findViewById(R.id.top_bar);
        titleView = root.findViewById(R.id.title_view);
        itemList = root.findViewById(R.id.item_list);
        bottomBar = root.findViewById(R.id.bottom_bar);
    }

    public static ListTitleBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching. DataBinderMapper builds this class for
        // point_two_right_item_fragment.
        return DataBindingUtil.inflate(inflater, R.layout.point_two_right_item_fragment, null, false);
    }

    /**
     * The page text, shown as the title.
     */
    public void setText(String text) {
        // Writes straight to titleView and leaves topBar and bottomBar untouched.
        titleView.setText(text);
    }
}
