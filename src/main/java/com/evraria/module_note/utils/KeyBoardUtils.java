/*
 * Hides the soft keyboard for the window that holds the given editor; a flags value of 0 sets no
 * extra hide conditions.
 */
package com.evraria.module_note.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {
    public static void hideKeyBoard(Context context, EditText editText) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
