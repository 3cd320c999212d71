/*
 * Builds an achievement hover whose value is the given name with "achievement." in front, so "x"
 * becomes "achievement.x".
 */
package ru.telberel.benioapi.chat.hover;

import net.md_5.bungee.api.chat.HoverEvent;

public class ShowAchievement extends AbstractHoverAction {

    public ShowAchievement(String achievement) {
        super("achievement." + achievement);
    }

    @Override
    public HoverEvent.Action getType() {
        return HoverEvent.Action.SHOW_ACHIEVEMENT;
    }
}
