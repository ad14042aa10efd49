/*
 * Settings screen with a column of six tabs and one fragment container. SettingViewModel's
 * selectedTab LiveData drives showTab, which clears every tab, marks the chosen one and swaps in a
 * new fragment for it. On back, if the serve-player flag is set, the activity first has the view
 * model save settings and only leaves once saveResult arrives. Otherwise it leaves at once.
 * onCreate also resets two global playback flags and sets RESULT_OK up front.
 */
package cn.com.pelribex.chefkanban.ui.main.setting;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.base.BaseBindingActivity;
import cn.com.pelribex.chefkanban.databinding.SettingActivityBinding;
import cn.com.pelribex.chefkanban.ui.main.setting.about_device.AboutDeviceFragment;
import cn.com.pelribex.chefkanban.ui.main.setting.basic.BasicSettingFragment;
import cn.com.pelribex.chefkanban.ui.main.setting.check.ExceptionCheckFragment;
import cn.com.pelribex.chefkanban.ui.main.setting.guest.GuestBindingFragment;
import cn.com.pelribex.chefkanban.ui.main.setting.item.ItemSettingFragment;
import cn.com.pelribex.chefkanban.ui.main.setting.remind.RemindFragment;
import cn.com.pelribex.chefkanban.utils.PushConstants;
import cn.com.pelribex.chefkanban.utils.SettingPreference;

public class SettingActivity extends BaseBindingActivity<SettingActivityBinding, SettingViewModel> {
    /**
     * These must match the integers SettingViewModel posts; there is no tab 5. Because they are
     * final fields with constant values, they can serve as switch case labels in showTab.
     */
    public final int basicTabIndex = 1;
    public final int guestTabIndex = 2;
    public final int itemTabIndex = 3;
    public final int exceptionCheckTabIndex = 4;
    public final int remindTabIndex = 6;
    public final int aboutDeviceTabIndex = 7;


    @Override
    protected int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setViewModel(viewModel);
        // Each time settings open, the global firstVoice flag is set to 1 and order-name playback
        // is turned on.
        PushConstants.firstVoice=1;
        SettingPreference.setPlayOrderName(true);
        // Set here, not at destroy: a result set after finish no longer reaches the board.
        setResult(RESULT_OK);
        // LiveData hands its latest value to a new observer once the activity is started, so the
        // tab 1 set in the view model's constructor shows first. After a rotation, the last chosen
        // tab shows again instead.
        observeViewModel();
    }

    private void observeViewModel() {
        viewModel.selectedTab.observe(this, this::showTab);
        viewModel.saveResult.observe(this, this::onSettingsSaved);
    }

    private void showTab(Integer index) {
        clearTabSelection();
        // An unknown index only clears the tab highlights and leaves the container unchanged.
        switch (index) {
            case basicTabIndex:
                selectTab(binding.tvBasicSetting);
                replaceFragment(new BasicSettingFragment(), "BasicSettingFragment");
                break;
            case guestTabIndex:
                selectTab(binding.tvGuestBinding);
                replaceFragment(new GuestBindingFragment(), "GuestBindingFragment");
                break;
            case itemTabIndex:
                selectTab(binding.tvItemSetting);
                replaceFragment(new ItemSettingFragment(), "ItemSettingFragment");
                break;
            case exceptionCheckTabIndex:
                selectTab(binding.tvExceptionCheck);
                replaceFragment(new ExceptionCheckFragment(), "ExceptionCheckFragment");
                break;
            case remindTabIndex:
                selectTab(binding.tvRemind);
                replaceFragment(new RemindFragment(), "RemindFragment");
                break;
            case aboutDeviceTabIndex:
                selectTab(binding.tvAboutDevice);
                replaceFragment(new AboutDeviceFragment(), "AboutDeviceFragment");
                break;
            default:
                break;
        }
    }

    /**
     * The saved value is ignored, so both success and failure leave the screen. It calls super to
     * skip this class's onBackPressed, which would otherwise save again.
     */
    private void onSettingsSaved(Boolean saved) {
        super.onBackPressed();
    }

    private void clearTabSelection() {
        binding.tvBasicSetting.setSelected(false);
        binding.tvGuestBinding.setSelected(false);
        binding.tvItemSetting.setSelected(false);
        binding.tvExceptionCheck.setSelected(false);
        binding.tvRemind.setSelected(false);
        binding.tvAboutDevice.setSelected(false);
    }

    private void selectTab(TextView tabView) {
        tabView.setSelected(true);
    }

    /**
     * replace drops whatever fragment the container holds; commit runs asynchronously.
     */
    private void replaceFragment(Fragment fragment, String tag) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentContainer, fragment, tag)
                .commit();
    }

    @Override
    protected SettingViewModel createViewModel() {
        // Scoped to the activity, so the tab selection survives configuration changes.
        return ViewModelProviders.of(this).get(SettingViewModel.class);
    }

    @Override
    public void onBackPressed() {
        // BasicSettingViewModel stores this flag from the server's connect response.
        if (SettingPreference.isServePlayerUrlFlag()) {
            viewModel.saveSettings();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
