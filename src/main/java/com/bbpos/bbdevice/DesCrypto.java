/*
 * DES helpers for hex strings and byte arrays. The hex methods parse their input, call a byte
 * routine and print its result as upper-case hex, while the byte routines stretch the key to 24
 * bytes with expandKey and hand blocks to DesEngine. macEncrypt and cbcEncrypt each hold their own
 * static lock, so concurrent calls to one routine run one at a time, and both return null when
 * input is unusable or DesEngine throws.
 */
package com.bbpos.bbdevice;

import java.util.Locale;

final class DesCrypto {
    static final byte[] KEY = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, };
    private static final Object macLock = new Object();
    private static final Object cbcLock = new Object();

    /**
     * Two digits per byte, high nibble first, so {0x0A, 0xFF} gives "0AFF".
     */
    private static String toHex(final byte[] buf) {
        if (buf == null) {
            return "";
        }
        String result = "";
        for (int i = 0; i < buf.length; i++) {
            result += Integer.toString((buf[i] >> 4) & 0xf, 16);
            result += Integer.toString(buf[i] & 0xf, 16);
        }
        return result.toUpperCase(Locale.ROOT);
    }

    static public String hashString(final String str) {
        return EmvTlvUtil.bytesToHex(padKey(EmvTlvUtil.hexToBytes(str)));
    }

    static public String encryptHex(final String src, final String key) {
        return toHex(macEncrypt(parseHex(src), parseHex(key)));
    }

    /**
     * Fills a 24-byte buffer: an 8-byte key K is repeated as K|K|K, a 16-byte key K1|K2 becomes
     * K1|K2|K1, and a 24-byte key is copied as is; any other length leaves the buffer all zero.
     */
    private static byte[] expandKey(final byte[] clearKey) {
        byte[] databuffer = new byte[24];

        if (clearKey.length == 8) {
            for (int i = 0; i < 8; ++i) {
                databuffer[i] = clearKey[i];
                databuffer[i + 8] = clearKey[i];
                databuffer[i + 16] = clearKey[i];
            }
        } else if (clearKey.length == 16) {
            for (int i = 0; i < 8; ++i) {
                databuffer[i] = clearKey[i];
                databuffer[i + 8] = clearKey[i + 8];
                databuffer[i + 16] = clearKey[i];
            }
        } else if (clearKey.length == 24) {
            for (int i = 0; i < 24; ++i) {
                databuffer[i] = clearKey[i];
            }
        }
        return databuffer;
    }

    static public byte[] macEncrypt(final byte[] dataToProcess, final byte[] key) {
        // Null arguments, or data that is not a whole number of 8-byte blocks, return null before
        // the lock is taken.
        if (dataToProcess == null || key == null || dataToProcess.length % 8 != 0) {
            return null;
        }

        synchronized (cbcLock) {
            try {
                byte[] newKey = expandKey(key);
                byte[] out1 = new byte[dataToProcess.length];

                DesEngine.process(DesEngine.MAC_MODE, DesEngine.ENCRYPT, dataToProcess,
                        dataToProcess.length, newKey, DesEngine.ZERO_PAD, out1, out1.length, null);

                // From the second block on, each output byte is XORed with the input byte eight
                // positions earlier, e.g. out1[8] with data[0].
                for (int i = 8; i < out1.length; ++i) {
                    out1[i] = (byte) (out1[i] ^ dataToProcess[i - 8]);
                }


                return out1;
            } catch (Exception e) {
                return null;
            }
        }
    }

    static public String macHex(final String src, final String key) {
        return toHex(cbcEncrypt(parseHex(src), parseHex(key)));
    }

    /**
     * Needs an even count of hex digits; an odd length or a non-hex pair throws.
     */
    private static byte[] parseHex(final String str) {
        byte[] out = new byte[str.length() / 2];

        for (int i = 0; i < str.length(); i += 2) {
            out[i / 2] = (byte) Integer.parseInt(str.substring(i, i + 2), 16);
        }
        return out;
    }

    /**
     * Only an 8-byte input is used: its bytes fill the first half and their complements the
     * second, so 0x12 pairs with 0xED.
     */
    public static byte[] padKey(final byte[] input) {
        byte[] output = new byte[16];
        int len = input.length;

        if (len == 8) {
            for (int i = 0; i < 8; ++i) {
                output[i] = input[i];
                output[i + 8] = (byte) ~input[i];
            }
        }
        return output;
    }

    static public byte[] cbcEncrypt(final byte[] data, final byte[] key) {
        if (data == null || key == null) {
            return null;
        }

        synchronized (macLock) {
            try {
                final byte[] newKey = expandKey(key);
                final byte[] result = new byte[data.length];
                final byte buffer[] = new byte[8];
                final byte buffer2[] = new byte[8];

                // Chains blocks by hand: each block is XORed with the previous ciphertext, zeros
                // before the first, then encrypted alone into buffer2. Data that is not a multiple
                // of 8 overruns its array and lands in the catch, returning null.
                for (int i = 0; i < data.length; i += 8) {
                    for (int j = 0; j < 8; ++j) {
                        buffer[j] = (byte) (data[i + j] ^ buffer2[j]);
                    }

                    DesEngine.process(DesEngine.CBC_MODE, DesEngine.ENCRYPT, buffer, buffer.length,
                            newKey, DesEngine.ZERO_PAD, buffer2, buffer2.length, null);

                    for (int j = 0; j < 8; ++j) {
                        result[i + j] = buffer2[j];
                    }
                }
                return result;
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static byte[] padAndEncrypt(final byte[] data, final byte[] key) {
        // Pad the data
        int pad = 8 - (data.length % 8);
        // pad is always 1 to 8, so 5 bytes get three 0x03 bytes and 16 bytes get a whole extra
        // block of 0x08.
        byte[] padBytes = new byte[data.length + pad];
        System.arraycopy(data, 0, padBytes, 0, data.length);

        for (int i = 0; i < pad; ++i) {
            padBytes[padBytes.length - 1 - i] = (byte) pad;
        }

        // Encrypt the padded data
        return cbcEncrypt(padBytes, key);
    }

}
