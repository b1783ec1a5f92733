package com.bbpos.bbdevice;

/**
 * Looks for complete replies in what the link has received so far.
 */
final class PollingHandler {
    private final CommandConfig config;

    PollingHandler(CommandConfig config) {
        this.config = config;
    }

    static void process(PollingHandler handler) {
        CommandConfig.process(handler.config);
    }
}
