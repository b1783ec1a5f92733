// Stand-in for the vendor's listener of the WisePOS card reader service (DelegateController). The
// stand-in service never answers, so nothing is called on it.
package com.bbpos.bbdevice;

interface DelegateListener {
}
