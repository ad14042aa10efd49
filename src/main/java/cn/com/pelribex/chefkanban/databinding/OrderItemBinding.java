/*
 * Holds a merged right-list row's views, looked up once by id: the card, its root layout, and the
 * priority and name texts. DataBinderMapper builds it for item_point_tint_right_two_data; it has
 * no inflate helper.
 */
package cn.com.pelribex.chefkanban.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.chefkanban.R;

/**
 * Binding of item_point_tint_right_two_data, a row of the right list merged by food.
 */
public class OrderItemBinding extends LayoutBinding {
    public final CardView cardView;
    public final LinearLayout itemRoot;
    public final TextView tvPriority;
    public final TextView tvName;

    public OrderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        cardView = root.findViewById(R.id.card_view);
        itemRoot = root.findViewById(R.id.item_root);
        tvPriority = root.findViewById(R.id.tv_priority);
        tvName = root.findViewById(R.id.tv_name);
    }
}
