/*
 * Binds each area point to an item_guest_group row, showing its area name and mirroring its
 * selection flag as the icon's selected state.
 */
package cn.com.pelribex.chefkanban.ui.main.setting.guest.point;

import android.content.Context;

import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.base.adapter.BaseListAdapter;
import cn.com.pelribex.chefkanban.base.adapter.CommonViewHolder;
import cn.com.pelribex.chefkanban.http.bean.data.AreaPointBean;

public class AreaPointAdapter extends BaseListAdapter<AreaPointBean> {

    public AreaPointAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_guest_group;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, AreaPointBean item) {
        holder.setText(R.id.tv_name,item.getAreaName());
        // The flag is read on each bind, so a change to it shows once the row is bound again.
        holder.setSelected(R.id.iv_areapoint,item.isAlreadySelected());

    }
}
