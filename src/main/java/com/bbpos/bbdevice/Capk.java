package com.bbpos.bbdevice;

/**
 * A CA public key as EmvSwipeController passes it: the same seven fields as CAPK.
 */
class Capk {
    public String location;
    public String rid;
    public String index;
    public String exponent;
    public String modulus;
    public String checksum;
    public String size;
}
