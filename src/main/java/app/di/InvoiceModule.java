package app.di;

/**
 * Module handed to the invoice and image store bindings (the component's invoiceModule and
 * imageStoreModule). It holds nothing; the factories only null-check it.
 */
public final class InvoiceModule {
}
