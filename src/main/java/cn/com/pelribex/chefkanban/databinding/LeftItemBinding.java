/*
 * Holds a board card's views, looked up once by id when DataBinderMapper binds
 * item_point_tint_data. They are the card and its container, a table group with its group text,
 * the name, count, time and method texts, a table container, and the count and time labels. There
 * is no inflate helper; the binding is created through DataBindingUtil with that layout.
 */
package cn.com.pelribex.chefkanban.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.chefkanban.R;

/**
 * Binding of item_point_tint_data, a card of the board's grid.
 */
public class LeftItemBinding extends LayoutBinding {
    public final CardView cardView;
    public final LinearLayout container;
    public final LinearLayout tableGroup;
    public final TextView groupView;
    public final TextView nameView;
    public final TextView countView;
    public final TextView timeView;
    public final TextView methodView;
    public final LinearLayout tableView;
    /**
     * The labels are separate from countView and timeView, so a label and its value are set
     * independently.
     */
    public final TextView countLabel;
    public final TextView timeLabel;

    public LeftItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        cardView = root.findViewById(R.id.card_view);
        container = root.findViewById(R.id.container);
        tableGroup = root.findViewById(R.id.table_group);
        groupView = root.findViewById(R.id.group_view);
        nameView = root.findViewById(R.id.name_view);
        countView = root.findViewById(R.id.count_view);
        timeView = root.findViewById(R.id.time_view);
        methodView = root.findViewById(R.id.method_view);
        tableView = root.findViewById(R.id.table_view);
        countLabel = root.findViewById(R.id.count_label);
        timeLabel = root.findViewById(R.id.time_label);
    }
}
