/*
 * Holder that wraps a binding's root view; adapters read the binding back through
 * DataBindingUtil.getBinding on itemView.
 */
package cn.com.pelribex.chefkanban.base.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private T binding;
    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
