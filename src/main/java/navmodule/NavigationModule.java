package navmodule;

/**
 * Module handed to the app navigator binding. It holds nothing; the factory only null-checks it.
 */
public final class NavigationModule {
}
