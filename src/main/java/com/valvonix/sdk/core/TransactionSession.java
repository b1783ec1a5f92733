/*
 * Exposes a session's transaction factory, manager, record store and engine through four getters.
 */
package com.valvonix.sdk.core;

public interface TransactionSession {
    TransactionFactory getTransactionFactory();
    TransactionManager getTransactionManager();
    TransactionRecordStore getTransactionRecordStore();
    TransactionEngine getTransactionEngine();

}
