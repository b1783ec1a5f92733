package folders;

/**
 * Module handed to the scheduler, thread count, validator and discount DAO bindings. It holds nothing; the factories only null-check it.
 */
public final class Consumer2 {
}
