/*
 * Checks two singleton predicates by calling invoke on them directly: HasReaderPredicate with an
 * OptionalValue that holds a value and with an empty one, and IsConnectedPredicate with three
 * ConnectionState values.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.inject.ConnectionState;
import app.request.OptionalValue;
import org.junit.Test;

public class ReaderPredicatesTest {

    // The card input screen checks for firmware updates only once a reader is present.
    @Test
    public void aReaderIsPresentOnlyWhenTheOptionalHoldsOne() {
        assertTrue(HasReaderPredicate.instance.invoke(new OptionalValue<>("reader")));
        assertFalse(HasReaderPredicate.instance.invoke(new OptionalValue<>()));
    }

    @Test
    public void onlyConnectedCountsAsConnected() {
        assertTrue(IsConnectedPredicate.instance.invoke(ConnectionState.CONNECTED));
        assertFalse(IsConnectedPredicate.instance.invoke(ConnectionState.NOT_CONNECTED));
        // UNKNOWN gives false as NOT_CONNECTED does, so a state not yet known counts as no
        // connection.
        assertFalse(IsConnectedPredicate.instance.invoke(ConnectionState.UNKNOWN));
    }
}
