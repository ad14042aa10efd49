/*
 * Holds the exception-check screen's views, looked up once by id: the check-exception button, the
 * logging row with its switch, and the upload-log and check-update buttons.
 */
package cn.com.pelribex.chefkanban.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import cn.com.pelribex.chefkanban.R;

/**
 * Binding of exceptioncheck_fragment.
 */
public class ExceptionCheckBinding extends LayoutBinding {
    public final Button checkException;
    public final LinearLayout loggingRow;
    public final Switch switchLogging;
    public final Button uploadLog;
    public final Button checkUpdate;

    public ExceptionCheckBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        checkException = root.findViewById(R.id.check_exception);
        loggingRow = root.findViewById(R.id.logging_row);
        switchLogging = root.findViewById(R.id.switch_logging);
        uploadLog = root.findViewById(R.id.upload_log);
        checkUpdate = root.findViewById(R.id.check_update);
    }

    public static ExceptionCheckBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the caller attaches the root. DataBinderMapper supplies this
        // class for exceptioncheck_fragment.
        return DataBindingUtil.inflate(inflater, R.layout.exceptioncheck_fragment, null, false);
    }
}
