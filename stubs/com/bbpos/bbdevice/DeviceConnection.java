// Stand-in for the vendor's open connection to a reader (Bluetooth, USB or serial) used by the
// newer controller. No hardware is opened here; the simulated reader is BBDeviceController.
package com.bbpos.bbdevice;

class DeviceConnection {
}
