package cn.com.pelribex.chefkanban.base.adapter;

/**
 * Callback for binding one item, given its holder and position.
 */
public interface BindingItemListener<T> {
    void onItemBind(BindingViewHolder holder, T t,int position);
}
