/*
 * Runs doInBackground on a shared thread pool and posts its outcome to the main thread's Handler.
 * execute submits the work; the result goes to the complete listener, an IOException to the
 * network-unavailable listener or else the generic one, and any other Exception to the generic
 * one. abort sets a flag that the posted delivery checks on the main thread, so an aborted task
 * reports nothing. complete turns true once a delivery has run, whether or not it reported.
 */
package com.nornefen.player.xc.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Work done off the main thread; its result or error is delivered on the main thread, unless the
 * task was aborted. A failure to reach the network goes to the network-unavailable listener, any
 * other to the generic one.
 */
public abstract class NetworkTask<Params, Progress, Result> {

    public interface OnCompleteListener<Result> {
        void onComplete(Result result);
    }

    public interface OnErrorListener {
        void onError(Exception error);
    }

    /**
     * One cached pool is shared by every task, so idle threads are reused across tasks.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper when the task is built, so deliveries run on the main thread
     * whatever thread built the task.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnCompleteListener<Result> onCompleteListener;
    private OnErrorListener onGenericExceptionListener;
    private OnErrorListener onNetworkUnavailableListener;
    /**
     * Volatile because it is written on the main thread and may be read from another.
     */
    private volatile boolean complete;
    /**
     * Set by abort on the caller's thread and read inside the posted delivery, hence volatile.
     */
    private volatile boolean aborted;
    private Future<?> future;

    protected abstract Result doInBackground() throws Exception;

    /**
     * Each call submits the work again and replaces the stored future, so abort can only cancel
     * the latest run.
     */
    public void execute() {
        future = EXECUTOR.submit(() -> {
            try {
                Result result = doInBackground();
                deliver(() -> {
                    // The listener is read when the delivery runs, so one set after execute but
                    // before delivery is still called.
                    if (onCompleteListener != null) {
                        onCompleteListener.onComplete(result);
                    }
                });
            } catch (IOException e) {
                // With no network-unavailable listener the IOException falls back to the generic
                // listener; with neither, it is dropped.
                deliver(() -> notify(onNetworkUnavailableListener != null ? onNetworkUnavailableListener : onGenericExceptionListener, e));
            } catch (Exception e) {
                deliver(() -> notify(onGenericExceptionListener, e));
            }
        });
    }

    /**
     * complete is set before the abort check, so an aborted task still counts as complete once its
     * delivery has run.
     */
    private void deliver(Runnable report) {
        main.post(() -> {
            complete = true;
            if (!aborted) {
                report.run();
            }
        });
    }

    private static void notify(OnErrorListener listener, Exception error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    /**
     * Setting the flag first means a delivery already posted, but not yet run, reports nothing;
     * cancel(true) also interrupts the worker if it is still running.
     */
    public void abort() {
        aborted = true;
        if (future != null) {
            future.cancel(true);
        }
    }

    public boolean isComplete() {
        return complete;
    }

    public void setOnCompleteListener(OnCompleteListener<Result> listener) {
        onCompleteListener = listener;
    }

    public void setOnGenericExceptionListener(OnErrorListener listener) {
        onGenericExceptionListener = listener;
    }

    public void setOnNetworkUnavailableListener(OnErrorListener listener) {
        onNetworkUnavailableListener = listener;
    }
}
