/*
 * Null-safe string checks, plus reading the number out of a picture marker that fills the whole
 * string, so "<img:3>" gives 3.
 */
package com.evraria.module_note.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {
    /** How a picture or clip stands in a note's text: its index in the note's "spans". */
    private static final Pattern PICTURE = Pattern.compile("<img:(\\d+)>");

    public static boolean isValidate(String s) {
        return s != null && !s.isEmpty();
    }

    public static boolean isPicture(String s) {
        return s != null && PICTURE.matcher(s).matches();
    }

    public static int getPictureIndex(String s) {
        Matcher matcher = PICTURE.matcher(s);
        // matches() needs the whole string to fit, so "x<img:3>" or "<img:>" gives -1; a digit run
        // past the int range makes parseInt throw NumberFormatException.
        return matcher.matches() ? Integer.parseInt(matcher.group(1)) : -1;
    }
}
