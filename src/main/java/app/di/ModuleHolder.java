package app.di;

/**
 * Module handed to the discount repository binding. It holds nothing; the factories only null-check it.
 */
public final class ModuleHolder {
}
