/*
 * Holds eleven version strings as one immutable value. Callers fill a Builder through chained
 * setters, any of which may be skipped or repeated, and build copies the Builder's current values
 * into a new object. Fields never set stay null. The class has no getters, so toString is the only
 * way its values are read back.
 */
package com.valnetia.roamreaderunifiedapi.data;

/**
 * Versions of the certificate files on a reader that supports remote key injection. Built with
 * Builder.
 */
public class CertificateFilesVersionInfo {
    /**
     * Final and set once in the constructor; later Builder calls can't change them.
     */
    private final String flrcVersion;
    private final String fsrcVersion;
    private final String alrcVersion;
    private final String asrcVersion;
    private final String brcVersion;
    private final String ercVersion;
    private final String tarcVersion;
    private final String imsRootCa;
    private final String rkmsSigningCertificate;
    private final String rkmsEncryptionCertificate;
    private final String customerCertificate;

    /**
     * Private, so Builder.build is the only way to make an instance. It reads the builder's fields
     * at this moment, so a Builder can be changed and built again to make a second object without
     * altering the first.
     */
    private CertificateFilesVersionInfo(Builder builder) {
        flrcVersion = builder.flrcVersion;
        fsrcVersion = builder.fsrcVersion;
        alrcVersion = builder.alrcVersion;
        asrcVersion = builder.asrcVersion;
        brcVersion = builder.brcVersion;
        ercVersion = builder.ercVersion;
        tarcVersion = builder.tarcVersion;
        imsRootCa = builder.imsRootCa;
        rkmsSigningCertificate = builder.rkmsSigningCertificate;
        rkmsEncryptionCertificate = builder.rkmsEncryptionCertificate;
        customerCertificate = builder.customerCertificate;
    }

    @Override
    public String toString() {
        // Labels shorten the field names, such as flrc for flrcVersion; a field never set prints
        // as null.
        return "CertificateFilesVersionInfo{flrc=" + flrcVersion + ", fsrc=" + fsrcVersion + ", alrc=" + alrcVersion
                + ", asrc=" + asrcVersion + ", brc=" + brcVersion + ", erc=" + ercVersion + ", tarc=" + tarcVersion
                + ", imsRootCa=" + imsRootCa + ", rkmsSigning=" + rkmsSigningCertificate
                + ", rkmsEncryption=" + rkmsEncryptionCertificate + ", customer=" + customerCertificate + "}";
    }

    /**
     * Static, so it is created as new CertificateFilesVersionInfo.Builder() with no outer
     * instance; its fields start as null.
     */
    public static class Builder {
        private String flrcVersion;
        private String fsrcVersion;
        private String alrcVersion;
        private String asrcVersion;
        private String brcVersion;
        private String ercVersion;
        private String tarcVersion;
        private String imsRootCa;
        private String rkmsSigningCertificate;
        private String rkmsEncryptionCertificate;
        private String customerCertificate;

        /**
         * Each setter stores the value unchecked, null included, and returns this. When a setter
         * is called twice, the last value wins.
         */
        public Builder flrcVersion(String value) {
            flrcVersion = value;
            return this;
        }

        public Builder fsrcVersion(String value) {
            fsrcVersion = value;
            return this;
        }

        public Builder alrcVersion(String value) {
            alrcVersion = value;
            return this;
        }

        public Builder asrcVersion(String value) {
            asrcVersion = value;
            return this;
        }

        public Builder brcVersion(String value) {
            brcVersion = value;
            return this;
        }

        public Builder ercVersion(String value) {
            ercVersion = value;
            return this;
        }

        public Builder tarcVersion(String value) {
            tarcVersion = value;
            return this;
        }

        public Builder imsRootCa(String value) {
            imsRootCa = value;
            return this;
        }

        public Builder rkmsSigningCertificate(String value) {
            rkmsSigningCertificate = value;
            return this;
        }

        public Builder rkmsEncryptionCertificate(String value) {
            rkmsEncryptionCertificate = value;
            return this;
        }

        public Builder customerCertificate(String value) {
            customerCertificate = value;
            return this;
        }

        public CertificateFilesVersionInfo build() {
            return new CertificateFilesVersionInfo(this);
        }
    }
}
