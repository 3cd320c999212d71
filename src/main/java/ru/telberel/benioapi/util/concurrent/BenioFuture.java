/*
 * Wraps a Guava ListenableFuture so callers can attach a success callback without handling
 * failures themselves.
 */
package ru.telberel.benioapi.util.concurrent;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BenioFuture<T> {

    private static final Logger log = LoggerFactory.getLogger(BenioFuture.class);

    private final ListenableFuture<T> future;

    private BenioFuture(ListenableFuture<T> future) {
        this.future = future;
    }

    // e.g. BenioFuture.of(api.getListeningExecutorService().submit(() -> loadData()))
    public static <T> BenioFuture<T> of(ListenableFuture<T> future) {
        return new BenioFuture<>(future);
    }

    // the callback runs on the thread that completes the work
    public void addCallback(Consumer<? super T> callback) {
        Futures.addCallback(future, new FutureCallback<T>() {
            @Override
            public void onSuccess(T result) {
                callback.accept(result);
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure the callback is skipped and the exception is only logged at warn
                // level, so callers get no other notice.
                log.warn("Exception due to async work", t);
            }
        }, MoreExecutors.directExecutor());
    }

}
