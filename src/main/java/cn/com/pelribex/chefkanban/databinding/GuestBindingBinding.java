/*
 * Holds the guest-binding screen's views, found by id: an all-areas text, the area recycler view,
 * the two checkboxes for all points and for take-out, and the point recycler view.
 */
package cn.com.pelribex.chefkanban.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.pelribex.chefkanban.R;

/**
 * Binding of guestbinding_fragment: areas on the left, their points on the right.
 */
public class GuestBindingBinding extends LayoutBinding {
    public final TextView allAreas;
    public final RecyclerView areaList;
    public final CheckBox checkAllPoints;
    public final CheckBox checkShowTakeOut;
    public final RecyclerView pointList;

    public GuestBindingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        allAreas = root.findViewById(R.id.all_areas);
        areaList = root.findViewById(R.id.area_list);
        checkAllPoints = root.findViewById(R.id.check_all_points);
        checkShowTakeOut = root.findViewById(R.id.check_show_take_out);
        pointList = root.findViewById(R.id.point_list);
    }

    public static GuestBindingBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the root view.
        // DataBinderMapper's guestbinding_fragment case creates the binding.
        return DataBindingUtil.inflate(inflater, R.layout.guestbinding_fragment, null, false);
    }
}
