/*
 * Receives a row tap from BaseListAdapter with the holder, the item and its adapter position.
 */
package cn.com.pelribex.chefkanban.base.adapter;

public interface OnItemClickListener<T> {
    void onItemClick(CommonViewHolder holder, T t, int position);
}
