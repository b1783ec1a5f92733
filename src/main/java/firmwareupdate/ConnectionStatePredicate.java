/*
 * Tests a card reader connection state, answering true for every state other than CONNECTED, null
 * included; it holds no state, so the one shared instance can be reused.
 */
package firmwareupdate;

import app.cardreader.ValvoNixCardReaderService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConnectionStatePredicate extends Lambda<Boolean> implements Function1<ValvoNixCardReaderService.ConnectionState, Boolean> {
    public static final ConnectionStatePredicate instance = new ConnectionStatePredicate();

    @Override
    public final Boolean invoke(final ValvoNixCardReaderService.ConnectionState connectionState) {
        return connectionState != ValvoNixCardReaderService.ConnectionState.CONNECTED;
    }

    public ConnectionStatePredicate() {
        super(1);
    }
}
