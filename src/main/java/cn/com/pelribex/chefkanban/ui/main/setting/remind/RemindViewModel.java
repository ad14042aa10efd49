/*
 * View model for the reminder settings screen; it only passes the Application to BaseViewModel.
 */
package cn.com.pelribex.chefkanban.ui.main.setting.remind;

import android.app.Application;

import cn.com.pelribex.chefkanban.base.BaseViewModel;

/**
 * description : 提醒设置
 */
public class RemindViewModel extends BaseViewModel {

    public RemindViewModel(Application application) {
        super(application);
    }
}
