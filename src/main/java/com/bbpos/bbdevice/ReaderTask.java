/*
 * Runnable that packages one deferred callback: kind 0 delivers a connection event and flag to a
 * CardReaderListener, while any other kind passes a flag and string to
 * EmvSwipeController.processBooleanCommand. Each constructor fixes the kind, so target and
 * argument always have the types the matching casts in run() expect.
 */
package com.bbpos.bbdevice;

public final class ReaderTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final boolean flag;

    public ReaderTask(final CardReaderListener listener,
            final CardReaderListener.ConnectionEvent event, final boolean flag) {
        this.kind = 0;
        this.target = listener;
        this.argument = event;
        this.flag = flag;
    }

    /**
     * Sets kind 1, though run() treats every non-zero kind the same way.
     */
    public ReaderTask(final EmvSwipeController controller, final boolean flag, final String data) {
        this.kind = 1;
        this.target = controller;
        this.flag = flag;
        this.argument = data;
    }

    @Override
    public final void run() {
        Object payload = this.argument;
        int dispatch = this.kind;
        boolean result = this.flag;
        Object receiver = this.target;

        switch (dispatch) {
            case 0:
                CardReaderListener.onConnectionEvent((CardReaderListener) receiver,
                        (CardReaderListener.ConnectionEvent) payload, result);
                break;
            default:
                EmvSwipeController.processBooleanCommand((EmvSwipeController) receiver, result,
                        (String) payload);
                break;
        }
    }
}
