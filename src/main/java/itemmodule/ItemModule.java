package itemmodule;

/**
 * Module handed to the item DAO binding. It holds nothing; the factory only null-checks it.
 */
public final class ItemModule {
}
