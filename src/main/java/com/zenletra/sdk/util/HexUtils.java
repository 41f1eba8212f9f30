/*
 * Converts between hex text and bytes. Parsing reads two digits per byte, high digit first, and
 * ignores a trailing odd digit, so "ABC" gives the one byte 0xAB. Output is uppercase, with two
 * digits per byte.
 */
package com.zenletra.sdk.util;

public class HexUtils {
    public static byte[] hexStringToByteArray(String hex) {
        int len = hex.length();
        byte[] out = new byte[len / 2];
        for (int i = 0; i + 1 < len; i += 2) {
            out[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i + 1), 16));
        }
        return out;
    }

    public static String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString().toUpperCase();
    }
}
