package com.valnetia.roamreaderunifiedapi.data;

/**
 * Version of one file on the reader, read from its fixed-width version field: the first eight
 * characters are the version, the next two its version flag.
 */
public class FileVersionInfo {
    public final String version;
    public final String verFlag;

    public FileVersionInfo(String field) {
        String text = field == null ? "" : field;
        version = text.substring(0, Math.min(8, text.length())).trim();
        verFlag = text.length() > 8 ? text.substring(8, Math.min(10, text.length())).trim() : "";
    }

    @Override
    public String toString() {
        return version + "/" + verFlag;
    }
}
