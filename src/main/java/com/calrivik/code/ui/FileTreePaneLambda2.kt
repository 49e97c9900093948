/*
 * Puts two composable bodies behind one invoke, chosen by kind. Kind 0 casts the stored values
 * back to FileTreePane's parameters and composes it again. Any other kind reads them as a
 * modifier, a nullable Int state, content and a text context menu provider, and shows the content
 * and menu in one Box. The action slot is a plain callback for kind 0 and a LayoutCoordinates
 * supplier otherwise, so callers must store the type that matches kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.calrivik.code.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import com.calrivik.code.util.CodeUiState
import com.calrivik.code.util.EditorViewModel

// Kind 0 runs FileTreePane again; any other kind shows content in a box with a context menu.
class FileTreePaneLambda2(
    private val kind: Byte,
    private val first: Any,
    private val second: Any,
    private val action: Function0<*>,
    private val fourth: Any,
    private val fifth: Any,
) {
    @Composable
    operator fun invoke() {
        when (kind.toInt()) {
            // A value of the wrong class makes one of these casts throw ClassCastException.
            0 -> FileTreePane(first as CodeUiState, second as EditorViewModel, action as () -> Unit, fourth as () -> Unit, fifth as () -> Unit)
            else -> {
                val modifier = first as Modifier
                val storeGutterWidthPx = second as MutableState<Int?>
                val content = fourth as (@Composable () -> Unit)
                val contextMenuProvider = fifth as BasicTextContextMenuProvider
                // This remember has no keys, so the first callback stays for the life of this
                // composition even if a later call passes a different state.
                val onPositioned = remember { CodeEditorLambda2(storeGutterWidthPx, 4) }
                // propagateMinConstraints passes the Box's minimum size down to the content and
                // the menu.
                Box(
                    modifier = modifier.onGloballyPositioned(onPositioned),
                    contentAlignment = Alignment.TopStart,
                    propagateMinConstraints = true
                ) {
                    content()
                    // The menu is emitted after the content, so the Box draws it above the
                    // content.
                    contextMenuProvider.ContextMenu(action as () -> LayoutCoordinates)
                }
            }
        }
    }
}
