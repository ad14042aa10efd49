/*
 * A DialogFragment that newInstance fills with max and current. onCreateView sets them on a
 * NumberPicker whose values start at 1, and confirm reports the value picked, not an index.
 */
package cn.com.pelribex.chefkanban.views;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import cn.com.pelribex.chefkanban.R;

/**
 * Picks a number from 1 to max, starting at current; confirm hands it to the listener and closes.
 */
public class NumberChooseDialog extends DialogFragment {

    /**
     * Kept only on this instance and not in the arguments, so a recreated dialog has no listener
     * until one is set again.
     */
    private OnNumberSelectedListener onNumberSelectedListener;

    public static NumberChooseDialog newInstance(int max, int current) {
        Bundle args = new Bundle();
        args.putInt("max", max);
        args.putInt("current", current);
        NumberChooseDialog dialog = new NumberChooseDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.dialog_number_choose, container, false);
        NumberPicker picker = root.findViewById(R.id.number_picker);
        picker.setMinValue(1);
        picker.setMaxValue(getArguments().getInt("max"));
        // Set after min and max so that current is taken within 1 to max; with max 10 and current
        // 4, confirming without moving the wheel reports 4.
        picker.setValue(getArguments().getInt("current"));
        root.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (onNumberSelectedListener != null) {
                onNumberSelectedListener.onNumberSelected(picker.getValue());
            }
            dismiss();
        });
        return root;
    }

    public void setOnNumberSelectedListener(OnNumberSelectedListener onNumberSelectedListener) {
        this.onNumberSelectedListener = onNumberSelectedListener;
    }

    public interface OnNumberSelectedListener {
        void onNumberSelected(int number);
    }
}
