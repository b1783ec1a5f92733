package favorites;

/**
 * Module handed to the favorites repository, account store and remote logger bindings. It holds
 * nothing; the factories only null-check it.
 */
public final class FavoritesModule {
}
