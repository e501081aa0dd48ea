/*
 * Wraps a fixed-size executor: at most `threads` tasks run at once, and any further tasks wait in
 * an unbounded queue.
 */
package com.project.renrenlexiang.factory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池代理，在子线程执行任务
 */
public class ThreadPoolProxy {

    private final ExecutorService mExecutor;

    public ThreadPoolProxy(int threads) {
        mExecutor = Executors.newFixedThreadPool(threads);
    }

    public void execute(Runnable task) {
        mExecutor.execute(task);
    }
}
