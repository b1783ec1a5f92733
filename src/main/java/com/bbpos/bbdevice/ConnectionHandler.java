package com.bbpos.bbdevice;

/**
 * Marks the core's link up (dispatch) or down (process) when the connection changes.
 */
final class ConnectionHandler {
    private final CommandState state;

    ConnectionHandler(CommandState state) {
        this.state = state;
    }

    static void dispatch(ConnectionHandler handler) {
        handler.state.setConnected(true);
    }

    static void process(ConnectionHandler handler) {
        handler.state.setConnected(false);
        CommandState.b();
    }
}
