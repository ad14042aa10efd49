/*
 * Shows ColorSelectedBean entries as color swatches through data binding, painting each row's view
 * with the bean's background resource. Each row's height is fixed when the row is created, using a
 * screen-based size. A click on a row goes through onItemClick to the one listener given to
 * setOnItemClickListener, which receives the holder, the bean and its adapter position. The
 * listener is read at click time, so it may be set before or after rows exist.
 */
package cn.com.pelribex.chefkanban.ui.main.setting.remind;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.base.adapter.BaseBindingAdapter;
import cn.com.pelribex.chefkanban.base.adapter.BindingItemListener;
import cn.com.pelribex.chefkanban.base.adapter.BindingViewHolder;
import cn.com.pelribex.chefkanban.databinding.ColorItemBinding;
import cn.com.pelribex.chefkanban.http.bean.data.ColorSelectedBean;
import cn.com.pelribex.chefkanban.utils.ScreenUtils;

public class ColorSelectedAdapter extends BaseBindingAdapter<ColorSelectedBean, ColorItemBinding> {

    private BindingItemListener<ColorSelectedBean> listener;

    public ColorSelectedAdapter(Context context) {
        super(context);
    }

    public static class ColorViewHolder extends BindingViewHolder<ColorItemBinding> {

        public ColorViewHolder(ColorItemBinding binding) {
            super(binding);

        }

    }

    /**
     * The position is read when the click happens rather than at bind time, so it matches the
     * item's current slot after inserts or removals. No listener means the click is ignored.
     */
    private void onItemClick(ColorViewHolder holder, View v) {
        if (listener != null) {
            int position = holder.getAdapterPosition();
            ColorSelectedBean item = items.get(position);
            listener.onItemClick(holder, item, position);
        }
    }

    @Override
    protected void bindItem(ColorItemBinding binding, int position, ColorSelectedBean item) {
        binding.colorView.setBackgroundResource(item.getColorBg());
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent without attaching gives the root layout params from the parent, which
        // the next line needs. The RecyclerView attaches the view itself.
        ColorItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),getLayoutId(), parent, false);
        // This overrides the height from the layout file with the value ScreenUtils returns for
        // the argument 3.
        binding.getRoot().getLayoutParams().height= ScreenUtils.getColorSelectedItemRealHeight(parent.getContext(),3);
        ColorViewHolder holder = new ColorViewHolder(binding);
        // Wired once per holder when it is created, not on each bind.
        binding.getRoot().setOnClickListener(v -> onItemClick(holder, v));
        return holder;

    }

    public void setOnItemClickListener(BindingItemListener<ColorSelectedBean> listener) {
        this.listener = listener;
    }

    protected int getLayoutId() {
        return R.layout.item_color_selected;
    }
}
