/*
 * Holds the listener, shared command state and sender that the command classes here use to report
 * errors and send requests.
 */
package com.bbpos.bbdevice;

class CommandBase {
    CardReaderListener listener;
    CommandState state;
    CommandConfig sender;

    public CommandBase(CardReaderListener listener, CommandState state, CommandConfig sender) {
        this.listener = listener;
        this.state = state;
        this.sender = sender;
    }
}
