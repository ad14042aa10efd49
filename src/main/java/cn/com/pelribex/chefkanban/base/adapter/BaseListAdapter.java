/*
 * Base RecyclerView adapter for single-layout lists bound by hand through CommonViewHolder.
 * onCreateViewHolder inflates getLayoutId() and gives each holder a click listener, and
 * onBindViewHolder passes the item at the position to bindItem. setItems keeps the caller's list
 * by reference, so edits made to it in place show after refresh, refreshItem or updateItem. Before
 * setItems is called, the count is 0.
 */
package cn.com.pelribex.chefkanban.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    protected Context context;
    private LayoutInflater inflater;

    protected int selectedPosition;

    protected List<T> items;  //数据源
    private OnItemClickListener<T> listener;  //item监听器

    public BaseListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    //inflateView
    private View inflateView(int id, ViewGroup parent) {
        return inflater.inflate(id, parent, false);
    }

    //当 ViewHolder 创建的时候这个 view 也获得了一个单击监听器
    private CommonViewHolder createViewHolder(View view) {
        final CommonViewHolder holder = new CommonViewHolder(view); //点击事件，更新position
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not when the holder is created, because
                // holders are recycled. NO_POSITION occurs while the row is being removed or just
                // after the data changed, and such taps are dropped.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // Recorded before and regardless of the listener; rows are not rebound here,
                    // so a highlight based on it shows only after refresh or refreshItem.
                    selectedPosition = position;
                    if (listener != null) {
                        listener.onItemClick(holder, items.get(position), position);
                    }
                }
            }
        });
        return holder;
    }

    //创建ViewHolder，简化代码
    private CommonViewHolder createHolder(ViewGroup parent, int resId) {
        return createViewHolder(inflateView(resId, parent));
    }

    //抽象类实现布局id；
    protected abstract int getLayoutId();

    //抽象类加载item；
    protected abstract void bindItem(CommonViewHolder holder, T t);

    public List<T> getItems() {
        // Returns a new empty list while items is null, so getItemCount gives 0 before setItems;
        // that empty list is not stored.
        return items == null ? new ArrayList<T>() : items;
    }

    public void setItems(final List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row, e.g. after the items' flags changed in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public void updateItem(int position, T item) {
        // The position must be within 0 to size-1, or List.set throws IndexOutOfBoundsException.
        items.set(position, item);
        notifyItemChanged(position);
    }

    public void setOnItemClickListener(final OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        bindItem(holder, items.get(position));
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, getLayoutId());
    }

    @Override
    public int getItemCount() {
        return getItems() == null ? 0 : getItems().size();
    }


}
