package com.bbpos.bbdevice;

/**
 * A CA public key as the reader core reports it: the same seven fields as CAPK, plus the name the
 * application list uses.
 */
class ApplicationEntry {
    public String location;
    public String rid;
    public String index;
    public String exponent;
    public String modulus;
    public String checksum;
    public String size;
    public String name;
}
