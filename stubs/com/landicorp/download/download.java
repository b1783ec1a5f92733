// Stand-in for the Landi firmware download tool (com.landicorp.download.download), which writes a
// firmware package to a reader over a USB HID link. No reader is attached here: the package is
// taken as written once the file is found (one progress step, then complete); a missing file is
// error -4 (wrong file path). Cancelling has nothing to stop.
package com.landicorp.download;

import com.landicorp.emv.comm.api.CommunicationManagerBase;
import com.landicorp.emv.comm.api.DownloadCallback;

import java.io.File;

public class download {

    public void downLoad(CommunicationManagerBase manager, String filePath, DownloadCallback callback, boolean reboot) {
        File file = new File(filePath);
        if (!file.isFile()) {
            callback.onDownloadError(-4);
            return;
        }
        int size = (int) file.length();
        callback.onDownloadProgress(size, size);
        callback.onDownloadComplete();
    }

    public void cancelDownload() {
    }
}
