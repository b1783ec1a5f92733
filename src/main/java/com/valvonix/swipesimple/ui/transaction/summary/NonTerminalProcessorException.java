package com.valvonix.swipesimple.ui.transaction.summary;

/**
 * Thrown when a transaction's merchant account is not on the terminal processor, which has no
 * settlement groups to fetch.
 */
public class NonTerminalProcessorException extends Exception {
    public NonTerminalProcessorException() {
        super("The merchant account processor is not TERMINAL");
    }
}
