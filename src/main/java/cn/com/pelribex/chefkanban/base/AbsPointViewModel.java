/*
 * Adds to BaseViewModel a reference to the activity-wide PointViewModel, which AbsPointFragment
 * injects through setPointViewModel during setupViewModel, before initView.
 */
package cn.com.pelribex.chefkanban.base;

import android.app.Application;

import cn.com.pelribex.chefkanban.ui.main.point.PointViewModel;

public class AbsPointViewModel extends BaseViewModel {

    protected PointViewModel pointViewModel;

    public AbsPointViewModel(Application application) {
        super(application);
    }

    public void setPointViewModel(PointViewModel pointViewModel) {
        this.pointViewModel = pointViewModel;
    }

}
