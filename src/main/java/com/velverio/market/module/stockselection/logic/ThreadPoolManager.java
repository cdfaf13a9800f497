package com.velverio.market.module.stockselection.logic;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Pool for long-running jobs (such as speed tests of the market servers).
 */
public final class ThreadPoolManager {

    public static ThreadPool mLongPool;

    private ThreadPoolManager() {
    }

    /** The long-job pool; made anew when missing or shut down. keepAlive is in ms. */
    public static synchronized ThreadPool getLongPool(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
        if (mLongPool == null || mLongPool.isShutdown()) {
            mLongPool = new ThreadPool(corePoolSize, maximumPoolSize, keepAliveTime);
        }
        return mLongPool;
    }

    public static final class ThreadPool {
        private final int corePoolSize;
        private final int maximumPoolSize;
        private final long keepAliveTime;
        private volatile ThreadPoolExecutor executor;

        ThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
            executor = newExecutor();
        }

        private ThreadPoolExecutor newExecutor() {
            return new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
                    TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        }

        public Future<?> submit(Runnable task) {
            return executor.submit(task);
        }

        /**
         * Stops the jobs at once, interrupting running ones and dropping queued ones; the pool takes the
         * next round's jobs on fresh threads (a speed test shuts the last round down, then submits).
         */
        public synchronized void setShutdownNow() {
            executor.shutdownNow();
            executor = newExecutor();
        }

        public boolean isShutdown() {
            return executor.isShutdown();
        }
    }
}
