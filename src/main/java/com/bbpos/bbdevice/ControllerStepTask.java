/*
 * Runnable that carries a step code and a controller, and when run calls one static
 * EmvSwipeController routine picked by that code, so each step can be handed to another thread or
 * queue as its own task.
 */
package com.bbpos.bbdevice;

public final class ControllerStepTask implements Runnable {
    public final int step;
    public final EmvSwipeController target;

    public ControllerStepTask(final EmvSwipeController controller, final int step) {
        this.step = step;
        this.target = controller;
    }

    @Override
    public final void run() {
        int phase = this.step;
        EmvSwipeController owner = this.target;

        // Codes 0 to 3 each pick one routine; any other value, negatives included, falls through
        // to releaseResources.
        switch (phase) {
            case 0:
                EmvSwipeController.finishTransfer(owner);
                break;
            case 1:
                EmvSwipeController.forwardCancel(owner);
                break;
            case 2:
                EmvSwipeController.cancelPendingRequest(owner);
                break;
            case 3:
                EmvSwipeController.forwardSwitchMode(owner);
                break;
            default:
                EmvSwipeController.releaseResources(owner);
                break;
        }
    }
}
