/*
 * Supplies RxJava's shared io pool and Android's main-thread scheduler from one lazily made,
 * synchronized singleton.
 */
package cn.com.pelribex.chefkanban.utils.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerProvider implements BaseSchedulerProvider {

    private static SchedulerProvider instance;

    public static synchronized SchedulerProvider getInstance() {
        if (instance == null) {
            instance = new SchedulerProvider();
        }
        return instance;
    }

    @Override
    public Scheduler io() {
        // Schedulers.io adds threads as needed and reuses idle ones, so it suits blocking work
        // such as file and network access.
        return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
