/*
 * Describes one click in a menu session: the session, the clicking user and the Bukkit click
 * event, plus builders for a temporary item that stands in the clicked slot for a while. A caller
 * sets up a GuiTempItemSession through its chained setters and then calls start. The chosen
 * DeactivatingType decides which slots are switched off while the temporary item is shown and
 * switched back on afterwards.
 */
package ru.telberel.benioapi.gui.template.click;

import java.util.function.Consumer;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;

import ru.telberel.benioapi.config.msg.Message;
import ru.telberel.benioapi.gui.template.issuer.GuiUser;
import ru.telberel.benioapi.gui.template.session.MenuSession;
import ru.telberel.benioapi.item.ItemBuilder;

public interface Click<U extends GuiUser, S extends MenuSession<U>> {

    S getSession();
    U getIssuer();
    InventoryClickEvent getEvent();


    GuiTempItemSession tempItemSession(Message display);
    GuiTempItemSession tempErrorSession(Message display);


    interface GuiTempItemSession {

        GuiTempItemSession material(Material material);
        GuiTempItemSession data(int data);
        GuiTempItemSession durationTicks(int ticks);
        GuiTempItemSession durationSeconds(int seconds);
        GuiTempItemSession modifyItemBuilder(Consumer<ItemBuilder> itemBuilderConsumer);
        GuiTempItemSession deactivatingType(DeactivatingType deactivatingType);
        GuiTempItemSession additionalEndAction(Runnable additionalEndAction);

        void start();


        /**
         * Each constant pairs a deactivate step with the matching activate step, so whatever is
         * switched off at the start can be switched back on at the end; EVERYTHING ignores
         * clickedSlot.
         */
        enum DeactivatingType {

            CURRENT_SLOT {
                @Override
                public void deactivate(MenuSession<?> session, int clickedSlot) {
                    session.deactivateSlot(clickedSlot);

                }

                @Override
                public void activate(MenuSession<?> session, int clickedSlot) {
                    session.activateSlot(clickedSlot);
                }
            },

            EVERYTHING {
                @Override
                public void deactivate(MenuSession<?> session, int clickedSlot) {
                    session.deactivateAll();
                }

                @Override
                public void activate(MenuSession<?> session, int clickedSlot) {
                    session.activateAll();
                }
            };

            public abstract void deactivate(MenuSession<?> session, int clickedSlot);
            public abstract void activate(MenuSession<?> session, int clickedSlot);
        }

    }

}
