package navigation;

/**
 * Module handed to the navigation drawer bindings. It holds nothing; the factories only null-check it.
 */
public final class NavDrawerModule {
}
