/*
 * Binds each KdsBean to a row of the KDS setting list: code, name and brand name fill three text
 * views, and its alreadySelected flag sets both the row's selected state and its check box. One
 * adapter-wide flag decides whether rows take clicks.
 */
package cn.com.pelribex.chefkanban.ui.main.setting.item.adapter;

import android.content.Context;

import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.base.adapter.BaseListAdapter;
import cn.com.pelribex.chefkanban.base.adapter.CommonViewHolder;
import cn.com.pelribex.chefkanban.http.bean.data.KdsBean;

public class KdsItemAdapter extends BaseListAdapter<KdsBean> {

    /**
     * Read only in bindItem, so a change reaches rows as they are next bound. Defaults to false.
     */
    private boolean itemClickable;

    public KdsItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder viewHolder, KdsBean item) {
        viewHolder.setText(R.id.item_tv_status,item.getCode());
        viewHolder.setText(R.id.item_title_name,item.getName());
        viewHolder.setText(R.id.item_tv_restaurant_name,item.getBrandName());
        viewHolder.setSelected(R.id.item_layout,item.isAlreadySelected());
        viewHolder.setChecked(R.id.item_check,item.isAlreadySelected());
        viewHolder.getItemView().setClickable(itemClickable);
    }

    /**
     * Whether a touch on a row picks it.
     */
    public void setItemClickable(boolean itemClickable) {
        this.itemClickable = itemClickable;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_kds_setting;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it follows the slot rather than the item. When items
        // move, their ids change.
        return position;
    }


}
