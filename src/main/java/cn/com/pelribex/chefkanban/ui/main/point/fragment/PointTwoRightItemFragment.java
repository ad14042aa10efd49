/*
 * Shows the side panel list with its own paging, driven by RxBus events from PointTwoFragment.
 * SendRightData events replace the list and recompute the page count. SendRightAutoBean events and
 * the bottom bar move forward one page, the top bar moves back one, and the title shows "current /
 * total". The food-merge setting fixes the page size and chooses between OrderItemAdapter and
 * RightItemAdapter. Both bus subscriptions last from initView until onDestroy.
 */
package cn.com.pelribex.chefkanban.ui.main.point.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import io.reactivex.disposables.Disposable;

import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.base.BaseBindingFragment;
import cn.com.pelribex.chefkanban.base.EmptyViewModel;
import cn.com.pelribex.chefkanban.databinding.ListTitleBinding;
import cn.com.pelribex.chefkanban.http.bean.data.RightBean;
import cn.com.pelribex.chefkanban.http.bean.data.SendRightAutoBean;
import cn.com.pelribex.chefkanban.http.bean.data.SendRightData;
import cn.com.pelribex.chefkanban.ui.main.point.adapter.OrderItemAdapter;
import cn.com.pelribex.chefkanban.ui.main.point.adapter.RightItemAdapter;
import cn.com.pelribex.chefkanban.utils.Constants;
import cn.com.pelribex.chefkanban.utils.ListUtil;
import cn.com.pelribex.chefkanban.utils.RxBus;
import cn.com.pelribex.chefkanban.utils.SettingPreference;

import java.util.ArrayList;

public class PointTwoRightItemFragment extends BaseBindingFragment<ListTitleBinding, EmptyViewModel> {

    /**
     * 适配器
     */
    private RightItemAdapter rightAdapter;

    /**
     * 适配器
     */
    private OrderItemAdapter mergeAdapter;

    /**
     * 总页数
     */
    public int pageCount;
    /**
     * Item count of the last non-empty list; onPrevClick uses it to reach the final item.
     */
    public int totalCount;
    /**
     * 当前页
     */
    public int currentPage = 1;
    /**
     * Read once, when the fragment is created. A later change to the merge setting does not change
     * the page size, even though refreshAdapter rereads that setting.
     */
    public int pageSize = SettingPreference.getShowRightFoodMerge() ? Constants.RIGHT_TWO_COUNT : Constants.RIGHT_COUNT;

    private Disposable dataDisposable;
    private Disposable autoDisposable;

    @Override
    protected EmptyViewModel createViewModel() {
        return null;
    }

    @Override
    protected ListTitleBinding createBinding(LayoutInflater inflater) {
        return ListTitleBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // Placeholder title shown until the first data event sets the page text.
        binding.setText("正在计算中");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.itemList.setLayoutManager(layoutManager);
        // With no item animator, list replacements and page jumps do not animate.
        binding.itemList.setItemAnimator(null);

        subscribeEvents();

        // In auto mode the paging bars are hidden and pages turn only on SendRightAutoBean events.
        if (SettingPreference.isAutoPage()) {
            binding.bottomBar.setVisibility(View.GONE);
            binding.topBar.setVisibility(View.GONE);
        } else {
            binding.topBar.setVisibility(View.VISIBLE);
            binding.bottomBar.setVisibility(View.VISIBLE);
        }

        if (Constants.styleStatus == 1) {
            binding.titleView.setTextColor(getResources().getColor(R.color.color222222));
            binding.topBar.setBackgroundResource(R.drawable.selector_btn_selected_black);
            binding.bottomBar.setBackgroundResource(R.drawable.selector_btn_selected_black);
        } else {
            binding.titleView.setTextColor(getResources().getColor(R.color.color1A237E));
            binding.topBar.setBackgroundResource(R.drawable.selector_btn_selected_blue);
            binding.bottomBar.setBackgroundResource(R.drawable.selector_btn_selected_blue);
        }
    }

    private void subscribeEvents() {
        // Each subscription is kept so that onDestroy can dispose it.
        dataDisposable = RxBus.getInstance().subscribe(SendRightData.class, sendRightData -> {
            onRightDataReceived(sendRightData);
        });
        autoDisposable = RxBus.getInstance().subscribe(SendRightAutoBean.class, sendRightAutoBean -> {
            onAutoPageEvent(sendRightAutoBean);
        });
    }

    /**
     * Runs after every non-empty list. Setting a click listener replaces the earlier one, so
     * clicks do not stack up.
     */
    private void bindClicks() {
        binding.topBar.setOnClickListener(this::onPrevClick);
        binding.bottomBar.setOnClickListener(this::onNextClick);
    }

    private void onRightDataReceived(SendRightData event) throws Exception {
        ArrayList<RightBean> data = event.getRightBeanList();
        // An empty list counts as one page and shows "1 / 1".
        if (ListUtil.isEmpty(data)) {
            refreshAdapter(data);
            currentPage = 1;
            pageCount = 1;
            updatePageText();
            return;
        }

        refreshAdapter(data);

        totalCount = data.size();
        // Pages round up. For example, 13 items with a page size of 5 give 2 pages, plus one for
        // the remainder, so 3 pages.
        pageCount = data.size() / pageSize;
        if (data.size() % pageSize > 0) {
            pageCount++;
        }

        updatePageText();
        bindClicks();
    }

    private void onAutoPageEvent(SendRightAutoBean event) throws Exception {
        // Advances one page for any SendRightAutoBean, whatever its flag.
        nextPage();
    }

    /**
     * The merge setting is read on every call. A new adapter is attached to the list before it
     * receives its items.
     */
    public void refreshAdapter(ArrayList<RightBean> list) {
        if (SettingPreference.getShowRightFoodMerge()) {
            if (mergeAdapter == null) {
                mergeAdapter = new OrderItemAdapter(getContext());
                binding.itemList.setAdapter(mergeAdapter);
                mergeAdapter.replaceItems(list);
            } else {
                mergeAdapter.replaceItems(list);
            }
        } else {
            if (rightAdapter == null) {
                rightAdapter = new RightItemAdapter(getContext());
                binding.itemList.setAdapter(rightAdapter);
                rightAdapter.replaceItems(list);
            } else {
                rightAdapter.replaceItems(list);
            }
        }
    }

    private void onPrevClick(View view) {
        if (currentPage > 1) {
            currentPage--;
            // Going back scrolls to the new page's first item, unless that page equals pageCount,
            // in which case it scrolls to the last item.
            if (currentPage == pageCount) {
                binding.itemList.scrollToPosition(totalCount - 1);
            } else {
                binding.itemList.scrollToPosition(currentPage * pageSize - pageSize);
            }
            updatePageText();
        }
    }

    private void onNextClick(View view) {
        nextPage();
    }

    private void nextPage() {
        // Wraps to page 1 after the last page. Otherwise it puts the first item of page n, (n − 1)
        // × pageSize, one pixel from the top; with a page size of 5, page 3 starts at item 10.
        currentPage += 1;
        if (currentPage > pageCount) {
            currentPage = 1;
            binding.itemList.scrollToPosition(0);
        } else {
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.itemList.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(currentPage * pageSize - pageSize, 1);
        }
        updatePageText();
    }

    private void updatePageText() {
        binding.setText(currentPage + " / " + pageCount);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing both subscriptions stops bus events from reaching this fragment after it is
        // destroyed.
        if (dataDisposable != null) {
            dataDisposable.dispose();
        }
        if (autoDisposable != null) {
            autoDisposable.dispose();
        }
    }
}
