package ru.telberel.benioapi.chat.hover;

import net.md_5.bungee.api.chat.HoverEvent;

public class ShowAchievement extends AbstractHoverAction {

    public ShowAchievement(String achievment) {
        super("achievement." + achievment);
    }

    @Override
    public HoverEvent.Action getType() {
        return HoverEvent.Action.SHOW_ACHIEVEMENT;
    }
}
