package ru.telberel.benioapi;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.ScheduledExecutorService;

import ru.telberel.benioapi.chat.ComponentMessageBuilder;
import ru.telberel.benioapi.chat.input.ChatInputService;
import ru.telberel.benioapi.config.ConfigBuilderFactory;
import ru.telberel.benioapi.database.DataSourceOwner;
import ru.telberel.benioapi.database.util.QueryFactory;
import ru.telberel.benioapi.gui.template.MenuApi;
import ru.telberel.benioapi.jackson.BenioAdaptedObjectMapperService;
import ru.telberel.benioapi.util.ticking.TickingService;
import ru.telberel.benioapi.util.timer.DefinedTimerBuilderFactory;

/**
 * API handle for one plugin, returned by BenioApiInstanceService.initPlugin. BenioPlugin stores it
 * before onPluginEnable runs.
 */
public interface BenioApiInstance {

    /**
     * @deprecated эти геттеры оставлены для обратной совместимости
     * в новых версия вместо них следует использовать одноимённые методы,
     * но в названии которых отсутствует первый get*
     */
    @Deprecated
    default ConfigBuilderFactory getConfigBuilderFactory() {
        // The deprecated get* forms only delegate, so implementations override just the unprefixed
        // methods.
        return configBuilder();
    }

    ConfigBuilderFactory configBuilder();

    QueryFactory createQueryFactory(DataSourceOwner owner);

    /**
     * @deprecated эти геттеры оставлены для обратной совместимости
     * в новых версия вместо них следует использовать одноимённые методы,
     * но в названии которых отсутствует первый get*
     */
    @Deprecated
    default DefinedTimerBuilderFactory getDefinedTimerBuilderFactory() {
        return definedTimerBuilder();
    }

    DefinedTimerBuilderFactory definedTimerBuilder();

    ComponentMessageBuilder componentMessageBuilder();

    /**
     * @deprecated эти геттеры оставлены для обратной совместимости
     * в новых версия вместо них следует использовать одноимённые методы,
     * но в названии которых отсутствует первый get*
     */
    @Deprecated
    default BenioAdaptedObjectMapperService getBenioAdaptedObjectMapperService() {
        return objectMapperService();
    }

    BenioAdaptedObjectMapperService objectMapperService();

    /**
     * These getters have no unprefixed counterpart, so they are not deprecated.
     */
    MenuApi getMenuApi();

    ChatInputService getChatInputService();

    TickingService getTickingService();

    ScheduledExecutorService getScheduledExecutorService();

    ListeningExecutorService getListeningExecutorService();
}
