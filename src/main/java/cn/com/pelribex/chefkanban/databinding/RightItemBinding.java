/*
 * Holds a right-list row's views, found by id when DataBinderMapper binds
 * item_point_tint_right_data: the card and its container, then the status, group-name,
 * call-up-time, name and count texts. Unlike the merged row in OrderItemBinding, it carries group,
 * time and count fields.
 */
package cn.com.pelribex.chefkanban.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.chefkanban.R;

/**
 * Binding of item_point_tint_right_data, a row of the right list.
 */
public class RightItemBinding extends LayoutBinding {
    public final CardView cardView;
    public final LinearLayout container;
    public final TextView statusView;
    public final TextView groupNameView;
    public final TextView callUpTimeView;
    public final TextView nameView;
    public final TextView countView;

    public RightItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        cardView = root.findViewById(R.id.card_view);
        container = root.findViewById(R.id.container);
        statusView = root.findViewById(R.id.status_view);
        groupNameView = root.findViewById(R.id.group_name_view);
        callUpTimeView = root.findViewById(R.id.call_up_time_view);
        nameView = root.findViewById(R.id.name_view);
        countView = root.findViewById(R.id.count_view);
    }
}
