/*
 * Contract for creating a plugin's API instance and for shutting that plugin down.
 */
package ru.telberel.benioapi;

public interface BenioApiInstanceService {
    BenioApiInstance initPlugin(BenioPlugin benioPlugin);

    void shutdownPlugin(BenioPlugin benioPlugin);
}
