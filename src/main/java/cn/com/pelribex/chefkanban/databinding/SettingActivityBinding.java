/*
 * Holds the setting screen's six tab texts and its fragment container, all found by id in the
 * inflated root. setViewModel then wires each tab's click to the matching tab method of the given
 * view model. Clicks therefore do nothing until setViewModel has been called.
 */
package cn.com.pelribex.chefkanban.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.ui.main.setting.SettingViewModel;

/**
 * Binding of setting_activity: six tab texts on the left, the tab's fragment on the right.
 */
public class SettingActivityBinding extends LayoutBinding {
    public final TextView tvBasicSetting;
    public final TextView tvGuestBinding;
    public final TextView tvItemSetting;
    public final TextView tvExceptionCheck;
    public final TextView tvRemind;
    public final TextView tvAboutDevice;
    public final FrameLayout fragmentContainer;

    public SettingActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null for an id the root lacks, and setViewModel would then fail on
        // that tab.
        tvBasicSetting = root.findViewById(R.id.tv_basic_setting);
        tvGuestBinding = root.findViewById(R.id.tv_guest_binding);
        tvItemSetting = root.findViewById(R.id.tv_item_setting);
        tvExceptionCheck = root.findViewById(R.id.tv_exception_check);
        tvRemind = root.findViewById(R.id.tv_remind);
        tvAboutDevice = root.findViewById(R.id.tv_about_device);
        fragmentContainer = root.findViewById(R.id.fragmentContainer);
    }

    /**
     * Each tab text's click shows its tab through the view model.
     */
    public void setViewModel(SettingViewModel viewModel) {
        // Each lambda keeps this viewModel; calling setViewModel again replaces all six listeners
        // with ones bound to the new model.
        tvBasicSetting.setOnClickListener(v -> viewModel.showBasicSettingTab());
        tvGuestBinding.setOnClickListener(v -> viewModel.showGuestBindingTab());
        tvItemSetting.setOnClickListener(v -> viewModel.showItemSettingTab());
        tvExceptionCheck.setOnClickListener(v -> viewModel.showExceptionCheckTab());
        tvRemind.setOnClickListener(v -> viewModel.showRemindTab());
        tvAboutDevice.setOnClickListener(v -> viewModel.showAboutDeviceTab());
    }
}
