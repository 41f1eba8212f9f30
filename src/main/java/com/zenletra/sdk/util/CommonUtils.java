/*
 * isBlank is true for null, empty or whitespace-only text.
 */
package com.zenletra.sdk.util;

public class CommonUtils {
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
