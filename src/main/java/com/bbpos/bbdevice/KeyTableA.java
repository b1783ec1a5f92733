package com.bbpos.bbdevice;

import java.util.Hashtable;

/**
 * Key names and values the reader reported, kept for the session. b adds or replaces one entry,
 * c removes an entry when it still holds the given value, processTable adds a whole reply.
 */
final class KeyTableA {
    private static final Hashtable<String, String> keys = new Hashtable<String, String>();

    static void b(String name, String value) {
        if (name != null && value != null) {
            keys.put(name, value);
        }
    }

    static void c(String name, String value) {
        if (name != null && value != null && value.equals(keys.get(name))) {
            keys.remove(name);
        }
    }

    static void processTable(Hashtable table) {
        if (table == null) {
            return;
        }
        for (Object key : table.keySet()) {
            Object value = table.get(key);
            if (key instanceof String && value instanceof String) {
                keys.put((String) key, (String) value);
            }
        }
    }

    static String get(String name) {
        return keys.get(name);
    }
}
