package com.calrivik.code.util;

import androidx.compose.ui.text.input.TextFieldValue;

public interface CodeActions {
    
    /**
     * Interface fields are implicitly static final, so this runs initialize() once, when the
     * interface itself is first initialized.
     */
    boolean initialized = initialize();
    
    // Reads the companion's static state so it is initialized together with the interface.
    public static boolean initialize() {
        int companionInit = CodeActions$Companion.initFlag;
        return true;
    }


    /**
     * No-op default, so implementers override it only if they react to editor changes.
     */
    default void onEditorChange(TextFieldValue value) {
    }
}
