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
        private final ThreadPoolExecutor executor;

        ThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
                    TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        }

        public Future<?> submit(Runnable task) {
            return executor.submit(task);
        }

        /** Stops the pool at once, interrupting running jobs and dropping queued ones. */
        public void setShutdownNow() {
            executor.shutdownNow();
        }

        public boolean isShutdown() {
            return executor.isShutdown();
        }
    }
}
