/*
 * Gives the reminder screen its views, each looked up once by id from the root. The four voice
 * rows each have a checkbox, a label, a text holding the repeat count and a unit text, in the
 * order add-order, overtime, warning and hurry. Each of the eight colour rows has a swatch
 * container and a separate colour-view field.
 */
package cn.com.pelribex.chefkanban.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.chefkanban.R;

/**
 * Binding of remind_fragment: four voice rows with repeat counts, and eight colour rows
 * (the *ColorSwatch rows are csp_overtime .. csp_wait, each holding its colour view).
 */
public class RemindFragmentBinding extends LayoutBinding {
    public final LinearLayout contentLayout;
    public final CheckBox cbAddOrderVoice;
    public final TextView addOrderTimesLabel;
    /**
     * The repeat count is a TextView, not an EditText, so it is shown as text rather than typed in
     * place. The overtime, warning and hurry rows follow the same pattern.
     */
    public final TextView tvAddOrderTimes;
    public final TextView addOrderTimesUnit;
    public final CheckBox cbOvertimeVoice;
    public final TextView overtimeTimesLabel;
    public final TextView tvOvertimeVoiceTimes;
    public final TextView overtimeTimesUnit;
    public final CheckBox cbWarningVoice;
    public final TextView warningTimesLabel;
    public final TextView tvWarningVoiceTimes;
    public final TextView warningTimesUnit;
    public final CheckBox cbHurryVoice;
    public final TextView hurryTimesLabel;
    public final TextView tvHurryVoiceTimes;
    public final TextView hurryTimesUnit;
    public final LinearLayout overtimeColorSwatch;
    public final LinearLayout hurryColorSwatch;
    public final LinearLayout urgentColorSwatch;
    public final LinearLayout earlyWarningColorSwatch;
    public final LinearLayout startColorSwatch;
    public final LinearLayout slowStartColorSwatch;
    public final LinearLayout stopFoodColorSwatch;
    public final LinearLayout waitColorSwatch;
    public final View overtimeColorView;
    public final View hurryColorView;
    public final View urgentColorView;
    public final View earlyWarningColorView;
    public final View startColorView;
    public final View slowStartColorView;
    public final View stopFoodColorView;
    public final View waitColorView;

    /**
     * Any id the layout lacks leaves its field null, and a null field fails only when a caller
     * uses it.
     */
    public RemindFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        contentLayout = root.findViewById(R.id.content_layout);
        cbAddOrderVoice = root.findViewById(R.id.cb_add_order_voice);
        addOrderTimesLabel = root.findViewById(R.id.add_order_times_label);
        tvAddOrderTimes = root.findViewById(R.id.tv_add_order_times);
        addOrderTimesUnit = root.findViewById(R.id.add_order_times_unit);
        cbOvertimeVoice = root.findViewById(R.id.cb_overtime_voice);
        overtimeTimesLabel = root.findViewById(R.id.overtime_times_label);
        tvOvertimeVoiceTimes = root.findViewById(R.id.tv_overtime_voice_times);
        overtimeTimesUnit = root.findViewById(R.id.overtime_times_unit);
        cbWarningVoice = root.findViewById(R.id.cb_warning_voice);
        warningTimesLabel = root.findViewById(R.id.warning_times_label);
        tvWarningVoiceTimes = root.findViewById(R.id.tv_warning_voice_times);
        warningTimesUnit = root.findViewById(R.id.warning_times_unit);
        cbHurryVoice = root.findViewById(R.id.cb_hurry_voice);
        hurryTimesLabel = root.findViewById(R.id.hurry_times_label);
        tvHurryVoiceTimes = root.findViewById(R.id.tv_hurry_voice_times);
        hurryTimesUnit = root.findViewById(R.id.hurry_times_unit);
        // Several swatch fields are named differently from their ids: hurry uses csp_chase, urgent
        // csp_emergency, early warning csp_warn, start csp_dapan, slow start csp_paidan and stop
        // food csp_tingcantishi. Match by these ids when changing the layout.
        overtimeColorSwatch = root.findViewById(R.id.csp_overtime);
        hurryColorSwatch = root.findViewById(R.id.csp_chase);
        urgentColorSwatch = root.findViewById(R.id.csp_emergency);
        earlyWarningColorSwatch = root.findViewById(R.id.csp_warn);
        startColorSwatch = root.findViewById(R.id.csp_dapan);
        slowStartColorSwatch = root.findViewById(R.id.csp_paidan);
        stopFoodColorSwatch = root.findViewById(R.id.csp_tingcantishi);
        waitColorSwatch = root.findViewById(R.id.csp_wait);
        // The colour views are searched from the root, not from their swatch, so each id must be
        // unique in the whole layout; otherwise findViewById returns the first match.
        overtimeColorView = root.findViewById(R.id.overtime_color_view);
        hurryColorView = root.findViewById(R.id.hurry_color_view);
        urgentColorView = root.findViewById(R.id.urgent_color_view);
        earlyWarningColorView = root.findViewById(R.id.early_warning_color_view);
        startColorView = root.findViewById(R.id.start_color_view);
        slowStartColorView = root.findViewById(R.id.slow_start_color_view);
        stopFoodColorView = root.findViewById(R.id.stop_food_color_view);
        waitColorView = root.findViewById(R.id.wait_color_view);
    }

    public static RemindFragmentBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching. DataBinderMapper's remind_fragment case
        // creates the binding.
        return DataBindingUtil.inflate(inflater, R.layout.remind_fragment, null, false);
    }
}
