/*
 * A settings screen for reminders, with four voice alerts that each have an on/off box and a
 * repeat count, plus eight color swatches for order states. initView fills the views from
 * SettingPreference and PushConstants and wires the clicks. It then makes each count row's
 * visibility match its check box. Tapping a count opens a NumberChooseDialog, and the picked
 * number is saved and shown. Tapping a swatch opens ColorSelectedDialog; applyColorSelection then
 * uses the tapped view's id to find the preview view and the preference setter to update. Every
 * change is saved at once, and the view model holds no state for this screen.
 */
package cn.com.pelribex.chefkanban.ui.main.setting.remind;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.base.BaseBindingFragment;
import cn.com.pelribex.chefkanban.databinding.RemindFragmentBinding;
import cn.com.pelribex.chefkanban.http.bean.data.ColorSelectedBean;
import cn.com.pelribex.chefkanban.utils.PushConstants;
import cn.com.pelribex.chefkanban.utils.SettingPreference;
import cn.com.pelribex.chefkanban.views.NumberChooseDialog;

/**
 * description : 提醒设置
 */
public class RemindFragment extends BaseBindingFragment<RemindFragmentBinding, RemindViewModel> {
    /**
     * Holds only the most recently opened color dialog; each showColorDialog replaces it.
     */
    private ColorSelectedDialog colorDialog;


    @Override
    protected RemindFragmentBinding createBinding(LayoutInflater inflater) {
        return RemindFragmentBinding.inflate(inflater);
    }

    @Override
    protected RemindViewModel createViewModel() {
        return ViewModelProviders.of(this).get(RemindViewModel.class);
    }

    private void onAddOrderTimesClick(View view) {
        // The saved count is passed in so the dialog opens on the current value. Each count dialog
        // uses its own tag: "NumberChooseDialog1", "2", the plain name, or "3".
        NumberChooseDialog dialog = NumberChooseDialog.newInstance(3, SettingPreference.getAddOrderTimes());
        dialog.show(getFragmentManager(), "NumberChooseDialog1");
        // The listener is attached after show. It is needed only once a number is picked.
        dialog.setOnNumberSelectedListener(this::applyAddOrderTimes);
    }

    /**
     * The value is saved before it is displayed, so the text always matches what was stored.
     */
    private void applyAddOrderTimes(int times) {
        SettingPreference.setAddOrderTimes(times);
        binding.tvAddOrderTimes.setText(String.valueOf(times));
    }

    private void onOvertimeVoiceTimesClick(View view) {
        NumberChooseDialog dialog = NumberChooseDialog.newInstance(3, SettingPreference.getOvertimeVoiceTimes());
        dialog.show(getFragmentManager(), "NumberChooseDialog2");
        dialog.setOnNumberSelectedListener(this::applyOvertimeVoiceTimes);
    }

    private void applyOvertimeVoiceTimes(int times) {
        SettingPreference.setOvertimeVoiceTimes(times);
        binding.tvOvertimeVoiceTimes.setText(String.valueOf(times));
    }

    private void onWarningVoiceTimesClick(View view) {
        NumberChooseDialog dialog = NumberChooseDialog.newInstance(3, SettingPreference.getWarningVoiceTimes());
        dialog.show(getFragmentManager(), "NumberChooseDialog");
        dialog.setOnNumberSelectedListener(this::applyWarningVoiceTimes);
    }

    private void applyWarningVoiceTimes(int times) {
        SettingPreference.setWarningVoiceTimes(times);
        binding.tvWarningVoiceTimes.setText(String.valueOf(times));
    }

    private void onHurryVoiceTimesClick(View view) {
        NumberChooseDialog dialog = NumberChooseDialog.newInstance(3, SettingPreference.getHurryVoiceTimes());
        dialog.show(getFragmentManager(), "NumberChooseDialog3");
        dialog.setOnNumberSelectedListener(this::applyHurryVoiceTimes);
    }

    private void applyHurryVoiceTimes(int times) {
        SettingPreference.setHurryVoiceTimes(times);
        binding.tvHurryVoiceTimes.setText(String.valueOf(times));
    }

    /**
     * All eight swatch handlers pass the clicked view's id. That id is what applyColorSelection
     * switches on to decide which color setting changes.
     */
    private void onOvertimeColorSwatchClick(View view) {
        showColorDialog(view.getId());
    }

    private void showContentView() {
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    private void onHurryColorSwatchClick(View view) {
        showColorDialog(view.getId());
    }

    private void onUrgentColorSwatchClick(View view) {
        showColorDialog(view.getId());
    }

    private void onEarlyWarningColorSwatchClick(View view) {
        showColorDialog(view.getId());
    }

    private void onStartColorSwatchClick(View view) {
        showColorDialog(view.getId());
    }

    private void onSlowStartColorSwatchClick(View view) {
        showColorDialog(view.getId());
    }

    private void onStopFoodColorSwatchClick(View view) {
        showColorDialog(view.getId());

    }

    private void onWaitColorSwatchClick(View view) {
        showColorDialog(view.getId());
    }

    /**
     * A new dialog is made on each tap. The lambda captures viewId, so the picked color goes to
     * the swatch that opened this dialog and not to one tapped earlier.
     */
    protected void showColorDialog(int viewId) {
        colorDialog = new ColorSelectedDialog();
        colorDialog.show(getFragmentManager(), "ColorSelectedDialog");
        colorDialog.setListener(selectedBean -> applyColorSelection(viewId, selectedBean));
    }

    /**
     * Suppressed because lint warns when a switch uses R.id values, which are not compile-time
     * constants in library modules.
     */
    @SuppressLint("NonConstantResourceId")
    private void applyColorSelection(int viewId, ColorSelectedBean selectedColor) {
        // For example, a view with id csp_chase repaints hurryColorView and saves the color
        // through setOrderHurryColorRecourse. There is no default branch, so an id that matches no
        // case changes nothing.
        switch (viewId) {
            case R.id.csp_overtime:
                binding.overtimeColorView.setBackgroundResource(selectedColor.getColorBg());
                SettingPreference.setOrderOvertimeColorRecourse(selectedColor);
                break;
            case R.id.csp_chase:
                binding.hurryColorView.setBackgroundResource(selectedColor.getColorBg());
                SettingPreference.setOrderHurryColorRecourse(selectedColor);
                break;
            case R.id.csp_emergency:
                binding.urgentColorView.setBackgroundResource(selectedColor.getColorBg());
                SettingPreference.setOrderUrgentColorRecourse(selectedColor);
                break;
            case R.id.csp_warn:
                binding.earlyWarningColorView.setBackgroundResource(selectedColor.getColorBg());
                SettingPreference.setOrderEarlyWaringColorRecourse(selectedColor);
                break;
            case R.id.csp_dapan:
                binding.startColorView.setBackgroundResource(selectedColor.getColorBg());
                SettingPreference.setOrderStartColorRecourse(selectedColor);
                break;
            case R.id.csp_paidan:
                binding.slowStartColorView.setBackgroundResource(selectedColor.getColorBg());
                SettingPreference.setOrderSlowStartColorRecourse(selectedColor);
                break;
            case R.id.csp_tingcantishi:
                binding.stopFoodColorView.setBackgroundResource(selectedColor.getColorBg());
                SettingPreference.setOrderStopFoodColorRecourse(selectedColor);
                break;
            case R.id.csp_wait:
                binding.waitColorView.setBackgroundResource(selectedColor.getColorBg());
                SettingPreference.setOrderWaitColorRecourse(selectedColor);
                break;
        }
    }

    private void updateHurryVisibility() {
        binding.hurryTimesLabel.setVisibility(checkedVisibility(binding.cbHurryVoice));
        binding.tvHurryVoiceTimes.setVisibility(checkedVisibility(binding.cbHurryVoice));
        binding.hurryTimesUnit.setVisibility(checkedVisibility(binding.cbHurryVoice));
    }

    private void updateOvertimeVisibility() {
        binding.overtimeTimesLabel.setVisibility(checkedVisibility(binding.cbOvertimeVoice));
        binding.tvOvertimeVoiceTimes.setVisibility(checkedVisibility(binding.cbOvertimeVoice));
        binding.overtimeTimesUnit.setVisibility(checkedVisibility(binding.cbOvertimeVoice));
    }

    /**
     * INVISIBLE rather than GONE, so hidden count rows keep their space and the layout does not
     * shift when a box is toggled.
     */
    private int checkedVisibility(CheckBox checkBox) {
        return checkBox.isChecked() ? View.VISIBLE : View.INVISIBLE;
    }

    private void updateAddOrderVisibility() {
        binding.addOrderTimesLabel.setVisibility(checkedVisibility(binding.cbAddOrderVoice));
        binding.tvAddOrderTimes.setVisibility(checkedVisibility(binding.cbAddOrderVoice));
        binding.addOrderTimesUnit.setVisibility(checkedVisibility(binding.cbAddOrderVoice));
    }

    private void updateWarningVisibility() {
        binding.warningTimesLabel.setVisibility(checkedVisibility(binding.cbWarningVoice));
        binding.tvWarningVoiceTimes.setVisibility(checkedVisibility(binding.cbWarningVoice));
        binding.warningTimesUnit.setVisibility(checkedVisibility(binding.cbWarningVoice));
    }

    @SuppressLint("NonConstantResourceId")
    private void initCheckBoxes() {
        // Each box's checked state is restored before its listener is attached. Restoring from
        // preferences therefore does not run the handlers or write the value back.
        binding.cbAddOrderVoice.setChecked(SettingPreference.getIsAddOrderVoice());
        binding.cbAddOrderVoice.setOnCheckedChangeListener(this::onAddOrderVoiceChanged);
        binding.cbOvertimeVoice.setChecked(SettingPreference.getIsUseOvertimeVoice());
        binding.cbOvertimeVoice.setOnCheckedChangeListener(this::onOvertimeVoiceChanged);
        binding.cbWarningVoice.setChecked(SettingPreference.getIsUseWarningVoice());
        binding.cbWarningVoice.setOnCheckedChangeListener(this::onWarningVoiceChanged);
        binding.cbHurryVoice.setChecked(SettingPreference.getIsUseHurryVoice());
        binding.cbHurryVoice.setOnCheckedChangeListener(this::onHurryVoiceChanged);
    }

    /**
     * 加载设置
     */
    @SuppressLint("SetTextI18n")
    private void loadSettings() {
        // Joining with an empty string turns the int into text; that concatenation is what
        // SetTextI18n would flag.
        binding.tvAddOrderTimes.setText(SettingPreference.getAddOrderTimes() + "");
        binding.tvOvertimeVoiceTimes.setText(SettingPreference.getOvertimeVoiceTimes() + "");
        binding.tvWarningVoiceTimes.setText(SettingPreference.getWarningVoiceTimes() + "");
        binding.tvHurryVoiceTimes.setText(SettingPreference.getHurryVoiceTimes() + "");

        // Swatch colors are read from PushConstants fields here, while picks are saved through
        // SettingPreference setters.
        binding.overtimeColorView.setBackgroundResource(PushConstants.orderOvertimeColorRecourse.getColorBg());
        binding.hurryColorView.setBackgroundResource(PushConstants.orderHurryColorRecourse.getColorBg());
        binding.urgentColorView.setBackgroundResource(PushConstants.orderUrgentColorRecourse.getColorBg());
        binding.earlyWarningColorView.setBackgroundResource(PushConstants.orderEarlyWaringColorRecourse.getColorBg());
        binding.startColorView.setBackgroundResource(PushConstants.orderStartColorRecourse.getColorBg());
        binding.slowStartColorView.setBackgroundResource(PushConstants.orderSlowStartColorRecourse.getColorBg());
        binding.stopFoodColorView.setBackgroundResource(PushConstants.orderStopFoodColorRecourse.getColorBg());
        binding.waitColorView.setBackgroundResource(PushConstants.orderWaitColorRecourse.getColorBg());
    }

    private void onAddOrderVoiceChanged(CompoundButton buttonView, boolean isChecked) {
        // The box already holds this value, and CompoundButton.setChecked does nothing when the
        // state is unchanged, so this does not fire the listener again. The label, count and unit
        // are shown or hidden before the new flag is saved.
        binding.cbAddOrderVoice.setChecked(isChecked);
        updateAddOrderVisibility();
        SettingPreference.setAddOrderVoice(isChecked);
    }

    private void onOvertimeVoiceChanged(CompoundButton buttonView, boolean isChecked) {
        binding.cbOvertimeVoice.setChecked(isChecked);
        updateOvertimeVisibility();
        SettingPreference.setUseOvertimeVoice(isChecked);
    }

    private void onWarningVoiceChanged(CompoundButton buttonView, boolean isChecked) {
        binding.cbWarningVoice.setChecked(isChecked);
        updateWarningVisibility();
        SettingPreference.setUseWarningVoice(isChecked);
    }

    private void onHurryVoiceChanged(CompoundButton buttonView, boolean isChecked) {
        binding.cbHurryVoice.setChecked(isChecked);
        updateHurryVisibility();
        SettingPreference.setUseHurryVoice(isChecked);
    }

    /**
     * The count text views themselves are the tap targets that open the number dialogs.
     */
    private void bindClickListeners() {
        binding.tvAddOrderTimes.setOnClickListener(this::onAddOrderTimesClick);
        binding.tvOvertimeVoiceTimes.setOnClickListener(this::onOvertimeVoiceTimesClick);
        binding.tvWarningVoiceTimes.setOnClickListener(this::onWarningVoiceTimesClick);
        binding.tvHurryVoiceTimes.setOnClickListener(this::onHurryVoiceTimesClick);
        binding.overtimeColorSwatch.setOnClickListener(this::onOvertimeColorSwatchClick);
        binding.hurryColorSwatch.setOnClickListener(this::onHurryColorSwatchClick);
        binding.urgentColorSwatch.setOnClickListener(this::onUrgentColorSwatchClick);
        binding.earlyWarningColorSwatch.setOnClickListener(this::onEarlyWarningColorSwatchClick);
        binding.startColorSwatch.setOnClickListener(this::onStartColorSwatchClick);
        binding.slowStartColorSwatch.setOnClickListener(this::onSlowStartColorSwatchClick);
        binding.stopFoodColorSwatch.setOnClickListener(this::onStopFoodColorSwatchClick);
        binding.waitColorSwatch.setOnClickListener(this::onWaitColorSwatchClick);
    }

    @Override
    protected void initView() {
        // The visibility updates must come after initCheckBoxes, because they read each box's
        // checked state. loadSettings fills the counts and swatches that those updates show or
        // hide.
        showContentView();
        bindClickListeners();
        initCheckBoxes();
        loadSettings();
        updateAddOrderVisibility();
        updateOvertimeVisibility();
        updateWarningVisibility();
        updateHurryVisibility();
    }

}
