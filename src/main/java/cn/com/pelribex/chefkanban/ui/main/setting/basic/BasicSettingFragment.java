/*
 * Edits the basic settings: server IP, display time, grid rows and columns, auto paging, demo mode
 * and layout style. Most controls write straight to SettingPreference. Saving the IP points
 * RetrofitClient at the new base URL and asks BasicSettingViewModel to register the device. If
 * that reports a changed protocol version, the views and listeners are rebuilt from preferences
 * and the global protocol version is updated. Pressing save with an empty IP counts toward
 * revealing the demo-mode switch.
 */
package cn.com.pelribex.chefkanban.ui.main.setting.basic;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.base.BaseBindingFragment;
import cn.com.pelribex.chefkanban.databinding.BasicSettingBaseBinding;
import cn.com.pelribex.chefkanban.network.api.RetrofitClient;
import cn.com.pelribex.chefkanban.utils.Constants;
import cn.com.pelribex.chefkanban.utils.NumberKeyboardUtil;
import cn.com.pelribex.chefkanban.utils.PushConstants;
import cn.com.pelribex.chefkanban.utils.SettingPreference;
import cn.com.pelribex.chefkanban.views.NumberChooseDialog;

public class BasicSettingFragment extends BaseBindingFragment<BasicSettingBaseBinding, BasicSettingViewModel> {
    /**
     * Starts at 1 and grows with each save press on an empty IP. The first press makes it 2 and
     * the tip says 5 remain. The sixth press makes it 7, the tip says 0 and the switch appears.
     */
    private int tapCount = 1;

    @Override
    protected BasicSettingBaseBinding createBinding(LayoutInflater inflater) {
        return BasicSettingBaseBinding.inflate(inflater);
    }

    @Override
    protected BasicSettingViewModel createViewModel() {
        return ViewModelProviders.of(this).get(BasicSettingViewModel.class);
    }


    @Override
    protected void initView() {
        binding.setViewModel(viewModel);
        // refreshViews runs before bindListeners, so its setChecked and check calls do not write
        // back to preferences on first show.
        refreshViews();
        bindListeners();
        observeViewModel();
        // On TV builds, clicking the IP row opens an on-screen number keyboard.
        if (Constants.IS_TV_DEV) {
            binding.layoutIp.setOnClickListener(this::onIpRowClick);
        }
    }

    private void onIpRowClick(View view) {
        // The field takes focus first so keyboard input lands in it, and the system keyboard is
        // hidden so only the number popup shows.
        binding.etIp.requestFocus();
        hideKeyboard();
        showNumberKeyboard(binding.etIp);
    }

    /**
     * These setters run from dialog callbacks; each saves the value first, then updates its label.
     */
    private void setShowTime(int time) {
        SettingPreference.setShowTime(time);
        binding.tvShowTime.setText(String.valueOf(time));
    }

    private void setRowCount(int rowCount) {
        SettingPreference.setPointModelRowCount(rowCount);
        binding.tvRowCount.setText(String.valueOf(rowCount));
    }

    private void setColCount(int colCount) {
        SettingPreference.setPointModelColCount(colCount);
        binding.tvColCount.setText(String.valueOf(colCount));
    }

    /**
     * True only when the server's protocol version differs from the global one. The global is
     * updated after the refresh, so the next connect compares against the new version.
     */
    private void onConnectResult(Boolean protocolChanged) {
        if (protocolChanged) {
            refreshViews();
            bindListeners();
            PushConstants.currentProtocolVersion = SettingPreference.getProtocolVersion();
        }
    }

    /**
     * The four auto-page controls are always shown or hidden together.
     */
    private void setAutoPageViews(boolean autoPageEnabled) {
        binding.tvPageTimeLabel.setVisibility(autoPageEnabled ? View.VISIBLE : View.GONE);
        binding.etPageTime.setVisibility(autoPageEnabled ? View.VISIBLE : View.GONE);
        binding.tvPageTimeUnit.setVisibility(autoPageEnabled ? View.VISIBLE : View.GONE);
        binding.btnSavePageTime.setVisibility(autoPageEnabled ? View.VISIBLE : View.GONE);
    }

    private void countDemoTap() {
        tapCount = tapCount + 1;
        showTip("再按" + remainingTapsToDemo() + "次显示演示模式开关");
        // Using >= keeps the switch visible on later presses, and remainingTapsToDemo never goes
        // below 0.
        if (tapCount >= 7) {
            setDemoModeVisible(true);
        }
    }

    /**
     * Finishing on the number keyboard saves and connects as saveIpAddress does, except that empty
     * input does nothing and is not counted as a demo tap.
     */
    private void showNumberKeyboard(EditText editText) {
        NumberKeyboardUtil numberKeyboardUtil = new NumberKeyboardUtil(getActivity(), editText);
        numberKeyboardUtil.setNumberKeyboardUtilListener(new NumberKeyboardUtil.NumberKeyboardUtilListener() {
            @Override
            public void finishClick(String content) {
                // Focus moves to the save button before connecting; when the popup closes, focus
                // returns to the IP row.
                binding.btnSaveIp.requestFocus();
                if (!TextUtils.isEmpty(content)) {
                    SettingPreference.setIp(content);
                    RetrofitClient.getInstance().setBaseUrl(SettingPreference.getBaseUrl());
                    viewModel.connectServer();
                }
            }

            @Override
            public void popWindowDismiss() {
                binding.layoutIp.requestFocus();
            }
        });
        showNumberWindow(editText, numberKeyboardUtil);
    }

    private void observeViewModel() {
        // Tied to the view lifecycle, so results stop arriving once this fragment's view is
        // destroyed, for example when another tab replaces it.
        viewModel.connectResult.observe(getViewLifecycleOwner(), this::onConnectResult);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etIp.getWindowToken(), 0);
    }

    private void setDemoModeVisible(boolean visible) {
        binding.tvDemoMode.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.switchDemoMode.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showNumberWindow(EditText editText, NumberKeyboardUtil numberKeyboardUtil) {
        String text = editText.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            // Puts the cursor after the existing text before the popup drops down under the field.
            editText.setSelection(text.length());
        }
        numberKeyboardUtil.getNumberWindows().setBackgroundDrawable(new BitmapDrawable());
        numberKeyboardUtil.getNumberWindows().showAsDropDown(editText, 0, 0);
    }

    private int remainingTapsToDemo() {
        return Math.max(7 - tapCount, 0);
    }

    private void bindListeners() {
        // 绑定点击事件
        binding.tvShowTime.setOnClickListener(this::showShowTimeDialog);
        binding.tvRowCount.setOnClickListener(this::showRowCountDialog);
        binding.tvColCount.setOnClickListener(this::showColCountDialog);
        binding.btnSavePageTime.setOnClickListener(this::saveAutoPageTime);
        binding.btnSaveIp.setOnClickListener(this::saveIpAddress);
        binding.layoutAutoPage.setOnClickListener(this::toggleAutoPage);
        // The demo switch and the style group write to preferences the moment they change.
        // style_more is stored as 1 and style_one as 2, matching refreshViews, which checks
        // style_one for anything other than 1.
        binding.switchDemoMode.setOnCheckedChangeListener((buttonView, isChecked) -> SettingPreference.setDemoMode(isChecked));
        binding.rgStyle.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.style_more:
                    SettingPreference.setStyleStatus(1);
                    break;
                case R.id.style_one:
                    SettingPreference.setStyleStatus(2);
                    break;
            }
        });
    }

    private void saveIpAddress(View v) {
        // 保存IP地址
        String ip = binding.etIp.getText().toString();
        // An empty field is counted as a demo tap rather than saved.
        if (TextUtils.isEmpty(ip)) {
            countDemoTap();
        } else {
            SettingPreference.setIp(ip);
            // The base URL is read back after setIp, so the connect request goes to the new
            // address.
            RetrofitClient.getInstance().setBaseUrl(SettingPreference.getBaseUrl());
            viewModel.connectServer();
        }
    }

    private void saveAutoPageTime(View v) {
        // 保存翻页时间
        String time = binding.etPageTime.getText().toString();
        if (time.isEmpty()) {
            showTip("翻页时间不能为空");
        } else {
            // Text that is not a number, or is beyond int range, is refused with a tip.
            int pageTime;
            try {
                pageTime = Integer.parseInt(time);
            } catch (NumberFormatException e) {
                showTip("翻页时间格式不正确");
                return;
            }
            if (pageTime < 3) {
                showTip("翻页时间不能小于3秒");
            } else {
                SettingPreference.setAutoPageTime(pageTime);
                SettingPreference.setAutoPage(binding.cbAutoPage.isChecked());
                showTip("保存翻页时间设置成功");
            }
        }
    }

    private void refreshViews() {
        setAutoPageViews(SettingPreference.isAutoPage());

        // 初始化其他设置
        if (!SettingPreference.getIp().equals(Constants.DEFAULT_IP)) {
            binding.etIp.setText(SettingPreference.getIp());
        }

        binding.tvShowTime.setText(String.valueOf(SettingPreference.getShowTime()));
        binding.tvColCount.setText(String.valueOf(SettingPreference.getPointModelColCount()));
        binding.tvRowCount.setText(String.valueOf(SettingPreference.getPointModelRowCount()));
        binding.etPageTime.setText(String.valueOf(SettingPreference.getAutoPageTime()));
        binding.cbAutoPage.setChecked(SettingPreference.isAutoPage());

        if (binding.cbAutoPage.isChecked()) {
            binding.tvPageTimeLabel.setVisibility(View.VISIBLE);
            binding.tvPageTimeUnit.setVisibility(View.VISIBLE);
            binding.etPageTime.setVisibility(View.VISIBLE);
            binding.btnSavePageTime.setVisibility(View.VISIBLE);
        }
        if (SettingPreference.isDemoMode()) {
            binding.switchDemoMode.setChecked(true);
            setDemoModeVisible(true);
        } else {
            binding.switchDemoMode.setChecked(false);
            setDemoModeVisible(false);
        }

        // A stored style of 1 checks style_more; anything else checks style_one.
        if (SettingPreference.getStyleStatus() == 1) {
            binding.rgStyle.check(R.id.style_more);
        } else {
            binding.rgStyle.check(R.id.style_one);
        }
    }

    private void toggleAutoPage(View v) {
        // Turning auto paging on only shows the time controls and saves nothing until the time is
        // saved. Turning it off saves false at once.
        binding.cbAutoPage.setChecked(!binding.cbAutoPage.isChecked());

        if (binding.cbAutoPage.isChecked()) {
            setAutoPageViews(true);
        } else {
            SettingPreference.setAutoPage(binding.cbAutoPage.isChecked());
            setAutoPageViews(false);
        }
    }

    private void showColCountDialog(View v) {
        // 显示列数设置对话框
        NumberChooseDialog dialog = NumberChooseDialog.newInstance(14, SettingPreference.getPointModelColCount());
        dialog.show(getFragmentManager(), "NumberColChooseDialog");
        dialog.setOnNumberSelectedListener(this::setColCount);
    }

    private void showRowCountDialog(View v) {
        // 显示行数设置对话框
        NumberChooseDialog dialog = NumberChooseDialog.newInstance(14, SettingPreference.getPointModelRowCount());
        dialog.show(getFragmentManager(), "NumberRowChooseDialog");
        dialog.setOnNumberSelectedListener(this::setRowCount);
    }


    private void showShowTimeDialog(View v) {
        // 显示显示时间设置对话框
        NumberChooseDialog dialog = NumberChooseDialog.newInstance(24, SettingPreference.getShowTime());
        dialog.show(getFragmentManager(), "NumberChooseDialog");
        dialog.setOnNumberSelectedListener(this::setShowTime);
    }
}
