/*
 * Base for data-binding RecyclerView adapters. It owns the item list, and on each bind it fetches
 * the row's binding from the item view, passes it with the position and item to bindItem, then
 * flushes pending bindings. Subclasses create the holders, whose views must come from a
 * data-binding inflate, or getBinding finds no binding.
 */
package cn.com.pelribex.chefkanban.base.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 包裹了Databinding的BaseAdapter
 *  1、统一持有context
 *  2、数据绑定由BaseBindingAdapter持有holder绑定
 */

public abstract class BaseBindingAdapter<T, K extends ViewDataBinding> extends RecyclerView.Adapter<BindingViewHolder<K>> {
    protected Context context;
    protected List<T> items;

    public BaseBindingAdapter(Context context) {
        items = new ArrayList<>();
        this.context = context;
    }

    //抽象父类使用泛型实现任意表层数据，
    protected abstract void bindItem(K binding, int position, T item);

    public void replaceItems(List<T> items) {
        if (this.items != null) {
            // Clears and notifies only when the list already holds items; the new items are then
            // appended and a second notify rebinds the rows.
            if (this.items.size() > 0) {
                this.items.clear();
                notifyDataSetChanged();
            }

        }
        this.items.addAll(items);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    protected K getBinding(RecyclerView.ViewHolder holder) {
        return DataBindingUtil.getBinding(holder.itemView);
    }

    public T getItem(int position) {
        // An out-of-range position gives null, which onBindViewHolder treats as nothing to bind.
        if (items != null && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<K> holder, int position) {
        K binding = getBinding(holder);
        T item = getItem(position);
        if (item != null) {
            bindItem(binding, position, item);
        }
        // Applies the bound values now, so the row is measured with its content in this layout
        // pass rather than on the next frame.
        binding.executePendingBindings();
    }

}
