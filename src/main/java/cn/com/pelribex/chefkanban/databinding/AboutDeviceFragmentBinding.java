package cn.com.pelribex.chefkanban.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.chefkanban.R;

/**
 * Binding of about_device_fragment.
 */
public class AboutDeviceFragmentBinding extends LayoutBinding {
    public final TextView tvVersion;
    public final TextView tvCopyright;
    public final TextView tvAddress;
    public final TextView tvPhone;
    public final TextView tvWebsite;

    public AboutDeviceFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvVersion = root.findViewById(R.id.tv_version);
        tvCopyright = root.findViewById(R.id.tv_copyright);
        tvAddress = root.findViewById(R.id.tv_address);
        tvPhone = root.findViewById(R.id.tv_phone);
        tvWebsite = root.findViewById(R.id.tv_website);
    }

    public static AboutDeviceFragmentBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the returned binding's
        // root view itself. DataBindingUtil builds the binding through DataBinderMapper.
        return DataBindingUtil.inflate(inflater, R.layout.about_device_fragment, null, false);
    }
}
