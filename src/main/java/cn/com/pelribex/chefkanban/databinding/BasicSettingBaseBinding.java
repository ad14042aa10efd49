/*
 * Gives the basic-settings screen its views, looked up once by id. They are the IP row with its
 * save button, the show-time, row-count and column-count texts, the auto-page row with its
 * checkbox, page-time field and save button, the style radio group and the demo-mode switch. It
 * also holds a BasicSettingViewModel that the layout never reads.
 */
package cn.com.pelribex.chefkanban.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.ui.main.setting.basic.BasicSettingViewModel;

/**
 * Binding of basicsetting_fragment.
 */
public class BasicSettingBaseBinding extends LayoutBinding {
    public final LinearLayout layoutIp;
    public final EditText etIp;
    public final Button btnSaveIp;
    public final TextView tvShowTime;
    public final TextView tvRowCount;
    public final TextView tvColCount;
    public final LinearLayout layoutAutoPage;
    public final CheckBox cbAutoPage;
    public final TextView tvPageTimeLabel;
    public final EditText etPageTime;
    public final TextView tvPageTimeUnit;
    public final Button btnSavePageTime;
    public final RadioGroup rgStyle;
    public final TextView tvDemoMode;
    public final Switch switchDemoMode;
    /**
     * Null until setViewModel is called; within this class only the getter reads it.
     */
    private BasicSettingViewModel viewModel;

    /**
     * Each view is searched from the root, so a field whose id is absent from the layout is null.
     */
    public BasicSettingBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        layoutIp = root.findViewById(R.id.layout_ip);
        etIp = root.findViewById(R.id.et_ip);
        btnSaveIp = root.findViewById(R.id.btn_save_ip);
        tvShowTime = root.findViewById(R.id.tv_show_time);
        tvRowCount = root.findViewById(R.id.tv_row_count);
        tvColCount = root.findViewById(R.id.tv_col_count);
        layoutAutoPage = root.findViewById(R.id.layout_auto_page);
        cbAutoPage = root.findViewById(R.id.cb_auto_page);
        tvPageTimeLabel = root.findViewById(R.id.tv_page_time_label);
        etPageTime = root.findViewById(R.id.et_page_time);
        tvPageTimeUnit = root.findViewById(R.id.tv_page_time_unit);
        btnSavePageTime = root.findViewById(R.id.btn_save_page_time);
        rgStyle = root.findViewById(R.id.rg_style);
        tvDemoMode = root.findViewById(R.id.tv_demo_mode);
        switchDemoMode = root.findViewById(R.id.switch_demo_mode);
    }

    public static BasicSettingBaseBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root view. The
        // binding itself comes from DataBinderMapper's basicsetting_fragment case.
        return DataBindingUtil.inflate(inflater, R.layout.basicsetting_fragment, null, false);
    }

    /**
     * The layout binds nothing to it; it is only kept.
     */
    public void setViewModel(BasicSettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public BasicSettingViewModel getViewModel() {
        // Returns whatever was last set, or null before any call.
        return viewModel;
    }
}
