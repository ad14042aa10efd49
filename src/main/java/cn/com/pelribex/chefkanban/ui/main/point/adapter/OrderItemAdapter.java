/*
 * Binds order items (RightBean) into list rows whose height comes from the screen height, so a set
 * number of rows fits the screen. onCreateViewHolder inflates each row and fixes its height.
 * bindItem then fills in the dish name with its count, a priority badge whose colours and label
 * depend on the item's priority state, and a background chosen by the global
 * Constants.styleStatus. Badge colours come from shared static beans in PushConstants, and
 * applyPriorityColor can overwrite the text colour stored on those beans.
 */
package cn.com.pelribex.chefkanban.ui.main.point.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.base.adapter.BaseBindingAdapter;
import cn.com.pelribex.chefkanban.base.adapter.BindingViewHolder;
import cn.com.pelribex.chefkanban.databinding.OrderItemBinding;
import cn.com.pelribex.chefkanban.http.bean.data.ColorSelectedBean;
import cn.com.pelribex.chefkanban.http.bean.data.RightBean;
import cn.com.pelribex.chefkanban.utils.Constants;
import cn.com.pelribex.chefkanban.utils.FoodConstants;
import cn.com.pelribex.chefkanban.utils.PushConstants;
import cn.com.pelribex.chefkanban.utils.ScreenUtils;
import cn.com.pelribex.chefkanban.utils.TimeUtils;

public class OrderItemAdapter extends BaseBindingAdapter<RightBean, OrderItemBinding> {
    public OrderItemAdapter(Context context) {
        super(context);
    }

    /**
     * The row layout resource that onCreateViewHolder inflates.
     */
    protected int getLayoutId() {
        return R.layout.item_point_tint_right_two_data;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getLayoutId(), parent, false);
        // ScreenUtils derives the row height from the screen height and Constants.RIGHT_TWO_COUNT.
        int screenHeight = ScreenUtils.getScreenHeight(context);
        // 按屏幕高度计算每一项的高度
        int itemHeight = ScreenUtils.getItemHeightNew(context, screenHeight, Constants.RIGHT_TWO_COUNT);
        // Inflating with the parent (not attached) gives the root layout params of the parent's
        // type, so they exist here and only their height needs setting.
        binding.getRoot().getLayoutParams().height = itemHeight;
        return new ViewHolder(binding);
    }

    /**
     * 设置优先级颜色
     *
     * @param binding
     * @param colorSelectedBean
     */
    private void applyPriorityColor(OrderItemBinding binding, ColorSelectedBean colorSelectedBean) {
        binding.tvPriority.setBackgroundResource(colorSelectedBean.getColorBg());
        // For these two backgrounds the text colour on the bean is replaced with color222222
        // before it is applied. Because the bean is a shared static object, the new text colour
        // also stays for later binds.
        if (colorSelectedBean.getColorBg() == R.color.palette_12 || colorSelectedBean.getColorBg() == R.color.palette_21) {
            colorSelectedBean.setColorText(R.color.color222222);
        }
        binding.tvPriority.setTextColor(context.getResources().getColor(colorSelectedBean.getColorText()));
    }

    @Override
    protected void bindItem(OrderItemBinding binding, int position, RightBean model) {
        // CardView takes this radius in pixels, not dp.
        binding.cardView.setRadius(8);
        //菜品名称和数量
        binding.tvName.setText(model.getShowName() + "x".concat(model.getShowCount()));

        // Only overtime, hurry and warning set the badge. Any other state leaves the badge as the
        // recycled row last had it.
        if (model.getPriorityState() == FoodConstants.OVERTIME) {
            applyPriorityColor(binding, PushConstants.orderOvertimeColorRecourse);
            // Overtime label is "超" plus the minutes from showMinute(detailShowTime, 0); hurry
            // uses the hasten timestamp instead.
            binding.tvPriority.setText("超".concat(TimeUtils.showMinute(model.getDetailShowTime(), 0)));
        } else if (model.getPriorityState() == FoodConstants.HURRY) {
            applyPriorityColor(binding,PushConstants.orderHurryColorRecourse);
            binding.tvPriority.setText("催".concat(TimeUtils.showMinute(model.getHastenTimeForTimeStamp())));
        } else if (model.getPriorityState() == FoodConstants.WARNING) {
            applyPriorityColor(binding,PushConstants.orderEarlyWaringColorRecourse);
            binding.tvPriority.setText("预");
        }
        // A styleStatus of 1 gives a white row; any other value gives the red shape.
        if(Constants.styleStatus==1){
            binding.itemRoot.setBackgroundResource(R.drawable.shape_white);
        }else{
            binding.itemRoot.setBackgroundResource(R.drawable.shape_90red);
        }


    }

    public static class ViewHolder extends BindingViewHolder<OrderItemBinding> {
        public ViewHolder(OrderItemBinding binding) {
            super(binding);
        }
    }

}
