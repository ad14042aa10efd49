/*
 * Shows and edits display settings: it restores each check box from SettingPreference and writes
 * every user toggle back through onCheckedChanged. It also lets the user pick one KDS plan and a
 * merge-time interval. The plan list arrives from ItemSettingViewModel through kdsInfoLiveData
 * with the stored plan already flagged. Some boxes depend on each other: the right master box
 * drives its over-time box and the visibility of its sub-options panel, and unchecking the last
 * sub-option unchecks the master. CookBoardVersion and ProtocalVersion decide which of these
 * controls are shown at all.
 */
package cn.com.pelribex.chefkanban.ui.main.setting.item;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.base.BaseBindingFragment;
import cn.com.pelribex.chefkanban.base.adapter.CommonViewHolder;
import cn.com.pelribex.chefkanban.databinding.ItemSettingBinding;
import cn.com.pelribex.chefkanban.http.bean.data.KdsBean;
import cn.com.pelribex.chefkanban.http.bean.response.KDSInfoResponse;
import cn.com.pelribex.chefkanban.ui.main.setting.item.adapter.KdsItemAdapter;
import cn.com.pelribex.chefkanban.utils.CookBoardVersion;
import cn.com.pelribex.chefkanban.utils.ProtocalVersion;
import cn.com.pelribex.chefkanban.utils.SettingPreference;
import cn.com.pelribex.chefkanban.views.NumCustomDataChooseDialog;

import java.util.ArrayList;
import java.util.List;

public class ItemSettingFragment extends BaseBindingFragment<ItemSettingBinding,ItemSettingViewModel>
        implements CompoundButton.OnCheckedChangeListener {
    private KdsItemAdapter kdsAdapter;
    private List<KdsBean> kdsList;

    /**
     * Labels for the merge-time dialog, filled by initData; the index of the chosen entry is what
     * SettingPreference stores as the merge-time number.
     */
    private ArrayList<String> mergeTimelist = new ArrayList<>();
    /**
     * Matches the eight labels initData adds; the dialog is given mergeTimeSize - 1, which is 7,
     * the last index.
     */
    private int mergeTimeSize = 8;
    @Override
    protected void initView() {
        kdsList = new ArrayList<>();
        kdsAdapter = new KdsItemAdapter(activity);
        kdsAdapter.setItemClickable(true);
        // Observing with the view lifecycle owner stops updates once this view is destroyed.
        viewModel.kdsInfoLiveData.observe(getViewLifecycleOwner(),kdsInfoResponse -> receiveKDSList(kdsInfoResponse));
        binding.rvItemSettingKds.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
        binding.rvItemSettingKds.setAdapter(kdsAdapter);
        binding.rvItemSettingKds.setItemAnimator(null);
        kdsAdapter.setOnItemClickListener((holder, item, position) -> onItemClick(holder,item,position));
        //各开关回显
        switchBindView();
        showFoodOrder();
        //菜品合并时间选项
        initData();
        // Sets the raw stored value first; when the protocol check below passes,
        // updateMergeTimeShow replaces it with the formatted label, otherwise the view is hidden.
        binding.tvItemShutdownTime.setText(SettingPreference.getMergeTime());

        // Panel visibility is restored from the same stored flags switchBindView used for the
        // check boxes, so each panel starts in step with its controlling box.
        int specialOrderVisibility = SettingPreference.getShowSpecialOrder()? View.VISIBLE: View.GONE;
        binding.llItemRight.setVisibility(specialOrderVisibility);
        int rightVisibility = SettingPreference.getShowRight()? View.VISIBLE: View.GONE;
        binding.llItemAdjoin.setVisibility(rightVisibility);
        // When this check fails, over-time is the only sub-option left visible; the other three
        // are hidden, though switchBindView still restored their checked state.
        if(CookBoardVersion.isBeyond1()){
            binding.cbItemSetingFfm.setVisibility(rightVisibility);
        }else {
            binding.cbItemSetingFh.setVisibility(View.GONE);
            binding.cbItemSetingTcw.setVisibility(View.GONE);
            binding.cbItemSetingFfm.setVisibility(View.GONE);
        }
        if(ProtocalVersion.isBeyond8()){
            binding.tvTypeTwo.setVisibility(View.VISIBLE);
            binding.tvItemShutdownTime.setVisibility(View.VISIBLE);
            updateMergeTimeShow(SettingPreference.getMergeTime());

            binding.tvItemShutdownTime.setOnClickListener(view -> showMergeTimeDialog(view));
        }else {
            binding.tvTypeTwo.setVisibility(View.GONE);
            binding.tvItemShutdownTime.setVisibility(View.GONE);
        }

    }

    private void receiveKDSList(KDSInfoResponse response) {
        // The adapter gets this very list, so the flag changes made in onItemClick act on the
        // beans it displays.
        kdsList = response.getKdsPlanList();
        kdsAdapter.setItems(kdsList);
    }

    /**
     * Toggles the clicked plan and keeps at most one selected. The stored id is reset to 0 first
     * and written again only if the clicked item ends up selected. Example: plans 1 and 2, with 1
     * selected. Clicking 2 selects it, clears 1 and stores 2. Clicking 2 again clears it and
     * leaves 0 stored.
     */
    private void onItemClick(CommonViewHolder holder, KdsBean item, int position) {
        SettingPreference.setKDSInfo(0L);
        item.setAlreadySelected(!item.isAlreadySelected());
        // Others are matched by id, not by reference, so a bean sharing the clicked id keeps its
        // flag.
        for (KdsBean bean : kdsList) {
            if (bean.getId() != item.getId()) {
                bean.setAlreadySelected(false);
            }
        }
        if (item.isAlreadySelected()) {
            SettingPreference.setKDSInfo(item.getId());
        }
        kdsAdapter.setItems(kdsList);
    }



    /**
     * Passes the stored index to the picker; the chosen index comes back through the listener to
     * updateMergeChooseType.
     */
    private void showMergeTimeDialog(View view){
        NumCustomDataChooseDialog numCustomDataChooseDialog = NumCustomDataChooseDialog.newInstance(mergeTimeSize -1,mergeTimelist, SettingPreference.getMergeTimeNumber());
        numCustomDataChooseDialog.setOnChooseListener((index) -> {
            updateMergeChooseType(index);

        });
        numCustomDataChooseDialog.show(getFragmentManager(),"NumCustomDataChooseDialog");

    }

    /**
     * Stores the chosen index, then cuts its label down to the bare number, leaving the 无限制 entry
     * whole. Labels of three or more characters keep two characters, shorter ones keep one. Index
     * 5, "10分", becomes "10", and index 1, "1分", becomes "1". updateMergeTimeShow appends the unit
     * again for display.
     */
    private void updateMergeChooseType(int chooseNum){
        SettingPreference.setMergeTimeNumber(chooseNum);
        String mergeTime = mergeTimelist.get(chooseNum);
        if(!"无限制".equals(mergeTime)){
            if(mergeTime.length() >= 3){
                mergeTime = mergeTime.substring(0,2);
            }else {
                mergeTime = mergeTime.substring(0,1);
            }
        }
        SettingPreference.setMergeTime(mergeTime);
        updateMergeTimeShow(mergeTime);

    }


    @Override
    protected ItemSettingBinding createBinding(LayoutInflater inflater) {
        return ItemSettingBinding.inflate(inflater);
    }

    @Override
    protected ItemSettingViewModel createViewModel() {
        return ViewModelProviders.of(this).get(ItemSettingViewModel.class);
    }

    /**
     * Check states are set before any listener is attached, so restoring them writes nothing back
     * to SettingPreference.
     */
    private void switchBindView(){
        binding.cbItemBusyPeriod.setChecked(SettingPreference.getShowSpecialOrder());
        binding.cbItemOvertime.setChecked(SettingPreference.getShowOvertime());
        binding.cbItemAlert.setChecked(SettingPreference.getShowWarning());
        binding.cbItemEmergency.setChecked(SettingPreference.getShowUrgent());
        binding.cbItemPause.setChecked(SettingPreference.getShowHurry());
        binding.cbItemAdjoin.setChecked(SettingPreference.getShowAdjoin());
        binding.cbItemSpecial.setChecked(SettingPreference.getShowOften());
        binding.cbItemShutdown.setChecked(SettingPreference.getShowTable());
        binding.cbItemRight.setChecked(SettingPreference.getShowRight());
        binding.cbItemRightOverTime.setChecked(SettingPreference.getShowRightOvertime());
        binding.cbItemSetingFh.setChecked(SettingPreference.getShowRightHurry());
        binding.cbItemSetingTcw.setChecked(SettingPreference.getShowRightWaring());
        binding.cbItemSetingFfm.setChecked(SettingPreference.getShowRightFoodMerge());

        binding.cbItemBusyPeriod.setOnCheckedChangeListener(this);
        binding.cbItemOvertime.setOnCheckedChangeListener(this);
        binding.cbItemAlert.setOnCheckedChangeListener(this);
        binding.cbItemEmergency.setOnCheckedChangeListener(this);
        binding.cbItemPause.setOnCheckedChangeListener(this);
        binding.cbItemAdjoin.setOnCheckedChangeListener(this);
        binding.cbItemSpecial.setOnCheckedChangeListener(this);
        binding.cbItemShutdown.setOnCheckedChangeListener(this);
        binding.cbItemRight.setOnCheckedChangeListener(this);
        binding.cbItemRightOverTime.setOnCheckedChangeListener(this);
        binding.cbItemSetingFh.setOnCheckedChangeListener(this);
        binding.cbItemSetingTcw.setOnCheckedChangeListener(this);
        binding.cbItemSetingFfm.setOnCheckedChangeListener(this);
    }

    /**
     * Appends the eight labels in dialog order; index 0 holds the label that updateMergeChooseType
     * and updateMergeTimeShow treat as having no interval.
     */
    private void initData() {
        mergeTimelist.add("无限制");
        mergeTimelist.add("1分");
        mergeTimelist.add("2分");
        mergeTimelist.add("3分");
        mergeTimelist.add("5分");
        mergeTimelist.add("10分");
        mergeTimelist.add("15分");
        mergeTimelist.add("30分");

    }

    /**
     * 是否显示繁忙时段
     */
    private void showFoodOrder() {
        // Shown unconditionally; the stored flag only sets its checked state in switchBindView.
        binding.cbItemBusyPeriod.setVisibility(View.VISIBLE);
    }



    /**
     * Unchecks the right master box once none of its four sub-options is checked. If the master
     * was checked, setChecked(false) re-enters onCheckedChanged for it. That pass hides the
     * sub-options panel and, when the version check passes, the merge sub-option. It also stores
     * the over-time flag as false.
     */
    private void foodSetChoose(){
        if (!binding.cbItemSetingFh.isChecked() && !binding.cbItemSetingTcw.isChecked() &&
                !binding.cbItemRightOverTime.isChecked() && !binding.cbItemSetingFfm.isChecked()){
            binding.cbItemRight.setChecked(false);
            SettingPreference.setShowRight(false);
        }
    }


    /**
     * The no-limit label is shown as stored and leaves the shutdown box clickable. Any real
     * interval unchecks that box, stores showTable as false and makes it unclickable, so choosing
     * an interval also turns table display off. If the box was checked, setChecked re-enters
     * onCheckedChanged, which stores the same false.
     */
    private void updateMergeTimeShow(String chooseData){
        if("无限制".equals(chooseData)){
            binding.tvItemShutdownTime.setText(chooseData);
            binding.cbItemShutdown.setClickable(true);
        }else {
            binding.cbItemShutdown.setChecked(false);
            SettingPreference.setShowTable(false);
            binding.cbItemShutdown.setClickable(false);
            binding.tvItemShutdownTime.setText(chooseData.concat("分"));

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()){
            case R.id.cb_item_busy_period:
                SettingPreference.setShowSpecialOrder(isChecked);
                binding.llItemRight.setVisibility(isChecked ? View.VISIBLE: View.GONE);
                break;
            case R.id.cb_item_overtime:
                SettingPreference.setShowOvertime(isChecked);
                break;
            case R.id.cb_item_alert:
                SettingPreference.setShowWarning(isChecked);
                break;
            case R.id.cb_item_emergency:
                SettingPreference.setShowUrgent(isChecked);
                break;
            case R.id.cb_item_pause:
                SettingPreference.setShowHurry(isChecked);
                break;
            case R.id.cb_item_adjoin:
                SettingPreference.setShowAdjoin(isChecked);
                break;
            case R.id.cb_item_special:
                SettingPreference.setShowOften(isChecked);
                break;
            case R.id.cb_item_right:
                binding.llItemAdjoin.setVisibility(isChecked ? View.VISIBLE: View.GONE);
                if(CookBoardVersion.isBeyond1()){
                    binding.cbItemSetingFfm.setVisibility(isChecked ? View.VISIBLE: View.GONE);
                }
                // The over-time box follows the master box. setChecked re-enters this listener
                // for it only if its state changes; the next line stores isChecked for it either way.
                binding.cbItemRightOverTime.setChecked(isChecked);
                SettingPreference.setShowRight(isChecked);
                SettingPreference.setShowRightOvertime(isChecked);
                break;
            case R.id.cb_item_right_over_time:
                SettingPreference.setShowRightOvertime(isChecked);
                // When the version check passes, the master stays on while any of the four
                // sub-options is checked. Otherwise over-time is the only sub-option shown, so
                // unchecking it turns the master off.
                if(CookBoardVersion.isBeyond1()){
                    foodSetChoose();
                }else {
                    if(!binding.cbItemRightOverTime.isChecked()){
                        binding.cbItemRight.setChecked(false);
                        SettingPreference.setShowRight(false);
                    }
                }
                break;
            case R.id.cb_item_seting_fh:
                SettingPreference.setShowRightHurry(isChecked);
                foodSetChoose();
                break;
            case R.id.cb_item_seting_tcw:
                SettingPreference.setShowRightWaring(isChecked);
                foodSetChoose();
                break;
            case R.id.cb_item_seting_ffm:
                SettingPreference.setShowRightFoodMerge(isChecked);
                foodSetChoose();
                break;
            case R.id.cb_item_shutdown:
                // User clicks reach here only while no merge interval is set, since
                // updateMergeTimeShow makes the box unclickable otherwise.
                SettingPreference.setShowTable(isChecked);
                break;

        }

    }

}
