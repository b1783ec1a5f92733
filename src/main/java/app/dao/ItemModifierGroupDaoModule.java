package app.dao;

/**
 * Module handed to the item modifier group DAO binding. It holds nothing; the factory only null-checks it.
 */
public final class ItemModifierGroupDaoModule {
}
