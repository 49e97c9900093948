/*
 * Builds one file tree row for a lazy list: invoke looks up the row state by index in items, keeps
 * a click action for that row across recompositions, and passes both to TreeRow.
 */
package com.calrivik.code.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.calrivik.code.util.EditorViewModel
import com.calrivik.code.util.TreeRowUiState
import java.util.ArrayList

// Item content of the file tree list: one row per node.
class FileTreeItemContent(
    private val items: ArrayList<TreeRowUiState>,
    private val actions: EditorViewModel,
    private val onFileOpened: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be inside items, or ArrayList throws.
        val node = items[index]
        // The action is rebuilt only when the node, view model, index or callback changes.
        val rowAction = remember(node, actions, index, onFileOpened) {
            FileTreeRowAction(node, actions, index, onFileOpened)
        }
        TreeRow(node, rowAction)
    }
}
