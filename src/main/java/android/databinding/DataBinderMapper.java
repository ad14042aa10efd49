/*
 * Maps a layout resource id to the hand-written binding class of that layout, so the data-binding
 * runtime gets a binding whose constructor has already looked up the layout's views by id. Each
 * case passes the component and the already-inflated root view straight to the binding's
 * constructor, which reaches ViewDataBinding through LayoutBinding. Lookups by a set of root
 * views, by tag and of variable names answer with null, zero and null.
 */
package android.databinding;

import android.view.View;

import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.databinding.*;

/**
 * Hands DataBindingUtil the binding class of each of the app's layouts (no data-binding compiler
 * runs in this build, so the bindings are written by hand).
 */
class DataBinderMapper {
    public static final int TARGET_MIN_SDK = 19;

    public DataBinderMapper() {
    }

    /**
     * A layout id with no case falls through the switch and returns null, so a new layout needs
     * its own case here before it is inflated or bound through DataBindingUtil. The view must be
     * the root inflated from that same layout, because the binding finds its children by id and
     * gets null for any id the layout lacks.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.dialog_loading:
                return new LoadingDialogBinding(component, view);
            // board screens
            case R.layout.splash_activity:
                return new SplashBinding(component, view);
            case R.layout.point_activity:
                return new ActivityPointBinding(component, view);
            case R.layout.point_two_fragment:
                return new FrameRecyclerBinding(component, view);
            case R.layout.point_two_right_item_fragment:
                return new ListTitleBinding(component, view);
            case R.layout.item_point_tint_data:
                return new LeftItemBinding(component, view);
            case R.layout.item_point_tint_right_data:
                return new RightItemBinding(component, view);
            case R.layout.item_point_tint_right_two_data:
                return new OrderItemBinding(component, view);
            // settings screens
            case R.layout.setting_activity:
                return new SettingActivityBinding(component, view);
            case R.layout.basicsetting_fragment:
                return new BasicSettingBaseBinding(component, view);
            case R.layout.guestbinding_fragment:
                return new GuestBindingBinding(component, view);
            case R.layout.itemsetting_fragment:
                return new ItemSettingBinding(component, view);
            case R.layout.exceptioncheck_fragment:
                return new ExceptionCheckBinding(component, view);
            case R.layout.remind_fragment:
                return new RemindFragmentBinding(component, view);
            case R.layout.about_device_fragment:
                return new AboutDeviceFragmentBinding(component, view);
            case R.layout.dialog_color_selected:
                return new RecyclerListBinding(component, view);
            case R.layout.item_color_selected:
                return new ColorItemBinding(component, view);
            case R.layout.dialog_down:
                return new DownProgressBinding(component, view);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
