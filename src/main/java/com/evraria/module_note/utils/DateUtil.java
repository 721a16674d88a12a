/*
 * Formats a millisecond duration as two-digit minutes and seconds: 125000 gives 02:05.
 */
package com.evraria.module_note.utils;

import java.util.Locale;

public class DateUtil {
    /** mm:ss */
    public static String toTime(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
