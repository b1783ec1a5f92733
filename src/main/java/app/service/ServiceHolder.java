/*
 * Holds one transaction service instance, fixed at construction, in a public final field that
 * callers reach directly.
 */
package app.service;

import app.valvonix.transaction.ValvoNixTransactionService;

public final class ServiceHolder {
    public final ValvoNixTransactionService client;

    public ServiceHolder(ValvoNixTransactionService valvoNixTransactionService) { this.client = valvoNixTransactionService; }
}
