package com.bbpos.bbdevice;

/**
 * A certification authority public key as the SDK sees it: location in the reader, RID, index, exponent,
 * modulus, checksum and key size, all as hex strings.
 */
public class CAPK {
    public String location;
    public String rid;
    public String index;
    public String exponent;
    public String modulus;
    public String checksum;
    public String size;
}
