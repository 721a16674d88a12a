/*
 * Returns the absolute path of the app-specific external folder named audio, which Android creates
 * when needed.
 */
package com.evraria.module_note.utils;

import android.content.Context;

public class FileUtil {
    /** The app's own folder for recordings. */
    public static String getAudioDir(Context context) {
        return context.getExternalFilesDir("audio").getAbsolutePath();
    }
}
