/*
 * Static helpers that turn bytes from a buffer into values: a four-byte little-endian int, and a
 * string that ends at a zero byte.
 */
package com.valsaren.jme.lib.util;

public final class ByteReader {

    public static int readIntLE(byte val[], int off) {
        int i0 = val[off] < 0 ? val[off] + 256 : val[off];
        int i1 = val[off + 1] < 0 ? val[off + 1] + 256 : val[off + 1];
        int i2 = val[off + 2] < 0 ? val[off + 2] + 256 : val[off + 2];
        int i3 = val[off + 3] < 0 ? val[off + 3] + 256 : val[off + 3];
        // Each byte was first lifted into 0..255, so bytes 01 02 00 00 give 1 + 512 = 513, and
        // four 0xFF bytes wrap to -1.
        return i0 + (i1 << 8) + (i2 << 16) + (i3 << 24);
    }

    public static String readString(byte[] val, int off, int nlen, String encode) {
        try {
            int i = 0;
            for (i = 0; i < nlen; i++) {
                if (val[i + off] == 0) {
                    break;
                }
            }
            return new String(val, off, i, encode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
