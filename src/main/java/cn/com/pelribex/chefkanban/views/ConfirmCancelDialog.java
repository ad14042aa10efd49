/*
 * A DialogFragment built through newInstance, which stores the text and the confirm button's
 * visibility in its arguments. onCreateView reads them back, and confirm calls whatever listener
 * was set afterwards.
 */
package cn.com.pelribex.chefkanban.views;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.com.pelribex.chefkanban.R;

/**
 * A text with a cancel button and a confirm button whose visibility the caller gives. Confirm
 * only calls the listener; the caller closes the dialog.
 */
public class ConfirmCancelDialog extends DialogFragment {

    /**
     * Held only by this instance and not in the arguments, so a dialog the system recreates has no
     * listener until one is set again, and confirm then does nothing.
     */
    private OnConfirmListener onConfirmListener;

    public static ConfirmCancelDialog newInstance(String text, int visibility) {
        Bundle args = new Bundle();
        args.putString("text", text);
        // A View visibility constant such as View.GONE, passed straight to the confirm button.
        args.putInt("visibility", visibility);
        ConfirmCancelDialog dialog = new ConfirmCancelDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature works only before the dialog's content is set, which happens after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.dialog_confirm_cancel, container, false);
        ((TextView) root.findViewById(R.id.tv_content)).setText(getArguments().getString("text"));
        View confirm = root.findViewById(R.id.btn_confirm);
        confirm.setVisibility(getArguments().getInt("visibility"));
        confirm.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
        });
        // Cancel closes the dialog without calling the listener.
        root.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        return root;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
