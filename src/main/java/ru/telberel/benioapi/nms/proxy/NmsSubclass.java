package ru.telberel.benioapi.nms.proxy;

/**
 * Marker interface.
 */
public interface NmsSubclass {
}
