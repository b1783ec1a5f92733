/*
 * Forwards a stored List to BBDeviceController when run: notifyListResult for selector 0,
 * notifyListUpdate for every other value. The list reference is passed as given.
 */
package com.bbpos.bbdevice;

import java.util.List;

public final class ListDispatchTask implements Runnable {

    public final List list;
    public final int selector;

    public ListDispatchTask(List items, int i) {
        selector = i;
        list = items;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                BBDeviceController.notifyListResult(list);
                break;
            default:
                BBDeviceController.notifyListUpdate(list);
                break;
        }
    }
}
