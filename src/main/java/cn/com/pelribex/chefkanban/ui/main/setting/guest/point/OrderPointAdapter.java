/*
 * Binds each order point to an item_guest_detail row, filling five text fields from the bean:
 * code, area, name, type and sale type.
 */
package cn.com.pelribex.chefkanban.ui.main.setting.guest.point;

import android.content.Context;

import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.base.adapter.BaseListAdapter;
import cn.com.pelribex.chefkanban.base.adapter.CommonViewHolder;
import cn.com.pelribex.chefkanban.http.bean.data.OrderPointBean;

public class OrderPointAdapter extends BaseListAdapter<OrderPointBean> {


    public OrderPointAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_guest_detail;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, OrderPointBean item) {
        holder.setText(R.id.tv_orderpoint_code,item.getPointCode());
        holder.setText(R.id.tv_orderpoint_area,item.getAreaName());
        holder.setText(R.id.tv_name,item.getPointName());
        holder.setText(R.id.tv_orderpoint_type,item.getTypeName());
        holder.setText(R.id.tv_orderpoint_saleType,item.getSaleTypeName());
        // One flag, isAlreadyChecked, drives both the check box and the icon's selected state, so
        // after a bind the two agree.
        holder.setChecked(R.id.cb_orderpoint,item.isAlreadyChecked());
        holder.setSelected(R.id.iv_orderpoint,item.isAlreadyChecked());

    }
}
