package app.transactions;

/**
 * Module handed to the transaction service holder binding. It holds nothing; the factories only null-check it.
 */
public final class TransactionServiceModule {
}
