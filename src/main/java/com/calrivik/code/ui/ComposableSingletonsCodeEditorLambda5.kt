@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.calrivik.code.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuSpec
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.calrivik.code.R
import com.calrivik.library.ui.Text

// Several composable lambda bodies in one class; kind selects which one runs.
class ComposableSingletonsCodeEditorLambda5(private val kind: Byte) {
    @Composable
    operator fun invoke(argument: Any?) {
        // Kinds outside 0 to 9 draw nothing. Kinds 7 and 9 show the same open_folder label, and
        // kinds 0 and 6 to 9 ignore argument.
        when (kind.toInt()) {
            0 -> Text(stringResource(R.string.replace))
            1 -> {
                // the divider lambda: argument = ContextMenuColors
                val colors = argument as ContextMenuColors
                // The divider is a full-width rectangle in the menu's icon color, padded
                // vertically by the context menu spec.
                Box(
                    modifier = Modifier
                        .padding(vertical = ContextMenuSpec.DividerVerticalPadding)
                        .fillMaxWidth()
                        .height(ContextMenuSpec.DividerHeight)
                        .background(color = colors.iconColor, shape = RectangleShape)
                )
            }
            // Kinds 2, 3 and 5 only run the composable passed in argument.
            2 -> (argument as (@Composable () -> Unit)).invoke()
            3 -> (argument as (@Composable () -> Unit)).invoke()
            // Here argument must be SnackbarData.
            4 -> Snackbar(argument as SnackbarData)
            5 -> (argument as (@Composable () -> Unit)).invoke()
            6 -> Text(stringResource(R.string.all))
            7 -> Text(stringResource(R.string.open_folder))
            8 -> Text(stringResource(R.string.open_file))
            9 -> Text(stringResource(R.string.open_folder))
        }
    }
}
