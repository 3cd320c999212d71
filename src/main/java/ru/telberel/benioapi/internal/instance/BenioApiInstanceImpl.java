/*
 * Gives one plugin its view of the API. Shared services from the factory are returned as they are,
 * while some helpers are built per instance or per call. The config builder factory is created
 * eagerly, and the timer builder factory on first use and then kept. Query factories and message
 * builders are built anew on each call. Executors are never held directly: every access goes
 * through the suppliers, so whatever creation or reuse they perform happens on each get.
 */
package ru.telberel.benioapi.internal.instance;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

import ru.telberel.benioapi.BenioApiInstance;
import ru.telberel.benioapi.BenioPlugin;
import ru.telberel.benioapi.chat.ChatClickActionService;
import ru.telberel.benioapi.chat.ComponentMessageBuilder;
import ru.telberel.benioapi.chat.ComponentMessageBuilderImpl;
import ru.telberel.benioapi.chat.input.ChatInputService;
import ru.telberel.benioapi.config.ConfigBuilderFactory;
import ru.telberel.benioapi.database.DataSourceOwner;
import ru.telberel.benioapi.database.util.QueryFactory;
import ru.telberel.benioapi.gui.template.MenuApi;
import ru.telberel.benioapi.jackson.BenioAdaptedObjectMapperService;
import ru.telberel.benioapi.util.ticking.TickingService;
import ru.telberel.benioapi.util.timer.DefinedTimerBuilderFactory;

class BenioApiInstanceImpl implements BenioApiInstance {
    private final BenioPlugin benioPlugin;
    private final Supplier<ListeningExecutorService> listeningExecutorServiceSupplier;
    private final Supplier<ScheduledExecutorService> scheduledExecutorServiceSupplier;
    private final BenioAdaptedObjectMapperService benioAdaptedObjectMapperService;
    private final ChatClickActionService chatClickActionService;
    private final ChatInputService chatInputService;
    private final TickingService tickingService;
    private final MenuApi menuApi;

    /**
     * Built in the constructor from the plugin, so there is exactly one per instance and it is
     * never null.
     */
    private final ConfigBuilderFactory configBuilderFactory;

    /**
     * Null until definedTimerBuilder is first called; it is not final because it is filled lazily.
     */
    private DefinedTimerBuilderFactory definedTimerBuilderFactory;

    BenioApiInstanceImpl(BenioPlugin benioPlugin,
                         Supplier<ListeningExecutorService> listeningExecutorServiceSupplier,
                         Supplier<ScheduledExecutorService> scheduledExecutorServiceSupplier,
                         BenioAdaptedObjectMapperService benioAdaptedObjectMapperService,
                         ChatClickActionService chatClickActionService,
                         ChatInputService chatInputService,
                         TickingService tickingService,
                         MenuApi menuApi) {

        this.benioPlugin = benioPlugin;
        this.configBuilderFactory = new ConfigBuilderFactory(benioPlugin);
        this.listeningExecutorServiceSupplier = listeningExecutorServiceSupplier;
        this.scheduledExecutorServiceSupplier = scheduledExecutorServiceSupplier;
        this.benioAdaptedObjectMapperService = benioAdaptedObjectMapperService;
        this.chatClickActionService = chatClickActionService;
        this.chatInputService = chatInputService;
        this.tickingService = tickingService;
        this.menuApi = menuApi;
    }

    public BenioPlugin getApiUsingPlugin() {
        return benioPlugin;
    }

    @Override
    public ConfigBuilderFactory configBuilder() {
        return configBuilderFactory;
    }

    @Override
    public QueryFactory createQueryFactory(DataSourceOwner dataSourceOwner) {
        // The executor supplier is handed on unresolved, so the query factory looks up the
        // executor. The bound method reference evaluates dataSourceOwner right here, so a null
        // owner throws NullPointerException at this call. The data source itself is read only when
        // the query factory asks for it.
        return new QueryFactory(listeningExecutorServiceSupplier, dataSourceOwner::getDataSource);
    }

    @Override
    public DefinedTimerBuilderFactory definedTimerBuilder() {
        // Created once per instance and returned on every later call, with the scheduler supplier
        // passed on unresolved.
        if (definedTimerBuilderFactory == null) {
            definedTimerBuilderFactory = new DefinedTimerBuilderFactory(scheduledExecutorServiceSupplier, benioPlugin);
        }

        return definedTimerBuilderFactory;
    }

    @Override
    public ComponentMessageBuilder componentMessageBuilder() {
        // A fresh builder on each call, with every builder sharing this instance's click-action
        // service.
        return new ComponentMessageBuilderImpl(chatClickActionService);
    }

    @Override
    public BenioAdaptedObjectMapperService objectMapperService() {
        return benioAdaptedObjectMapperService;
    }

    @Override
    public MenuApi getMenuApi() {
        return menuApi;
    }

    @Override
    public ChatInputService getChatInputService() {
        return chatInputService;
    }

    @Override
    public TickingService getTickingService() {
        return tickingService;
    }

    @Override
    public ScheduledExecutorService getScheduledExecutorService() {
        // Calls the supplier on every access. With the executor manager's suppliers, the first
        // call creates the scheduler and later calls return that same one.
        return scheduledExecutorServiceSupplier.get();
    }

    @Override
    public ListeningExecutorService getListeningExecutorService() {
        return listeningExecutorServiceSupplier.get();
    }
}
