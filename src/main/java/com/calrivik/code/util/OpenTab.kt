package com.calrivik.code.util

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import com.calrivik.code.syntax.Language
import kotlin.collections.ArrayDeque

/** A single open editor buffer. */
class OpenTab(
    val uri: Uri,
    name: String,
    text: String,
    /** Language of the file, fixed for the tab's lifetime. */
    val language: Language
) {
    /**
     * Snapshot state, so a rename recomposes whatever reads it; uri and language stay fixed.
     */
    var name by mutableStateOf(name)

    /** Live buffer (selection + composition included while editing). */
    var value by mutableStateOf(TextFieldValue(text))

    /** Last-saved text. */
    var savedText by mutableStateOf(text)

    /** Observable undo/redo availability for this tab. */
    var canUndo by mutableStateOf(false)
    var canRedo by mutableStateOf(false)

    /** Undo and redo stacks of full-text snapshots. */
    val undoStack = ArrayDeque<String>()
    /**
     * ArrayDeque is not observable, so canUndo and canRedo must be updated whenever either stack
     * changes.
     */
    val redoStack = ArrayDeque<String>()
}
