/*
 * Lazily creates and holds two shared executors: a single-thread scheduler and a fixed thread pool
 * wrapped as a Guava listening executor. Each is built on first request and reused after that, and
 * shutdown stops whichever ones exist.
 */
package ru.telberel.benioapi.internal;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BenioApiExecutorServiceManager {
    private static final Logger log = LoggerFactory.getLogger(BenioApiExecutorServiceManager.class);

    /**
     * Logs uncaught failures as warnings with the thread's name. Tasks passed to submit() or
     * schedule() keep their exceptions in the returned Future, so those never reach this handler.
     */
    private static final ThreadFactory DEFAULT_THREAD_FACTORY = r -> {
        Thread thread = new Thread(r);
        thread.setUncaughtExceptionHandler( (t,e) ->
                log.warn("Encountered exception in thread " +  t.getName(), e));

        return thread;
    };

    private ScheduledExecutorService scheduledExecutorService;
    private ListeningExecutorService listeningExecutorService;

    public ScheduledExecutorService getScheduledExecutorService() {
        if (scheduledExecutorService == null) {
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor(DEFAULT_THREAD_FACTORY);
        }

        return scheduledExecutorService;
    }

    public ListeningExecutorService getListeningExecutorService() {
        if (listeningExecutorService == null) {
            ExecutorService executorService = Executors.newFixedThreadPool(
                    Runtime.getRuntime().availableProcessors(), DEFAULT_THREAD_FACTORY);

            listeningExecutorService = MoreExecutors.listeningDecorator(executorService);
        }

        return listeningExecutorService;
    }

    /**
     * Stops new tasks but lets queued ones finish, without waiting for them. The fields keep the
     * stopped executors, so the getters do not build new ones afterwards.
     */
    void shutdown(){
        if(scheduledExecutorService != null){
            scheduledExecutorService.shutdown();
        }

        if(listeningExecutorService != null){
            listeningExecutorService.shutdown();
        }
    }
}
