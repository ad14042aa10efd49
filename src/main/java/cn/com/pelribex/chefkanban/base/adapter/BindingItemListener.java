package cn.com.pelribex.chefkanban.base.adapter;

/**
 * Callback for a tap on one item, given its holder and position.
 */
public interface BindingItemListener<T> {
    void onItemClick(BindingViewHolder holder, T t,int position);
}
