package favorites;

/**
 * Module handed to the favorites repository and account store bindings. It holds nothing; the factories only null-check it.
 */
public final class q_2 {
}
