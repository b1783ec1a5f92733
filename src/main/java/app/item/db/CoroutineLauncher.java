package app.item.db;

/**
 * Module handed to the item modifier group cross-ref bindings. It holds nothing; the factories only null-check it.
 */
public final class CoroutineLauncher {
}
