package app.item.db;

/**
 * Module handed to the tax rate repository bindings. It holds nothing; the factories only null-check it.
 */
public final class TaxRateModule {
}
