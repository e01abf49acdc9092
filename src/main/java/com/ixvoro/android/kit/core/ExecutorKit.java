/*
 * Runs work off the main thread on a shared thread pool and hands work to the main thread through
 * a lazily created Handler. The single instance comes from obtain(). callAsLiveData joins the two
 * sides by computing on the pool and posting the result for main-thread observers.
 */
package com.ixvoro.android.kit.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Callable;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorKit extends BaseKit {

    private static volatile ExecutorKit instance;

    private final ThreadFactory threadFactory = new ThreadFactory() {

        private final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public Thread newThread(final Runnable runnable) {

            return new Thread(runnable, "ExecutorKit #" + threadCounter.getAndIncrement());
        }
    };
    /**
     * A SynchronousQueue holds no tasks, so each submission goes to an idle thread or to a new
     * one. Two core threads stay alive, and extra threads end after 60 idle seconds. A rejected
     * task runs on the thread that submitted it.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(2, Integer.MAX_VALUE, 60L,
            TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), threadFactory,
            new ThreadPoolExecutor.CallerRunsPolicy());
    private final Object handlerLock = new Object();
    private volatile Handler mainHandler;

    private ExecutorKit() {

    }

    /**
     * Uses double-checked locking; the volatile field makes the fully built instance visible to
     * threads that skip the lock.
     */
    static ExecutorKit obtain() {

        if (instance != null) {
            return instance;
        }
        synchronized (ExecutorKit.class) {
            if (instance == null) {
                instance = new ExecutorKit();
            }
            return instance;
        }
    }

    public void execute(@Nullable final Runnable runnable) {

        if (runnable == null) {
            return;
        }
        executor.execute(runnable);
    }

    public void runOnUiThread(@Nullable final Runnable runnable) {

        runOnUiDelayed(runnable, 0);
    }

    public void runOnUiDelayed(@Nullable final Runnable runnable, final long delayMS) {

        if (runnable == null) {
            return;
        }

        // Runs inline only on the main thread with no delay. From any other thread, even with a
        // delay of 0, the runnable is posted and runs later.
        if (isMainThread() && delayMS == 0) {
            runnable.run();
        } else {
            getMainHandler().postDelayed(runnable, delayMS);
        }
    }

    public boolean isMainThread() {

        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public Handler getMainHandler() {

        // Created on first use with the same double-checked pattern, guarded by handlerLock.
        if (mainHandler == null) {
            synchronized (handlerLock) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }

        return mainHandler;
    }

    public <V> LiveData<V> callAsLiveData(final Callable<V> callable) {

        MutableLiveData<V> liveData = new MutableLiveData<>();

        execute(new Runnable() {
            @Override
            public void run() {

                // A failure is logged and null is posted as the value; postValue delivers it on
                // the main thread.
                final V result = callSafely(callable);
                liveData.postValue(result);
            }
        });
        return liveData;
    }
}
