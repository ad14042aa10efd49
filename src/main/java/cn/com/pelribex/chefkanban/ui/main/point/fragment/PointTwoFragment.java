/*
 * Shows the main screen: a paged grid of LeftBean cards fed by the view model's leftItems, with an
 * optional side panel. Left items flow through showList, which recomputes page counts and replaces
 * the adapter's data. Right items go to PointTwoRightItemFragment over RxBus as a SendRightData
 * event, not by direct call. Paging scrolls the grid to a page's first or last position, either
 * from prevPage and nextPage or from an RxJava timer that also tells the side panel to turn its
 * page. The paging fields and disposable are not declared here and come from the base class.
 */
package cn.com.pelribex.chefkanban.ui.main.point.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSnapHelper;
import android.view.LayoutInflater;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.base.AbsPointFragment;
import cn.com.pelribex.chefkanban.base.AbsPointViewModel;
import cn.com.pelribex.chefkanban.databinding.FrameRecyclerBinding;
import cn.com.pelribex.chefkanban.http.bean.data.LeftBean;
import cn.com.pelribex.chefkanban.http.bean.data.RightBean;
import cn.com.pelribex.chefkanban.http.bean.data.SendRightAutoBean;
import cn.com.pelribex.chefkanban.http.bean.data.SendRightData;
import cn.com.pelribex.chefkanban.ui.main.point.adapter.LeftItemAdapter;
import cn.com.pelribex.chefkanban.utils.Constants;
import cn.com.pelribex.chefkanban.utils.ListUtil;
import cn.com.pelribex.chefkanban.utils.LogWriter;
import cn.com.pelribex.chefkanban.utils.PushConstants;
import cn.com.pelribex.chefkanban.utils.RxBus;
import cn.com.pelribex.chefkanban.utils.SettingPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PointTwoFragment extends AbsPointFragment<FrameRecyclerBinding, AbsPointViewModel> {

    /**
     * 右侧副屏列表
     */
    private PointTwoRightItemFragment rightFragment;

    /**
     * 主屏 Adapter
     */
    private LeftItemAdapter leftAdapter;

    /**
     * 发送给副屏的数据
     */
    SendRightData rightData = new SendRightData();

    /**
     * Disposes any earlier timer first so that only one runs. The new timer fires first after time
     * seconds and then every time seconds, and delivers on the main thread.
     */
    private void startAutoPage(int time) {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        Observable.interval(time, time, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long along) {
                        // Each tick pages the grid and sends SendRightAutoBean(true), which makes
                        // the side panel advance one page as well.
                        nextPage();
                        RxBus.getInstance().send(new SendRightAutoBean(true));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the interval, so auto paging stops until startAutoPage
                        // runs again. The user is asked through the view model's tip to upload the
                        // log.
                        e.printStackTrace();
                        LogWriter.getInstance().log(e.getMessage());
                        viewModel.tipLiveData.setValue("自动翻页失败，请上传日志");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected AbsPointViewModel createViewModel() {
        // This fragment creates no view model of its own; the data it shows comes from
        // getPointViewModel().
        return null;
    }

    @Override
    protected FrameRecyclerBinding createBinding(LayoutInflater inflater) {
        return FrameRecyclerBinding.inflate(inflater);
    }

    /**
     * An empty list shows the action bar in a colour that depends on the style, clears any
     * existing adapter and resets paging. A non-empty list hides the bar and recomputes paging.
     */
    private void showList(List<LeftBean> items) {
        if (ListUtil.isEmpty(items)) {
            if (Constants.styleStatus == 1) {
                binding.actionBar.setBackgroundColor(getResources().getColor(R.color.color5C5B9E));
            } else {
                binding.actionBar.setBackgroundColor(getResources().getColor(R.color.color3E3D6E));
            }
            binding.actionBar.setVisibility(View.VISIBLE);
            if (leftAdapter != null) {
                leftAdapter.replaceItems(items);
            }
            currentPage = 1;
            totalPages = 0;
            itemCount = 0;
            notifyPageText();
            return;
        } else {
            binding.actionBar.setVisibility(View.GONE);
        }

        // Pages round up. For example, 25 items on a 3 × 4 grid give 25 / 12 = 2, plus one page
        // for the remainder of 1, so there are 3 pages.
        if (ListUtil.isNotEmpty(items)) {
            // nextPage uses it for the last item's index.
            itemCount = items.size();
            pageSize = PushConstants.rowCount * PushConstants.colCount;
            totalPages = (items.size() / pageSize);
            if (items.size() % pageSize > 0) {
                totalPages++;
            }
            notifyPageText();
        }

        // After the pool is cleared, cards are created fresh through onCreateViewHolder and are
        // sized from the current rowCount and list height.
        binding.list.getRecycledViewPool().clear();

        if (leftAdapter == null) {
            leftAdapter = new LeftItemAdapter(getContext());
            leftAdapter.replaceItems(items);
            binding.list.setAdapter(leftAdapter);
        } else {
            leftAdapter.replaceItems(items);
        }

    }

    /**
     * Reuses the single rightData instance and sends it even when the list is empty, so the side
     * panel can reset to an empty first page.
     */
    private void sendRightData(ArrayList<RightBean> data) {
        if (!ListUtil.isEmpty(data)) {
            rightData.setRightBeanList(data);
        } else {
            rightData.setRightBeanList(new ArrayList<>());
        }
        RxBus.getInstance().send(rightData);
    }

    private void setupRightFragment() {
        binding.container.setVisibility(Constants.isShowRight ? View.VISIBLE : View.GONE);

        //副屏右边
        if (Constants.isShowRight) {
            if (rightFragment == null) {
                rightFragment = new PointTwoRightItemFragment();
            }
            // Right items are observed and forwarded only when the side panel is shown.
            getPointViewModel().rightItems.observe(getViewLifecycleOwner(), this::sendRightData);
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, rightFragment, "PointTwoRightItemFragment")
                    .commit();
        }
    }

    @Override
    protected void initView() {
        setupRecycler(binding.list);
        // The recycler is set up before leftItems is observed, so the first list already has its
        // grid layout manager.
        getPointViewModel().leftItems.observe(getViewLifecycleOwner(), this::showList);
        setupRightFragment();
        // With auto paging off, requests are disposed and SendRightAutoBean(false) is sent. The
        // side panel's handler turns a page on any such event, without reading its flag.
        if (SettingPreference.isAutoPage()) {
            startAutoPage(SettingPreference.getAutoPageTime());
        } else {
            disposeRequests();
            RxBus.getInstance().send(new SendRightAutoBean(false));
        }
    }

    protected void setupRecycler(RecyclerView list) {
        // The grid has PushConstants.colCount columns; showList multiplies this by rowCount to get
        // the page size.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), PushConstants.colCount);
        list.setLayoutManager(layoutManager);
        new LinearSnapHelper().attachToRecyclerView(list);
        // Zero durations make page jumps and data swaps appear at once, without animation.
        list.getItemAnimator().setAddDuration(0);
        list.getItemAnimator().setChangeDuration(0);
        list.getItemAnimator().setMoveDuration(0);
        list.getItemAnimator().setRemoveDuration(0);
    }

    public void prevPage() {
        if (leftAdapter == null) {
            return;
        }
        // Going back to page n scrolls to its first item, (n − 1) × pageSize. For example, page 2
        // at 12 per page scrolls to 12. When the new page equals totalPages, the target is the
        // last item instead.
        if (currentPage > 1) {
            leftAdapter.notifyDataSetChanged();
            currentPage--;
            if (currentPage == totalPages) {
                binding.list.scrollToPosition(itemCount - 1);
            } else {
                binding.list.scrollToPosition(currentPage * pageSize - pageSize);
            }

            notifyPageText();
        }
    }

    /**
     * Wraps to page 1 after the last page. A middle page n targets n×pageSize − 1, the last cell
     * of that page; for example, page 2 at 12 per page gives 23. The last page targets itemCount −
     * 1, the final item.
     */
    public void nextPage() {
        if (leftAdapter == null) {
            return;
        }
        // Rebinds all visible cards before scrolling, so a page jump also refreshes colours and
        // times.
        leftAdapter.notifyDataSetChanged();
        currentPage += 1;
        if (currentPage > totalPages) {
            currentPage = 1;
            binding.list.scrollToPosition(0);
        } else {
            if (currentPage == totalPages) {
                binding.list.scrollToPosition(itemCount - 1);
            } else {
                binding.list.scrollToPosition(currentPage * pageSize - 1);
            }
        }
        notifyPageText();
    }

}
