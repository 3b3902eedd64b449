package com.dorverel.kaixinzhuangyuan.locker.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Lazily created singleton holding the worker thread for the ad layer's background tasks; init
 * makes it once.
 */
public class ExecuteTaskManager {
    private static ExecuteTaskManager instance;
    private ExecutorService executor;

    public static ExecuteTaskManager getInstance() {
        if (instance == null) {
            instance = new ExecuteTaskManager();
        }
        return instance;
    }

    public void init() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }
}
