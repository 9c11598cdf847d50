/*
 * Keeps one shared cached thread pool; run hands each job to it. Pool threads are named daemons,
 * so idle ones never keep the JVM alive.
 */
package com.privilio.mytel.uitls;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs short background jobs of the one-tap login off the main thread.
 */
public final class ExecutorManager {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "one-tap-login");
            t.setDaemon(true);
            return t;
        }
    });

    /**
     * No instances; callers use only the static run.
     */
    private ExecutorManager() {
    }

    public static void run(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
