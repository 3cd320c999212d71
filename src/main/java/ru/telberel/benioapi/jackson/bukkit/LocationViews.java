/*
 * Marker types for Jackson views over Location. A property tagged with a view is written when the
 * active view is that type or a subtype of it. So Full covers every tagged property, and
 * WorldAndCoords covers world and x, y and z.
 */
package ru.telberel.benioapi.jackson.bukkit;

public interface LocationViews {

    interface WorldOnly {}

    interface CoordsOnly {}

    interface WorldAndCoords extends CoordsOnly, WorldOnly {}

    interface Full extends WorldAndCoords {}
}
