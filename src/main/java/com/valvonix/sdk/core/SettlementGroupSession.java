/*
 * Gives access to the engine and store used for settlement groups.
 */
package com.valvonix.sdk.core;

public interface SettlementGroupSession {

    SettlementGroupEngine getSettlementGroupEngine();

    SettlementGroupStore getSettlementGroupStore();
}
