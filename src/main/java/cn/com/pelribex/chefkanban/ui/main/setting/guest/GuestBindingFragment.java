/*
 * Settings screen where the user picks which order points this device serves, grouped by area. The
 * view model supplies the server's areas and points; the upper list filters points by area, and
 * the lower list shows the filtered points with their check state. Each area's point list holds
 * the same OrderPointBean objects as the full list, so a check made in any view changes the full
 * list. saveCheckedPoints turns that list into a JSON array of ids in SettingPreference. The
 * check-all box is recomputed after every change from the points currently shown.
 */
package cn.com.pelribex.chefkanban.ui.main.setting.guest;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.chefkanban.base.BaseBindingFragment;
import cn.com.pelribex.chefkanban.base.adapter.CommonViewHolder;
import cn.com.pelribex.chefkanban.databinding.GuestBindingBinding;
import cn.com.pelribex.chefkanban.http.bean.data.AreaPointBean;
import cn.com.pelribex.chefkanban.http.bean.data.OrderPointBean;
import cn.com.pelribex.chefkanban.http.bean.response.GuestInfoResponse;
import cn.com.pelribex.chefkanban.ui.main.setting.guest.point.AreaPointAdapter;
import cn.com.pelribex.chefkanban.ui.main.setting.guest.point.OrderPointAdapter;
import cn.com.pelribex.chefkanban.utils.ListUtil;
import cn.com.pelribex.chefkanban.utils.SettingPreference;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 出品点设置
 */

public class GuestBindingFragment extends BaseBindingFragment<GuestBindingBinding, GuestBindingViewModel> {
    private OrderPointAdapter pointAdapter;
    /**
     * Scratch list that saveCheckedPoints clears and refills on every save.
     */
    private List<Long> checkedPointIds;
    private AreaPointAdapter areaAdapter;
    /**
     * Full server response. It is null until the first load, and the handlers return early or skip
     * work while it is null.
     */
    private GuestInfoResponse guestInfo;
    /**
     * Points currently shown in the lower list, rebuilt by the area, all-areas and check-all
     * handlers.
     */
    private List<OrderPointBean> selectedPoints;

    @Override
    protected void initView() {
        initViews();
        bindListeners();
        bindObservers();

    }


    @Override
    protected GuestBindingViewModel createViewModel() {
        return ViewModelProviders.of(this).get(GuestBindingViewModel.class);
    }

    private void bindObservers() {
        viewModel.guestInfo.observe(getViewLifecycleOwner(), this::onGuestInfoLoaded);
    }

    private void onGuestInfoLoaded(GuestInfoResponse guestInfo) {

        this.guestInfo = guestInfo;
        //区域点设置
        areaAdapter.setItems(guestInfo.getAreaList());
        //订单点设置
        List<OrderPointBean> pointList = guestInfo.getPointList();
        // The first display shows every point directly, because selectedPoints is still empty at
        // this stage.
        pointAdapter.setItems(pointList);
        //设置全选按钮状态
        binding.checkAllPoints.setChecked(isAllChecked(pointList));

    }

    private void onSelectAllClick(View view) {
        // Before the server's areas and points have arrived there is nothing to select.
        if (guestInfo == null) {
            return;
        }
        // The shown list is rebuilt from scratch below, so earlier area filtering is dropped.
        selectedPoints.clear();
        //点击切换选中状态
        binding.allAreas.setSelected(!binding.allAreas.isSelected());
        //如果它设置为全选状态，将所有区域设置为非以选择状态
        if (binding.allAreas.isSelected()) {
            // Entering all-areas mode clears each area's selection, so the area rows and the
            // all-areas toggle never both look active. Leaving the mode keeps the area flags, and
            // the full point list is shown either way.
            for (AreaPointBean area : guestInfo.getAreaList()) {
                area.setAlreadySelected(false);
            }
        }
        //将所有点添加到选中列表
        selectedPoints.addAll(guestInfo.getPointList());
        //更新显示
        pointAdapter.setItems(selectedPoints);
        // Redraws the area rows because their selection flags may have just changed.
        areaAdapter.refresh();
        binding.checkAllPoints.setChecked(isAllChecked(pointAdapter.getItems()));
    }

    private void onPointClick(CommonViewHolder holder, OrderPointBean item, int position) {
        //点击状态翻转
        item.setAlreadyChecked(!item.isAlreadyChecked());
        pointAdapter.updateItem(position, item);
        // Saved on every tap, so the stored ids follow the screen without waiting for the view to
        // close.
        saveCheckedPoints();

        binding.checkAllPoints.setChecked(isAllChecked(pointAdapter.getItems()));
    }

    @Override
    protected GuestBindingBinding createBinding(LayoutInflater inflater) {
        return GuestBindingBinding.inflate(inflater);
    }

    private void initViews() {
        // The lists are created before the adapters and listeners, since every handler writes into
        // them.
        selectedPoints = new ArrayList<>();
        checkedPointIds = new ArrayList<>();
        //创建适配器
        areaAdapter = new AreaPointAdapter(activity);
        pointAdapter = new OrderPointAdapter(activity);

        //区域点List View
        binding.areaList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        //点设置View
        binding.pointList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        binding.areaList.setAdapter(areaAdapter);
        binding.pointList.setAdapter(pointAdapter);
        //全选
        binding.allAreas.setSelected(true);
        // The takeout box starts from the stored flag, and the listener in bindListeners saves
        // each change immediately.
        binding.checkShowTakeOut.setChecked(SettingPreference.isShowTakeOut());
    }

    private void bindListeners() {
        areaAdapter.setOnItemClickListener(this::onAreaClick);
        pointAdapter.setOnItemClickListener(this::onPointClick);
        binding.allAreas.setOnClickListener(this::onSelectAllClick);
        binding.checkAllPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox has already toggled when onClick runs, so isChecked gives the new
                // state. Copying the adapter items before the clear keeps them even if getItems
                // returns the same list object as selectedPoints.
                List<OrderPointBean> orderPointBeans = new ArrayList<>(pointAdapter.getItems());
                selectedPoints.clear();
                selectedPoints.addAll(orderPointBeans);
                boolean checked = binding.checkAllPoints.isChecked();
                // Only the shown points change, and points of unselected areas keep their check
                // state.
                for (OrderPointBean item : selectedPoints) {
                    item.setAlreadyChecked(checked);
                }
                pointAdapter.setItems(selectedPoints);
                saveCheckedPoints();
            }
        });
        binding.checkShowTakeOut.setOnCheckedChangeListener((buttonView, isChecked) -> SettingPreference.setShowTakeOut(isChecked));
    }

    private void onAreaClick(CommonViewHolder holder, AreaPointBean item, int position) {
        selectedPoints.clear();
        // Choosing a single area leaves all-areas mode.
        binding.allAreas.setSelected(false);
        //切换选择
        item.setAlreadySelected(!item.isAlreadySelected());
        areaAdapter.refreshItem(position);
        //将所有选中订单点集合到一起
        for (AreaPointBean area : guestInfo.getAreaList()) {
            if (area.isAlreadySelected()) {
                selectedPoints.addAll(area.getPointList());
            }
        }
        pointAdapter.setItems(selectedPoints);
        binding.checkAllPoints.setChecked(isAllChecked(pointAdapter.getItems()));
    }

    private boolean isAllChecked(List<OrderPointBean> items) {
        // An empty or null list counts as not all checked, so the check-all box is cleared when
        // nothing is shown.
        if (ListUtil.isEmpty(items)) {
            return false;
        }

        for (OrderPointBean item : items) {
            if (!item.isAlreadyChecked()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        // A final save as the view goes away writes whatever check state the screen holds at that
        // moment.
        saveCheckedPoints();
        super.onDestroyView();
    }

    private void saveCheckedPoints() {
        checkedPointIds.clear();
        // Nothing is written before the data arrives, so leaving early keeps the ids stored
        // earlier.
        if (guestInfo != null) {
            // Walks the full point list, not just the shown points, so checks in hidden areas are
            // kept. For example, checked points 3 and 7 are stored as "[3,7]".
            for (OrderPointBean orderPointBean : guestInfo.getPointList()) {

                if (orderPointBean.isAlreadyChecked()) {
                    checkedPointIds.add(orderPointBean.getPointId());
                }
            }

            SettingPreference.setGuestPointInfo(new JSONArray(checkedPointIds).toString());
        }
    }
}
