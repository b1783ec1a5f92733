// Stand-in for Ingenico's terminal estate management library (TemLibrary), which talks to the
// vendor's management server about reader updates, key files and logs. There is no such server
// here: every call succeeds (result 0), no update is ever available, and no update or key file
// exists (null paths).
package com.ingenico.temlibrary;

import com.ingenico.temlibrary.config.Ntpt3Config;

public class TemLibrary {
    private static TemLibrary instance;

    private TemLibrary() {
    }

    public static synchronized TemLibrary getInstance() {
        if (instance == null) {
            instance = new TemLibrary();
        }
        return instance;
    }

    public int init(String configPath, String cafPaths, Ntpt3Config ntpt3Config) {
        return 0;
    }

    public int initReaderContext(String readerSerialNumber) {
        return 0;
    }

    public int performCall(int callType) {
        return 0;
    }

    public int saveStateJson(String readerSerialNumber) {
        return 0;
    }

    public int exportReaderLog(String readerSerialNumber) {
        return 0;
    }

    public Boolean isUpdateAvailable(String updateFilePath) {
        return false;
    }

    public String getUpdateFilePath(String directory) {
        return null;
    }

    public String getRKIFileName(String updateFilePath) {
        return null;
    }
}
