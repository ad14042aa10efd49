/*
 * One shared instance, made on first request, carries two flags, a finished mark and two string
 * queues as public fields that callers read and change directly.
 */
package cn.com.pelribex.chefkanban.ui.common;

import java.util.LinkedList;

/**
 * Shared state of push handling between the push service and the board's view model.
 */
public class PushStateHolder {

    private static PushStateHolder instance;

    /**
     * The view model may start a push refresh.
     */
    public boolean ready = true;
    /**
     * The push service may request the display data.
     */
    public boolean canRequest = true;
    public boolean refreshFinished;
    public LinkedList<String> pushQueue = new LinkedList<>();
    public LinkedList<String> pendingPushes = new LinkedList<>();

    /**
     * synchronized, so two threads asking at once still get the same instance.
     */
    public static synchronized PushStateHolder getInstance() {
        if (instance == null) {
            instance = new PushStateHolder();
        }
        return instance;
    }
}
