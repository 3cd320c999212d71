/*
 * Holds the session, user and event of one click and builds temporary-item sessions bound to them.
 * The inner GuiTempItemSessionImpl collects an item builder, a duration, a deactivation mode and
 * an optional end hook. Its start method then hands the message a temp-show session whose start
 * action swaps the item into the clicked slot and whose end action restores it. Because the inner
 * class is non-static, each temp session reads the enclosing click's session and event.
 */
package ru.telberel.benioapi.gui.template.click;

import java.util.function.Consumer;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;

import ru.telberel.benioapi.config.msg.Message;
import ru.telberel.benioapi.gui.template.issuer.GuiUser;
import ru.telberel.benioapi.gui.template.session.MenuSession;
import ru.telberel.benioapi.item.ItemBuilder;

public class SimpleClick<U extends GuiUser, S extends MenuSession<U>> implements Click<U, S> {

    private final S session;
    private final U issuer;
    private final InventoryClickEvent event;

    public SimpleClick(S session, U issuer, InventoryClickEvent event) {
        this.session = session;
        this.issuer = issuer;
        this.event = event;
    }

    @Override
    public S getSession() {
        return session;
    }

    @Override
    public U getIssuer() {
        return issuer;
    }

    @Override
    public InventoryClickEvent getEvent() {
        return event;
    }

    @Override
    public GuiTempItemSession tempItemSession(Message message) {
        // Plain temp sessions default to a STONE item and error sessions to a BARRIER item; either
        // can be changed later through material.
        return new GuiTempItemSessionImpl(message, Material.STONE);
    }

    @Override
    public GuiTempItemSession tempErrorSession(Message message) {
        return new GuiTempItemSessionImpl(message, Material.BARRIER);
    }


    private class GuiTempItemSessionImpl implements GuiTempItemSession {

        private final ItemBuilder itemBuilder;
        private final Message message;

        /**
         * Defaults: only the clicked slot is deactivated, the item shows for 30 ticks, and there
         * is no extra end hook.
         */
        private DeactivatingType deactivatingType = DeactivatingType.CURRENT_SLOT;
        private int durationTicks = 30;
        private Runnable additionalEndAction;

        private GuiTempItemSessionImpl(Message message, Material material) {
            this.message = message;

            // The message is attached to the item meta once, at construction; material, data and
            // modifyItemBuilder then change this same builder, which is built only when start
            // runs.
            this.itemBuilder = ItemBuilder.fromMaterial(material)
                    .withItemMeta()
                    .attachMessage(message)
                    .and();
        }

        @Override
        public GuiTempItemSession material(Material material) {
            itemBuilder.material(material);
            return this;
        }

        @Override
        public GuiTempItemSession data(int data) {
            itemBuilder.data(data);
            return this;
        }

        @Override
        public GuiTempItemSession durationTicks(int ticks) {
            this.durationTicks = ticks;
            return this;
        }

        @Override
        public GuiTempItemSession durationSeconds(int seconds) {
            // Converts at 20 ticks per second, so 3 seconds becomes 60 ticks.
            this.durationTicks = seconds * 20;
            return this;
        }

        @Override
        public GuiTempItemSession modifyItemBuilder(Consumer<ItemBuilder> itemBuilderConsumer) {
            itemBuilderConsumer.accept(itemBuilder);
            return this;
        }

        @Override
        public GuiTempItemSession deactivatingType(DeactivatingType deactivatingType) {
            this.deactivatingType = deactivatingType;
            return this;
        }

        @Override
        public GuiTempItemSession additionalEndAction(Runnable additionalEndAction) {
            this.additionalEndAction = additionalEndAction;
            return this;
        }

        @Override
        public void start() {
            // The raw slot is read once so that the start and end actions both act on the same
            // slot.
            var slot = SimpleClick.this.event.getRawSlot();

            message.tempShow(Message.TempShowSession.create()
                    .startAction(msg -> {
                        SimpleClick.this.session.replaceItem(slot, itemBuilder.build());
                        deactivatingType.deactivate(SimpleClick.this.session, slot);
                    })
                    .endAction(() -> {
                        // Returns the slot's item and reactivates in the reverse order of the
                        // start action, then runs the extra hook, which is skipped when it is
                        // null.
                        SimpleClick.this.session.returnItem(slot);
                        deactivatingType.activate(SimpleClick.this.session, slot);

                        if (additionalEndAction != null)
                            additionalEndAction.run();
                    })
                    .setDurationTicks(durationTicks));
        }

    }

}
