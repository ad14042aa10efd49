/*
 * Loading dialog used by BaseFragment: its view is inflated from the loading layout binding, and
 * initView adds no setup.
 */
package cn.com.pelribex.chefkanban.base;

import android.view.LayoutInflater;

import cn.com.pelribex.chefkanban.databinding.LoadingDialogBinding;

public class LoadingDialog extends BaseDialogFragment<LoadingDialogBinding> {

    @Override
    protected LoadingDialogBinding createBinding(LayoutInflater inflater) {
        return LoadingDialogBinding.inflate(inflater);
    }

    @Override
    protected void initView() {

    }
}
