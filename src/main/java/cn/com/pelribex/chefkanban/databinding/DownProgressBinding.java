/*
 * Shows download progress in the download dialog. It listens to the view model's progressText and
 * copies each new value into one text view on the main thread.
 */
package cn.com.pelribex.chefkanban.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.down.DownViewModel;

/**
 * Binding of dialog_down: shows the view model's progressText as it changes.
 */
public class DownProgressBinding extends LayoutBinding {
    public final TextView tvProgress;

    public DownProgressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvProgress = root.findViewById(R.id.tv_progress);
    }

    public static DownProgressBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_down, null, false);
    }

    /**
     * The progress is set on the download's thread; the text is updated on the main thread.
     */
    public void setViewModel(DownViewModel viewModel) {
        // The text is written only when a change fires, so a value progressText held before this
        // call is not shown until it changes again.
        viewModel.progressText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The value is read when the posted runnable runs rather than when the change
                // fired, so the view always receives the newest text.
                tvProgress.post(() -> tvProgress.setText(viewModel.progressText.get()));
            }
        });
    }
}
