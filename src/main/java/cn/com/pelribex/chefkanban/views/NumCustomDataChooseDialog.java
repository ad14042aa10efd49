/*
 * A DialogFragment whose arguments carry the last index, the labels and the starting index.
 * onCreateView builds a NumberPicker over indexes 0 to lastIndex that shows the labels in place of
 * the numbers.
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

import java.util.ArrayList;

/**
 * Picks one of the given labels (indexes 0 to lastIndex), starting at current; confirm hands the
 * index to the listener and closes.
 */
public class NumCustomDataChooseDialog extends DialogFragment {

    private OnChooseListener onChooseListener;

    public static NumCustomDataChooseDialog newInstance(int lastIndex, ArrayList<String> labels, int current) {
        Bundle args = new Bundle();
        args.putInt("lastIndex", lastIndex);
        args.putStringArrayList("labels", labels);
        args.putInt("current", current);
        NumCustomDataChooseDialog dialog = new NumCustomDataChooseDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.dialog_number_choose, container, false);
        NumberPicker picker = root.findViewById(R.id.number_picker);
        picker.setMinValue(0);
        picker.setMaxValue(getArguments().getInt("lastIndex"));
        // The range is set before the labels because NumberPicker needs at least max - min + 1
        // displayed values; labels shorter than lastIndex + 1 make it throw.
        picker.setDisplayedValues(getArguments().getStringArrayList("labels").toArray(new String[0]));
        // Set after the range and labels: with lastIndex 2, labels A, B, C and current 1, the
        // picker shows B, and confirming passes 1.
        picker.setValue(getArguments().getInt("current"));
        root.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (onChooseListener != null) {
                onChooseListener.onChoose(picker.getValue());
            }
            // Dismisses whether or not a listener is set, so confirm always closes the dialog.
            dismiss();
        });
        return root;
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    public interface OnChooseListener {
        void onChoose(int index);
    }
}
