package com.calrivik.code.ui

import androidx.lifecycle.viewModelScope
import com.calrivik.code.util.EditorViewModel
import com.calrivik.code.util.TreeRowUiState
import kotlinx.coroutines.launch

// Click on a file tree row: opens a file, or expands / collapses a folder in the flat node list.
class FileTreeRowAction(
    private val node: TreeRowUiState,
    private val actions: EditorViewModel,
    private val index: Int,
    private val onFileOpened: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // The last line reads isDirectory from the captured row state, but the branching below uses
        // the node at index in the live list.
        val flatNodes = actions.nodes
        // If index is past the end, nothing is opened or toggled.
        val treeNode = flatNodes.getOrNull(index)
        if (treeNode != null) {
            val entry = treeNode.entry
            if (!entry.isDirectory) {
                actions.openFile(entry.uri, entry.name)
            } else {
                val uri = actions.treeUri
                if (uri != null) {
                    if (treeNode.expanded) {
                        treeNode.expanded = false
                        val depth = treeNode.depth
                        // Children follow their folder with greater depth. At depth 1, index 3,
                        // children 4–6 and a sibling at 7, nodes 4–6 are removed.
                        var removeIndex = index + 1
                        // Drop every deeper node that follows the collapsed folder
                        while (removeIndex < flatNodes.size) {
                            if (flatNodes[removeIndex].depth > depth) {
                                // removeIndex stays the same because removeAt shifts the next node
                                // into that slot.
                                flatNodes.removeAt(removeIndex)
                            } else break
                        }
                    } else {
                        treeNode.expanded = true
                        treeNode.loading = true
                        // Children load asynchronously after the flags are set.
                        actions.viewModelScope.launch {
                            actions.loadChildren(treeNode, uri)
                        }
                    }
                }
            }
        }
        // This runs for any non-directory row, even when the lookup failed.
        if (!node.isDirectory) onFileOpened()
    }
}
