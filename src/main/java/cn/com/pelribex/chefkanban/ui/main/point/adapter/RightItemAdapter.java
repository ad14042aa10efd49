/*
 * Binds RightBean items into the side list's cards: a coloured status badge for overtime, hurried
 * and warning items, plus the group name, call-up time, dish name and count. Badge colours come
 * from the same shared PushConstants styles the main screen uses. Each card's height is a fixed
 * share of the full screen height, divided by Constants.RIGHT_COUNT.
 */
package cn.com.pelribex.chefkanban.ui.main.point.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.base.adapter.BaseBindingAdapter;
import cn.com.pelribex.chefkanban.base.adapter.BindingViewHolder;
import cn.com.pelribex.chefkanban.databinding.RightItemBinding;
import cn.com.pelribex.chefkanban.http.bean.data.ColorSelectedBean;
import cn.com.pelribex.chefkanban.http.bean.data.RightBean;
import cn.com.pelribex.chefkanban.utils.Constants;
import cn.com.pelribex.chefkanban.utils.FoodConstants;
import cn.com.pelribex.chefkanban.utils.PushConstants;
import cn.com.pelribex.chefkanban.utils.ScreenUtils;
import cn.com.pelribex.chefkanban.utils.TimeUtils;

public class RightItemAdapter extends BaseBindingAdapter<RightBean, RightItemBinding> {

    public RightItemAdapter(Context context) {
        super(context);
    }

    protected int getLayoutId() {
        return R.layout.item_point_tint_right_data;
    }

    @Override
    protected void bindItem(RightItemBinding binding, int i, RightBean item) {
        binding.cardView.setRadius(8);
        binding.groupNameView.setText(item.getGroupOrderName());

        // Only these three priority states write to statusView; for any other state bindItem
        // leaves its text and colours unchanged.
        if (item.getPriorityState() == FoodConstants.OVERTIME) {
            applyColorStyle(binding, PushConstants.orderOvertimeColorRecourse);

            // For an overtime item, TimeUtils builds the minute string from the shown time and the
            // standard time, and it follows the "超" prefix.
            String time = TimeUtils.showMinute(item.getDetailShowTime(), item.getStandardTime());
            binding.statusView.setText("超".concat(time));
        } else if (item.getPriorityState() == FoodConstants.HURRY) {
            applyColorStyle(binding, PushConstants.orderHurryColorRecourse);
            // For a hurried item, the minute string comes from the hasten timestamp alone and
            // follows the "催" prefix.
            String time = TimeUtils.showMinute(item.getHastenTimeForTimeStamp());
            binding.statusView.setText("催".concat(time));
        } else if (item.getPriorityState() == FoodConstants.WARNING) {
            applyColorStyle(binding, PushConstants.orderEarlyWaringColorRecourse);
            binding.statusView.setText("预");
        }

        binding.callUpTimeView.setText(item.getCallUpTime());
        binding.nameView.setText(item.getShowName());
        // The count gets an "x" prefix, so a count of "2" shows as "x2".
        binding.countView.setText("x".concat(item.getShowCount()));

        if (Constants.styleStatus == 1) {
            binding.container.setBackgroundResource(R.drawable.shape_white);
        } else {
            binding.container.setBackgroundResource(R.drawable.shape_90red);
        }

    }

    private void applyColorStyle(RightItemBinding binding, ColorSelectedBean style) {
        binding.statusView.setBackgroundResource(style.getColorBg());
        // This changes the shared style object, the same one LeftItemAdapter adjusts, so later
        // cards keep the dark text.
        if (style.getColorBg() == R.color.palette_12 || style.getColorBg() == R.color.palette_21) {
            style.setColorText(R.color.color222222);
        }
        binding.statusView.setTextColor(context.getResources().getColor(style.getColorText()));
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RightItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(),
                parent, false);
        // The main screen divides its parent's height, but this divides the whole screen height by
        // RIGHT_COUNT, so card size does not depend on the list's own size.
        int height = ScreenUtils.getItemHeightNew(context, ScreenUtils.getScreenHeight(context), Constants.RIGHT_COUNT);
        binding.getRoot().getLayoutParams().height = height;
        return new RightItemHolder(binding);
    }

    public static class RightItemHolder extends BindingViewHolder<RightItemBinding> {

        public RightItemHolder(RightItemBinding binding) {
            super(binding);
        }

    }
}
