/*
 * Base for data-binding fragments. onCreateView builds the binding and view model from subclass
 * factories, runs the setupViewModel hook, then wires the model's loading, tip and message
 * LiveData to BaseFragment's dialog and toast helpers before calling initView. The model also
 * observes the fragment lifecycle. onDestroyView clears the model's subscriptions, so requests
 * started for one view do not outlive it.
 */
package cn.com.pelribex.chefkanban.base;

import android.arch.lifecycle.Observer;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Base类： 带Databding 的fragment
 */

public abstract class BaseBindingFragment<T extends ViewDataBinding, V extends BaseViewModel> extends BaseFragment{


    protected T binding;
    protected V viewModel;
    protected abstract T createBinding(LayoutInflater inflater);

    protected abstract V createViewModel();

    protected abstract void initView();



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Keeps the soft keyboard hidden when the screen appears; activity is set by BaseFragment
        // in onAttach, which runs before onCreateView.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        context = getContext();
        binding = createBinding(inflater);
        viewModel = createViewModel();

        // Runs after createViewModel and before the observers and initView, so an override such as
        // AbsPointFragment's can give the model shared state that initView may already use.
        setupViewModel();
        if (viewModel != null) {
            getLifecycle().addObserver(viewModel);
            //展示viewModel的LiveData进度
             viewModel.loadingLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // True shows the shared loading dialog and false dismisses it.
                    if (aBoolean) {
                        showLoading();
                    } else {
                        hideLoading();
                    }
                }
            });
            // Unlike BaseBindingActivity, dialogLiveData is not observed here. The observers
            // follow the view, so a view made again does not add a second set.
            viewModel.tipLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(String content) {
                    showTip(content);
                }
            });
            viewModel.messageLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    showMessage(s, null);
                }
            });
        }

        initView();
        return binding.getRoot();
    }

    protected void setupViewModel() {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            // dispose() clears the composite rather than disposing it, so it can still take new
            // subscriptions if this model is reused for a recreated view.
            viewModel.dispose();
        }
    }

}
