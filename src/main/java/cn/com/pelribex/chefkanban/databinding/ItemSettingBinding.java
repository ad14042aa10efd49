/*
 * Gives the item-settings screen its views, each looked up once by id from the root. They are the
 * KDS recycler view, eight option checkboxes from busy period to shutdown, the type and
 * shutdown-time texts, the right-list row and its checkbox, the adjoin row and four further
 * checkboxes.
 */
package cn.com.pelribex.chefkanban.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.chefkanban.R;

/**
 * Binding of itemsetting_fragment: the KDS plans, the special-order and right-list boxes and the
 * merge time.
 */
public class ItemSettingBinding extends LayoutBinding {
    public final RecyclerView rvItemSettingKds;
    public final CheckBox cbItemBusyPeriod;
    public final CheckBox cbItemOvertime;
    public final CheckBox cbItemAlert;
    public final CheckBox cbItemEmergency;
    public final CheckBox cbItemPause;
    public final CheckBox cbItemAdjoin;
    public final CheckBox cbItemSpecial;
    public final CheckBox cbItemShutdown;
    public final TextView tvTypeTwo;
    public final TextView tvItemShutdownTime;
    public final LinearLayout llItemRight;
    public final CheckBox cbItemRight;
    public final LinearLayout llItemAdjoin;
    public final CheckBox cbItemRightOverTime;
    /**
     * These checkboxes keep the spelling of their ids (cb_item_seting_fh, cb_item_seting_tcw and
     * cb_item_seting_ffm). Renaming an id in the layout means changing its lookup below as well.
     */
    public final CheckBox cbItemSetingFh;
    public final CheckBox cbItemSetingTcw;
    public final CheckBox cbItemSetingFfm;

    public ItemSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        rvItemSettingKds = root.findViewById(R.id.rv_item_setting_kds);
        cbItemBusyPeriod = root.findViewById(R.id.cb_item_busy_period);
        cbItemOvertime = root.findViewById(R.id.cb_item_overtime);
        cbItemAlert = root.findViewById(R.id.cb_item_alert);
        cbItemEmergency = root.findViewById(R.id.cb_item_emergency);
        cbItemPause = root.findViewById(R.id.cb_item_pause);
        cbItemAdjoin = root.findViewById(R.id.cb_item_adjoin);
        cbItemSpecial = root.findViewById(R.id.cb_item_special);
        cbItemShutdown = root.findViewById(R.id.cb_item_shutdown);
        tvTypeTwo = root.findViewById(R.id.tv_type_two);
        // tvItemShutdownTime is a text view, not an input, so the shutdown time is shown as text.
        tvItemShutdownTime = root.findViewById(R.id.tv_item_shutdown_time);
        llItemRight = root.findViewById(R.id.ll_item_right);
        cbItemRight = root.findViewById(R.id.cb_item_right);
        llItemAdjoin = root.findViewById(R.id.ll_item_adjoin);
        cbItemRightOverTime = root.findViewById(R.id.cb_item_right_over_time);
        cbItemSetingFh = root.findViewById(R.id.cb_item_seting_fh);
        cbItemSetingTcw = root.findViewById(R.id.cb_item_seting_tcw);
        cbItemSetingFfm = root.findViewById(R.id.cb_item_seting_ffm);
    }

    public static ItemSettingBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching. DataBinderMapper's itemsetting_fragment
        // case builds this class.
        return DataBindingUtil.inflate(inflater, R.layout.itemsetting_fragment, null, false);
    }
}
