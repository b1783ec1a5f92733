/*
 * Runnable that, when run, calls runPrimaryTask on its controller for step 0 and runSecondaryTask
 * for every other step value.
 */
package com.bbpos.bbdevice;

public final class ControllerTask implements Runnable {
	public final int step;
	public final BBDeviceController controller;

	public ControllerTask(final BBDeviceController controller, final int step) {
		this.step = step;
		this.controller = controller;
	}

	@Override
	public final void run() {
		switch (this.step) {
		case 0:
			BBDeviceController.runPrimaryTask(this.controller);
			break;
		default:
			BBDeviceController.runSecondaryTask(this.controller);
			break;
		}
	}
}
