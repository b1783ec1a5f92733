package com.bbpos.bbdevice;

/**
 * The DUKPT key table a reader keeps under a key name. An empty table has no name.
 */
class DukptTable {
    String name = "";

    DukptTable() {
    }

    DukptTable(String name) {
        this.name = name;
    }
}
