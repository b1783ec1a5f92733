/*
 * Hex and byte helpers around DesEngine: the string methods parse hex into bytes, run a block
 * routine with a key widened to 24 bytes, and return uppercase hex. encryptCbc passes the buffer
 * through DesEngine in its DECRYPT direction and then XORs each block with the previous input
 * block; computeMac works the other way round, XORing each input block with the previous engine
 * output before encrypting it.
 */
package com.bbpos.bbdevice;

import java.util.Locale;

final class DesEncryptionUtil {

    /**
     * Two hex digits per byte, high nibble first; the masks stop sign extension, so (byte)0xE6
     * gives 14 and 6, "e6", uppercased to "E6". Null gives "".
     */
    private static String bytesToHex(byte[] bytes) {
        String strHex = "";
        if(bytes == null) {
            return "";
        }

        for(int n=0; n<bytes.length; n++) {
            strHex = new StringBuilder().append(strHex).append(Integer.toString((bytes[n] & 0xf0) >> 4, 0x10)).toString();
            strHex = new StringBuilder().append(strHex).append(Integer.toString(bytes[n] & 0xf, 0x10)).toString();
        }

        return strHex.toUpperCase(Locale.ROOT);
    }

    public static String encryptHexString(String data, String key) {
        byte[] dataBytes = hexToBytes(data);
        byte[] keyBytes = hexToBytes(key);
        byte[] encData = encryptCbc(dataBytes, keyBytes);
        return bytesToHex(encData);
    }

    /**
     * Needs an even-length hex string: an odd length makes the last substring run past the end and
     * throw, and a non-hex pair throws NumberFormatException. "1E9C" gives {0x1E, (byte)0x9C}; the
     * byte cast wraps 156 to -100.
     */
    private static byte[] hexToBytes(String hex) {
        byte[] rtn = new byte[hex.length()/2];
        for(int i=0; i<hex.length(); i+=2) {
            rtn[i/2] = (byte) Integer.parseInt(hex.substring(i, i+2), 0x10);
        }
        return rtn;
    }

    /**
     * Widens the key to 24 bytes: 8 bytes are repeated three times, 16 bytes become first half,
     * second half, first half, and 24 bytes are copied. Any other length returns 24 zero bytes.
     */
    private static byte[] expandKey(byte[] key) {
        byte[] rtn = new byte[24];
        if(key.length == 8) {
            for (int i=0; i<8; i++) {
                rtn[i] = key[i];
                rtn[i + 8] = key[i];
                rtn[i + 16] = key[i];
            }
        }
        else if (key.length == 16) {
            for (int i=0; i<8; i++) {
                rtn[i] = key[i];
                rtn[i + 8] = key[i + 8];
                rtn[i + 16] = key[i];
            }

        }
        else if (key.length == 24) {


            for (int i = 0; i< 24; i++) {
                rtn[i] = key[i];
            }
        }

        return rtn;
    }

    public static byte[] encryptCbc(byte[] data, byte[] key) {
        if(data == null || key == null) {
            return null;
        }

        if (data.length % 8 != 0) {
            // must be multiple of 8
            return null;
        }

        try {
            byte[] outArr = new byte[data.length];
            DesEngine.process(DesEngine.DECRYPT, DesEngine.DEFAULT_MODE, data, data.length, expandKey(key), DesEngine.DEFAULT_KEY_TYPE, outArr, outArr.length, null);
            // From index 8 on, each byte is XORed with the input byte eight places earlier, so
            // output block n is engine block n XOR input block n-1; block 0 stays as the engine
            // produced it. A 16-byte input yields block 0 raw and block 1 XORed with input bytes 0
            // to 7.
            for (int i=8; i<outArr.length; i++) {
                outArr[i] = (byte)(outArr[i] ^ data[i - 8]);
            }

            return outArr;
        }
        catch(Exception e) {
            // Any exception from DesEngine gives null, as bad arguments do.
            return null;
        }
    }

    public static String computeMacHex(String data, String key) {
        byte[] dataBytes = hexToBytes(data);
        byte[] keyBytes = hexToBytes(key);
        byte[] mac = computeMac(dataBytes, keyBytes);
        return bytesToHex(mac);
    }

    /**
     * Returns every chained block, so output length equals input length and the last 8 bytes are
     * the final value. encBlock starts as zeros, so block 0 is encrypted unchanged. A length not
     * divisible by 8 makes data[block + i] go out of range; the catch turns that into null.
     */
    public static byte[] computeMac(byte[] data, byte[] key) {
        if(data == null || key == null) {
            return null;
        }

        try {
            byte[] exKey = expandKey(key);
            byte[] outArr = new byte[data.length];
            byte[] plainBlock = new byte[8];
            byte[] encBlock = new byte[8];
            for(int block = 0; block < data.length; block+=8) {
                for (int i=0; i<8; i++) {
                    plainBlock[i] = (byte)(data[block + i] ^ encBlock[i] );
                }

                DesEngine.process(DesEngine.ENCRYPT, DesEngine.DEFAULT_MODE, plainBlock, plainBlock.length, exKey, DesEngine.DEFAULT_KEY_TYPE, encBlock, encBlock.length, null);
                for (int j=0; j<8; j++) {
                    outArr[block + j] = encBlock[j];
                }
            }

            return outArr;
        }
        catch(Exception e) {
            return null;
        }
    }

    final static byte[] defaultKey = new byte[]{ 0x5C,(byte)0xAB,0x6C,(byte)0x9D,0x31,0x7E,0x5B,(byte)0xEC };
}
