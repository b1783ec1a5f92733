package storage;

/**
 * Module handed to the item modifier store binding. It holds nothing; the factory only null-checks it.
 */
public final class StorageModule {
}
