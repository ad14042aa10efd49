/*
 * Binds LeftBean items into fixed-height grid cards for the main screen. onCreateViewHolder sizes
 * each card so that PushConstants.rowCount rows fill the parent's height. bindItem then sets text
 * auto-sizing, colours the card from the item's priority state through applyPriorityColor and
 * applyColorStyle, and fills in the name, method, count and time. Global flags in PushConstants
 * and Constants (isShowTable, isShowOften, styleStatus) decide which views show and which view
 * carries the priority colour, so a change to them appears on the next bind. The colour styles are
 * shared ColorSelectedBean objects held in PushConstants.
 */
package cn.com.pelribex.chefkanban.ui.main.point.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v4.widget.TextViewCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.base.adapter.BaseBindingAdapter;
import cn.com.pelribex.chefkanban.base.adapter.BindingViewHolder;
import cn.com.pelribex.chefkanban.databinding.LeftItemBinding;
import cn.com.pelribex.chefkanban.http.bean.data.ColorSelectedBean;
import cn.com.pelribex.chefkanban.http.bean.data.LeftBean;
import cn.com.pelribex.chefkanban.utils.Constants;
import cn.com.pelribex.chefkanban.utils.FoodConstants;
import cn.com.pelribex.chefkanban.utils.PushConstants;
import cn.com.pelribex.chefkanban.utils.ScreenUtils;
import cn.com.pelribex.chefkanban.utils.TimeUtils;

public class LeftItemAdapter extends BaseBindingAdapter<LeftBean, LeftItemBinding> {

    public LeftItemAdapter(Context context) {
        super(context);
    }

    /**
     * Layout that onCreateViewHolder inflates for every card.
     */
    protected int getLayoutId() {
        return R.layout.item_point_tint_data;
    }

    //根据优先级处理颜色
    private void applyPriorityColor(LeftBean item, LeftItemBinding binding) {
        //处理主屏颜色
        switch (item.getPriorityState()) {
            // Each priority state picks one shared style from PushConstants. NORMAL and START
            // share the start style, and any state not listed here falls to the wait style.
            case FoodConstants.OVERTIME:
                applyColorStyle(binding, PushConstants.orderOvertimeColorRecourse);
                break;
            case FoodConstants.HURRY:
                applyColorStyle(binding, PushConstants.orderHurryColorRecourse);
                break;
            case FoodConstants.URGENT:
                applyColorStyle(binding, PushConstants.orderUrgentColorRecourse);
                break;
            case FoodConstants.WARNING:
                applyColorStyle(binding, PushConstants.orderEarlyWaringColorRecourse);
                break;
            case FoodConstants.NORMAL:
            case FoodConstants.START:
                applyColorStyle(binding, PushConstants.orderStartColorRecourse);
                break;
            case FoodConstants.SLOW_UP:
                applyColorStyle(binding, PushConstants.orderSlowStartColorRecourse);
                break;
            case FoodConstants.STOP:
                applyColorStyle(binding, PushConstants.orderStopFoodColorRecourse);
                break;
            default:
                applyColorStyle(binding, PushConstants.orderWaitColorRecourse);
                break;
        }
    }

    //应用颜色样式
    private void applyColorStyle(LeftItemBinding binding, ColorSelectedBean style) {
        // The two light backgrounds, palette_12 and palette_21, force dark text. This writes into
        // the shared style object, so the dark text stays for every later card and also for
        // RightItemAdapter, which reads the same PushConstants styles.
        if (style.getColorBg() == R.color.palette_12 || style.getColorBg() == R.color.palette_21) {
            style.setColorText(R.color.color222222);
        }

        // In table mode the priority colour moves to groupView, and nameView becomes plain white
        // with dark text. Otherwise nameView carries the colour. Both branches set tableGroup's
        // visibility, so a recycled card does not keep the other mode's layout.
        if (PushConstants.isShowTable) {
            binding.tableGroup.setVisibility(View.VISIBLE);
            binding.nameView.setBackgroundColor(context.getResources().getColor(R.color.colorFFFFFF));
            binding.nameView.setTextColor(context.getResources().getColor(R.color.color222222));
            binding.groupView.setBackgroundResource(style.getColorBg());
            binding.groupView.setTextColor(context.getResources().getColor(style.getColorText()));
        } else {
            binding.tableGroup.setVisibility(View.GONE);
            binding.nameView.setBackgroundResource(style.getColorBg());
            binding.nameView.setTextColor(context.getResources().getColor(style.getColorText()));
        }
    }

    @SuppressLint("RestrictedApi")
    private void setAutoSizeText(LeftItemBinding binding) {
        // API 26 and later use the framework call on each view, and older levels go through
        // TextViewCompat. Either way every text view scales uniformly between 8sp and 224sp in 2sp
        // steps to fit its box.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.groupView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.nameView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.methodView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.countView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.countLabel, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.timeView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.timeLabel, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            binding.groupView.setAutoSizeTextTypeUniformWithConfiguration(8, 224, 2, TypedValue.COMPLEX_UNIT_SP);
            binding.nameView.setAutoSizeTextTypeUniformWithConfiguration(8, 224, 2, TypedValue.COMPLEX_UNIT_SP);
            binding.methodView.setAutoSizeTextTypeUniformWithConfiguration(8, 224, 2, TypedValue.COMPLEX_UNIT_SP);
            binding.countView.setAutoSizeTextTypeUniformWithConfiguration(8, 224, 2, TypedValue.COMPLEX_UNIT_SP);
            binding.countLabel.setAutoSizeTextTypeUniformWithConfiguration(8, 224, 2, TypedValue.COMPLEX_UNIT_SP);
            binding.timeView.setAutoSizeTextTypeUniformWithConfiguration(8, 224, 2, TypedValue.COMPLEX_UNIT_SP);
            binding.timeLabel.setAutoSizeTextTypeUniformWithConfiguration(8, 224, 2, TypedValue.COMPLEX_UNIT_SP);
        } else {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.nameView, 8, 224, 2, TypedValue.COMPLEX_UNIT_SP);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.groupView, 8, 224, 2, TypedValue.COMPLEX_UNIT_SP);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.methodView, 8, 224, 2, TypedValue.COMPLEX_UNIT_SP);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.countView, 8, 224, 2, TypedValue.COMPLEX_UNIT_SP);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.timeView, 8, 224, 2, TypedValue.COMPLEX_UNIT_SP);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.countLabel, 8, 224, 2, TypedValue.COMPLEX_UNIT_SP);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.timeLabel, 8, 224, 2, TypedValue.COMPLEX_UNIT_SP);
        }
    }

    @Override
    protected void bindItem(LeftItemBinding binding, int i, LeftBean item) {
        // Auto-size is reapplied on every bind, not only when the holder is created.
        setAutoSizeText(binding);

        binding.cardView.setRadius(8);

        // The line count is known only after layout, so the check is posted. Method text that
        // wraps is aligned left, and a single line is centred.
        binding.methodView.post(() -> {
            if (binding.methodView.getLineCount() > 1) {
                binding.methodView.setGravity(Gravity.LEFT);
            } else {
                binding.methodView.setGravity(Gravity.CENTER);
            }
        });

        applyPriorityColor(item, binding);

        binding.nameView.setText(item.getShowName());
        // Empty method text shows "--" in grey. Both branches set the text colour, so a recycled
        // card does not keep the grey.
        if (TextUtils.isEmpty(item.getMethodTextAndRemark())) {
            binding.methodView.setText("--");
            binding.methodView.setTextColor(context.getResources().getColor(R.color.color999999));
        } else {
            binding.methodView.setTextColor(context.getResources().getColor(R.color.palette_26));
            binding.methodView.setText(item.getMethodTextAndRemark());
        }

        // The literal "无" hides the count view and clears countLabel, so that a recycled card
        // shows no earlier count.
        if ("无".equals(item.getShowCount())) {
            binding.countView.setVisibility(View.GONE);
            binding.countLabel.setText("");
        } else {
            binding.countView.setVisibility(View.VISIBLE);
            binding.countView.setText(item.getShowCount());
            binding.countLabel.setText(item.getShowCount());
        }

        // The time is shown in two views, timeView and timeLabel, and both are formatted by
        // TimeUtils.showMinute from the same detail time.
        if (Constants.isShowOften) {
            binding.timeView.setVisibility(View.VISIBLE);
            binding.timeView.setText(TimeUtils.showMinute(item.getDetailShowTime()));

            binding.timeLabel.setVisibility(View.VISIBLE);
            binding.timeLabel.setText(TimeUtils.showMinute(item.getDetailShowTime()));
        } else {
            binding.timeView.setVisibility(View.GONE);
            binding.timeLabel.setVisibility(View.GONE);
        }

        // This block must stay after the count and time blocks because it overrides their
        // visibility. In table mode it hides countView and timeView even when a count exists or
        // isShowOften is set.
        if (PushConstants.isShowTable) {
            binding.tableView.setVisibility(View.VISIBLE);
            binding.countView.setVisibility(View.GONE);//隐藏份数
            binding.timeView.setVisibility(View.GONE);//隐藏时间
        } else {
            binding.tableView.setVisibility(View.GONE);
        }

        // styleStatus 1 selects the plain white card background, and any other value selects
        // shape_white80.
        if (Constants.styleStatus == 1) {
            binding.container.setBackgroundResource(R.drawable.shape_white);
        } else {
            binding.container.setBackgroundResource(R.drawable.shape_white80);
        }

        // groupView text is set only in table mode, which is also the only mode in which
        // applyColorStyle colours groupView.
        if (PushConstants.isShowTable) {
            binding.groupView.setText(item.getGroupName());
        }

    }

    @Override
    public LeftItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card height comes from the parent's current height split across
        // PushConstants.rowCount rows, so rowCount cards fill the list. The height is fixed when
        // the holder is created and is not recomputed on rebind.
        LeftItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(),
                parent, false);
        binding.getRoot()
                .getLayoutParams().height = ScreenUtils.getItemRealHeightNew(parent.getContext(), parent.getHeight(),
                PushConstants.rowCount);
        return new LeftItemHolder(binding);
    }

    /**
     * Adds nothing to BindingViewHolder beyond a named holder type for this adapter.
     */
    public static class LeftItemHolder extends BindingViewHolder<LeftItemBinding> {

        public LeftItemHolder(LeftItemBinding binding) {
            super(binding);
        }

    }
}
