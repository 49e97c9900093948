/*
 * Renders whichever route tops a back stack that is remembered across recompositions, mapping each
 * route to a NavEntry whose content gets the shared view model.
 */
package com.calrivik.code

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.ui.NavDisplay
import com.calrivik.code.ui.EditorPage
import com.calrivik.code.util.EditorViewModel
import com.calrivik.library.util.NavBackStack

/** The app's screens: a back stack of [Route]s that starts on the editor. */
@Composable
fun Navigation(viewModel: EditorViewModel) {
    val backStack = remember { NavBackStack(arrayOf(Route.Editor)).backStack }
    // Back pops the top route; on an empty stack removeLastOrNull does nothing.
    NavDisplay(backStack = backStack, onBack = { backStack.removeLastOrNull() }) { route ->
        when (route) {
            Route.Editor -> NavEntry(route) { EditorPage(viewModel) }
        }
    }
}
