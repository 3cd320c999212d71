/*
 * Builds entity hover actions whose value is one brace-delimited text of id, name and type. The
 * value can come from a live entity, from a type with an optional name, or from raw parts.
 */
package ru.telberel.benioapi.chat.hover;

import java.util.UUID;

import net.md_5.bungee.api.chat.HoverEvent;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

import ru.telberel.benioapi.util.optional.BeniOptional;

public class ShowEntity extends AbstractHoverAction {

    private ShowEntity(UUID id, String entityType, String customName) {
        super(String.format("{id:%s,name:%s,type:%s}", id, customName, entityType));
    }

    public static ShowEntity fromLivingEntity(LivingEntity entity) {
        // The type field is lower-cased; when the entity has no custom name, the upper-case type
        // name is used as the name.
        return new ShowEntity(entity.getUniqueId(), entity.getType().name().toLowerCase(),
                BeniOptional.ofNullable(entity.getCustomName()).or(entity.getType().name()));
    }

    public static ShowEntity fromTypeAndName(EntityType type, String customName) {
        // Each call draws a fresh random UUID, so repeated hovers for one type carry different
        // ids.
        return new ShowEntity(UUID.randomUUID(), type.name().toLowerCase(), customName);
    }

    public static ShowEntity fromType(EntityType type) {
        return fromTypeAndName(type, type.name());
    }

    public static ShowEntity fromRaw(UUID id, String entityType, String customName) {
        return new ShowEntity(id, entityType, customName);
    }

    @Override
    public HoverEvent.Action getType() {
        return HoverEvent.Action.SHOW_ENTITY;
    }
}
