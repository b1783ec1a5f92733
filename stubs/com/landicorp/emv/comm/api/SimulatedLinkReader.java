// Stand-in part: the reader at the far end of the stand-in Landi links (AudioJackManager,
// BluetoothManager). It answers raw command bytes the way a reader with nothing to report does.
package com.landicorp.emv.comm.api;

import java.io.File;
import java.util.List;

final class SimulatedLinkReader {
    private SimulatedLinkReader() {
    }

    /**
     * Internal-use commands (payload starting FFFFFFFF, such as the LED pairing steps) are echoed
     * back; anything else gets status word 9000 and no data.
     */
    static byte[] answer(List<Byte> command) {
        boolean internal = command.size() >= 4;
        for (int i = 0; i < 4 && internal; i++) {
            internal = command.get(i) == (byte) 0xFF;
        }
        if (internal) {
            byte[] echo = new byte[command.size()];
            for (int i = 0; i < echo.length; i++) {
                echo[i] = command.get(i);
            }
            return echo;
        }
        return new byte[] {(byte) 0x90, 0x00};
    }

    /**
     * The whole file is taken in one step; a missing file is error -4 (wrong file path).
     */
    static void download(String filePath, DownloadCallback callback) {
        File file = new File(filePath);
        if (!file.isFile()) {
            callback.onDownloadError(-4);
            return;
        }
        int size = (int) file.length();
        callback.onDownloadProgress(size, size);
        callback.onDownloadComplete();
    }
}
