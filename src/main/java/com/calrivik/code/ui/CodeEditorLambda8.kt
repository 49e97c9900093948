/*
 * Wraps one CodeEditor call as a stored composable: the constructor fixes all seven arguments, and
 * each invoke passes them unchanged in declaration order.
 */
package com.calrivik.code.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calrivik.code.util.EditorViewModel
import com.calrivik.code.util.TabUiState

// Runs CodeEditor again with the captured arguments.
class CodeEditorLambda8(
    private val state: TabUiState,
    private val model: EditorViewModel,
    private val softWrap: Boolean,
    private val showFind: Boolean,
    private val onFindClose: () -> Unit, // Not Composable
    private val modifier: Modifier,
    private val initialQuery: String,
) {
    @Composable
    operator fun invoke() {
        // The order must match CodeEditor's parameters, and softWrap and showFind are both
        // Boolean, so swapping them would still compile.
        CodeEditor(state, model, softWrap, showFind, onFindClose, modifier, initialQuery)
    }
}
