/*
 * Holds the version details a reader reported, gathered piece by piece in the nested Builder and
 * fixed once build() runs. The Builder keeps raw strings. The private constructor copies the plain
 * fields and turns each raw user or parameter file version field into a FileVersionInfo, wrapping
 * each result in an unmodifiable list. Builder is the only way to create an instance, and the
 * hardware type is the one value it requires up front.
 */
package com.valnetia.roamreaderunifiedapi.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Version information a reader reports: its hardware type, the versions of its files and kernel,
 * its serial number and Bluetooth address. Built with Builder.
 */
public class ReaderVersionInfo {
    private final String hardwareType;
    private final String bootFileVersion;
    private final String controlFileVersion;
    private final String emvKernelVersion;
    private final String keyVersion;
    private final String pedVersion;
    private final String fontFileVersion;
    private final String productSerialNumber;
    private final String bluetoothMacAddress;
    /**
     * Each entry is parsed from one fixed-width field. The list rejects changes, so callers cannot
     * alter it through getUserFileVersions.
     */
    private final List<FileVersionInfo> userFileVersions;
    private final List<FileVersionInfo> parameterFileVersions;

    private ReaderVersionInfo(Builder builder) {
        hardwareType = builder.hardwareType;
        bootFileVersion = builder.bootFileVersion;
        controlFileVersion = builder.controlFileVersion;
        emvKernelVersion = builder.emvKernelVersion;
        keyVersion = builder.keyVersion;
        pedVersion = builder.pedVersion;
        fontFileVersion = builder.fontFileVersion;
        productSerialNumber = builder.productSerialNumber;
        bluetoothMacAddress = builder.bluetoothMacAddress;
        // The lists are converted here, at build time, so changes made to a list passed to the
        // Builder after build() do not reach the built object.
        userFileVersions = toFileVersions(builder.userFileVersions);
        parameterFileVersions = toFileVersions(builder.parameterFileVersions);
    }

    /**
     * Makes a fresh list, so the built object never shares the Builder's list. A null field gives
     * an entry with an empty version and flag. A field "V1.2.3  01" gives version "V1.2.3" and
     * flag "01" after trimming.
     */
    private static List<FileVersionInfo> toFileVersions(List<String> fields) {
        List<FileVersionInfo> versions = new ArrayList<>();
        for (String field : fields) {
            versions.add(new FileVersionInfo(field));
        }
        return Collections.unmodifiableList(versions);
    }

    public String getHardwareType() {
        return hardwareType;
    }

    public String getProductSerialNumber() {
        return productSerialNumber;
    }

    public String getBluetoothMacAddress() {
        return bluetoothMacAddress;
    }

    public List<FileVersionInfo> getUserFileVersions() {
        return userFileVersions;
    }

    @Override
    public String toString() {
        return "ReaderVersionInfo{hardwareType=" + hardwareType + ", productSerialNumber=" + productSerialNumber
                + ", userFileVersions=" + userFileVersions + "}";
    }

    /**
     * Values may be set in any order. Each setter returns the builder for chaining, and setting a
     * value twice keeps the last one. Values never set stay null, and the two file version lists
     * start empty, so build() without them gives empty lists.
     */
    public static class Builder {
        private final String hardwareType;
        private String bootFileVersion;
        private String controlFileVersion;
        private String emvKernelVersion;
        private String keyVersion;
        private String pedVersion;
        private String fontFileVersion;
        private String productSerialNumber;
        private String bluetoothMacAddress;
        private List<String> userFileVersions = new ArrayList<>();
        private List<String> parameterFileVersions = new ArrayList<>();

        public Builder(String hardwareType) {
            this.hardwareType = hardwareType;
        }

        public Builder bootFileVersion(String bootFileVersion) {
            this.bootFileVersion = bootFileVersion;
            return this;
        }

        public Builder controlFileVersion(String controlFileVersion) {
            this.controlFileVersion = controlFileVersion;
            return this;
        }

        public Builder emvKernelVersion(String emvKernelVersion) {
            this.emvKernelVersion = emvKernelVersion;
            return this;
        }

        public Builder keyVersion(String keyVersion) {
            this.keyVersion = keyVersion;
            return this;
        }

        public Builder pedVersion(String pedVersion) {
            this.pedVersion = pedVersion;
            return this;
        }

        public Builder fontFileVersion(String fontFileVersion) {
            this.fontFileVersion = fontFileVersion;
            return this;
        }

        public Builder productSerialNumber(String productSerialNumber) {
            this.productSerialNumber = productSerialNumber;
            return this;
        }

        public Builder bluetoothMacAddress(String bluetoothMacAddress) {
            this.bluetoothMacAddress = bluetoothMacAddress;
            return this;
        }

        /**
         * The list is kept by reference, not copied, until build() converts it.
         */
        public Builder userFileVersions(List<String> userFileVersions) {
            this.userFileVersions = userFileVersions;
            return this;
        }

        public Builder parameterFileVersions(List<String> parameterFileVersions) {
            this.parameterFileVersions = parameterFileVersions;
            return this;
        }

        public ReaderVersionInfo build() {
            return new ReaderVersionInfo(this);
        }
    }
}
