/*
 * Keeps a supplier of ScheduledExecutorService and the owning BenioPlugin, both set once by the
 * constructor; the supplier is stored without being called, so no executor is created here.
 */
package ru.telberel.benioapi.util.timer;

import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

import ru.telberel.benioapi.BenioPlugin;

public class DefinedTimerBuilderFactory {

    private final Supplier<ScheduledExecutorService> scheduledExecutorServiceSupplier;
    private final BenioPlugin plugin;

    public DefinedTimerBuilderFactory(Supplier<ScheduledExecutorService> scheduledExecutorServiceSupplier, BenioPlugin plugin) {
        this.scheduledExecutorServiceSupplier = scheduledExecutorServiceSupplier;
        this.plugin = plugin;
    }

}
