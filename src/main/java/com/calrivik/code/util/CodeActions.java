/*
 * Callback contract with one editor-change hook that does nothing unless overridden.
 */
package com.calrivik.code.util;

import androidx.compose.ui.text.input.TextFieldValue;

public interface CodeActions {

    default void onEditorChange(TextFieldValue value) {
    }
}
