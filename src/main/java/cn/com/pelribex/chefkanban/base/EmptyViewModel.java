/*
 * BaseViewModel with nothing added, for screens that need only the shared loading, tip and message
 * channels.
 */
package cn.com.pelribex.chefkanban.base;

import android.app.Application;

public class EmptyViewModel extends BaseViewModel {
    public EmptyViewModel(Application application) {
        super(application);
    }
}
