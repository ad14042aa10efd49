/*
 * Base for paged list fragments that share one activity-scoped PointViewModel. setupViewModel
 * fetches it and hands it to the fragment's own AbsPointViewModel before initView runs. Subclasses
 * update currentPage and totalPages and call notifyPageText, which formats the page label and
 * sends it to the listener set by setPageListener. The single disposable field is disposed in
 * onDestroy, not when the view is destroyed.
 */
package cn.com.pelribex.chefkanban.base;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;

import io.reactivex.disposables.Disposable;

import cn.com.pelribex.chefkanban.ui.main.point.PointViewModel;
import cn.com.pelribex.chefkanban.ui.main.point.StringCallback;

public abstract class AbsPointFragment<T extends ViewDataBinding, V extends AbsPointViewModel>
        extends BaseBindingFragment<T, V> {

    public Disposable disposable;
    /**
     * 列表分页相关
     */
    public int currentPage = 1;

    public int pageSize;

    public int totalPages;
    public StringBuilder pageText;
    public StringCallback pageListener;
    public int itemCount;
    private PointViewModel pointViewModel;

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        // Scoped to the host activity, so every fragment of the same activity gets the same
        // instance; getActivity() must already be set, which holds once onCreateView calls this.
        pointViewModel = ViewModelProviders.of(getActivity()).get(PointViewModel.class);
        if (viewModel != null) {
            viewModel.setPointViewModel(pointViewModel);
        }
    }

    /**
     * Reuses pageText rather than allocating each time. For example, currentPage 2 and totalPages
     * 5 give 第2页,共5页, and totalPages 0 is shown as 1, giving 第1页,共1页.
     */
    private String buildPageText() {
        if (pageText == null) {
            pageText = new StringBuilder();
        } else {
            pageText.delete(0, pageText.length());
        }
        pageText.append("第");
        pageText.append(currentPage);
        pageText.append("页,共");
        if (totalPages == 0) {
            pageText.append("1");
        } else {
            pageText.append(totalPages);
        }
        pageText.append("页");
        return pageText.toString();
    }

    protected void disposeRequests() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
    public PointViewModel getPointViewModel() {
        return pointViewModel;
    }

    public void setPageListener(StringCallback listener) {
        this.pageListener = listener;
    }

    protected void notifyPageText() {
        // With no listener set, the label is not even built.
        if (pageListener != null) {
            pageListener.onResult(buildPageText());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }
}
