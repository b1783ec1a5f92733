package com.bbpos.bbdevice;

import java.util.Hashtable;

/**
 * The session with one reader: the request configuration, the reader's protocol state, whether
 * a vendor session is set up, and the DUKPT tables kept for it.
 */
final class SessionHandler {

    /** A change of the vendor session, run on the core's handler. */
    static final class SessionEvent {
        private final SessionHandler session;

        SessionEvent(SessionHandler session) {
            this.session = session;
        }

        /** The session was set up. */
        static void a(SessionEvent event) {
            event.session.initialized = true;
        }

        /** The session was set up with this vendor token. */
        static void c(SessionEvent event, String vendorToken) {
            event.session.vendorToken = vendorToken;
            event.session.initialized = true;
        }

        /** The session ended. */
        static void process(SessionEvent event) {
            event.session.initialized = false;
            event.session.vendorToken = null;
        }
    }

    static final class DukptManager {
        private final TableStore tableStore = new TableStore();

        TableStore getTableStore() {
            return tableStore;
        }
    }

    /** DUKPT tables by key name; a name seen for the first time gets a new table. */
    static final class TableStore {
        private final Hashtable<String, DukptTable> tables = new Hashtable<String, DukptTable>();

        DukptTable loadTable(String key) {
            DukptTable table = tables.get(key);
            if (table == null) {
                table = new DukptTable(key);
                tables.put(key, table);
            }
            return table;
        }
    }

    private final AidConfig config = new AidConfig();
    private final DeviceStateMachine state = new DeviceStateMachine();
    private final DukptManager dukptManager = new DukptManager();
    private boolean initialized;
    private String vendorToken;

    AidConfig getConfig() {
        return config;
    }

    AidConfig getAidConfig() {
        return config;
    }

    DeviceStateMachine getState() {
        return state;
    }

    boolean isInitialized() {
        return initialized;
    }

    /** DUKPT tables can be used once a session is set up. */
    boolean isDukptReady() {
        return initialized;
    }

    DukptManager getDukptManager() {
        return dukptManager;
    }
}
