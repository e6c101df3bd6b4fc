/*
 * Runs Runnables in the background on one of two lazily created, process-wide executors: a
 * one-thread pool that runs tasks one after another in submission order, and a cached pool that
 * runs them in parallel.
 */
package com.sdk.address.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池工具类
 */
public class BackgroundExecutor {
    /**
     * 缓冲线程池
     */
    public static volatile ExecutorService cachedExecutor;

    /**
     * 单线程线程池
     */
    public static volatile ExecutorService singleThreadExecutor;

    /**
     * 提供单一线程池依次执行所有的runnable
     */
    public static void executeOnSingleThread(Runnable runnable) {
        // A missing, shut down or terminated pool is replaced with a new one, so the shared
        // executor may be shut down and later used again.
        if (singleThreadExecutor == null || singleThreadExecutor.isShutdown() || singleThreadExecutor.isTerminated()) {
            singleThreadExecutor = Executors.newFixedThreadPool(1, Executors.defaultThreadFactory());
        }
        singleThreadExecutor.execute(runnable);
    }

    /**
     * 缓冲线程池，用于并行执行若干个runnable
     */
    public static void executeOnCachedThreads(Runnable runnable) {
        if (cachedExecutor == null || cachedExecutor.isShutdown() || cachedExecutor.isTerminated()) {
            cachedExecutor = Executors.newCachedThreadPool(Executors.defaultThreadFactory());
        }
        cachedExecutor.execute(runnable);
    }
}
