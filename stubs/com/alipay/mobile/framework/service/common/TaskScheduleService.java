/*
 * Stand-in for the mPaaS task schedule service: runs tasks on a shared thread pool.
 */
package com.alipay.mobile.framework.service.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskScheduleService {

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public void parallelExecute(Runnable task) {
        executor.execute(task);
    }
}
