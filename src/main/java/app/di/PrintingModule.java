package app.di;

/**
 * Module handed to the printer manager binding. It holds nothing; the factories only null-check it.
 */
public final class PrintingModule {
}
