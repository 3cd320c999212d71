/*
 * Builds per-plugin API instances from one set of shared services. The services given to the
 * constructor pass unchanged into every instance, while each create call supplies its own plugin
 * and executor suppliers. Executors are passed as suppliers rather than as objects, so the
 * caller's suppliers decide when executors are built or reused. With lazy suppliers, no executor
 * exists until an instance asks for one.
 */
package ru.telberel.benioapi.internal.instance;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

import ru.telberel.benioapi.BenioApiInstance;
import ru.telberel.benioapi.BenioPlugin;
import ru.telberel.benioapi.chat.ChatClickActionService;
import ru.telberel.benioapi.chat.input.ChatInputService;
import ru.telberel.benioapi.gui.template.MenuApi;
import ru.telberel.benioapi.jackson.BenioAdaptedObjectMapperService;
import ru.telberel.benioapi.util.ticking.TickingService;

public class BenioApiInstanceFactory {
    private final BenioAdaptedObjectMapperService benioAdaptedObjectMapperService;
    private final ChatClickActionService chatClickActionService;
    private final ChatInputService chatInputService;
    private final TickingService tickingService;
    private final MenuApi menuApi;

    public BenioApiInstanceFactory(BenioAdaptedObjectMapperService benioAdaptedObjectMapperService,
                                   ChatClickActionService chatClickActionService,
                                   ChatInputService chatInputService,
                                   TickingService tickingService,
                                   MenuApi menuApi) {

        this.benioAdaptedObjectMapperService = benioAdaptedObjectMapperService;
        this.chatClickActionService = chatClickActionService;
        this.chatInputService = chatInputService;
        this.tickingService = tickingService;
        this.menuApi = menuApi;
    }

    /**
     * Returns a new instance on every call. Callers that want one instance per plugin must cache
     * it themselves, as the instance service does with its map.
     */
    public BenioApiInstance create(BenioPlugin plugin,
                                   Supplier<ListeningExecutorService> listeningExecutorServiceSupplier,
                                   Supplier<ScheduledExecutorService> scheduledExecutorServiceSupplier){

        return new BenioApiInstanceImpl(plugin, listeningExecutorServiceSupplier,
                scheduledExecutorServiceSupplier, benioAdaptedObjectMapperService, chatClickActionService,
                chatInputService, tickingService, menuApi);
    }
}
