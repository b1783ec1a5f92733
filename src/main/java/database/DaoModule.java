package database;

/**
 * Module handed to the item modifier DAO, company repository and transaction DAO bindings. It holds nothing; the factories only null-check it.
 */
public final class DaoModule {
}
