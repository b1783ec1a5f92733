// Stand-in for the vendor's delegate connection settings: how BBDeviceController reaches a WisePOS
// terminal's card reader service. No such service runs here, so it carries nothing.
package com.bbpos.bbdevice;

class ConnectionConfig {
}
