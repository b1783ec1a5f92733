package categories;

/**
 * Module handed to the category and pending DAO bindings. It holds nothing; the factory only null-checks it.
 */
public final class CategoryModule {
}
