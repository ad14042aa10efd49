/*
 * Gives callers the background and main-thread schedulers through an interface, so another
 * implementation can be put in its place.
 */
package cn.com.pelribex.chefkanban.utils.schedulers;

import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {

    Scheduler io();

    Scheduler ui();
}
