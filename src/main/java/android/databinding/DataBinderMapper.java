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

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.dialog_loading:
                return new LoadingDialogBinding(component, view);
            // board screens
            // settings screens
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
