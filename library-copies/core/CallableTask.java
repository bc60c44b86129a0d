/*
 * Hands work for one Worker and Config to that worker's own executor when enabled. call builds a
 * WorkItem from the pair and wraps it in an ExecutorTask with the same executor and a fresh
 * TaskCompletionSource. It then submits that task, and when disabled it does nothing.
 */
package core;

import settings.Config;

import shared.ExecutorTask;

import com.google.android.gms.tasks.TaskCompletionSource;

import work.WorkExecutors;
import work.WorkItem;
import work.Worker;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class CallableTask implements Callable {

    public final boolean enabled;
    public final Worker worker;
    public final Config config;

    public CallableTask(boolean enabled, Worker worker, Config config) {
        this.enabled = enabled;
        this.worker = worker;
        this.config = config;
    }

    @Override
    public final Object call() {
        if (enabled) {
            Worker currentWorker = worker;
            Config currentConfig = config;
            WorkItem workItem = new WorkItem(2, currentWorker, currentConfig);
            ExecutorService sharedExecutor = WorkExecutors.DEFAULT;
            TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
            Executor executor = currentWorker.executor;
            executor.execute(new ExecutorTask(22, workItem, executor, taskCompletionSource));
            taskCompletionSource.getTask();
        }
        // Returns null in both cases, so this Callable never yields a result value.
        return null;
    }
}
