@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.calrivik.code.ui

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.text.TextStyle

// Several composable lambda bodies in one class; kind selects which one runs.
class CodeEditorLambda9(
    private val kind: Byte,
    private val number: Int,
    private val target: Any?,        // ScrollState / Transition / provided value(s) / composable lambda
    private val argument: Any?,      // TextStyle / target state / content / lambda argument
) {
    @Composable
    operator fun invoke() {
        // Each kind expects its own target and argument types. A mismatch throws
        // ClassCastException here, and any kind above 3 calls target with argument.
        when (kind.toInt()) {
            0 -> LineGutter(number, target as ScrollState, argument as TextStyle)
            1 -> (target as Transition<Any?>).animateTo(argument)
            // Kind 2 provides a single value, and kind 3 spreads an array of values, each around
            // the given content.
            2 -> CompositionLocalProvider(target as ProvidedValue<*>, argument as (@Composable () -> Unit))
            3 -> CompositionLocalProvider(
                *(target as Array<ProvidedValue<*>>),
                content = argument as (@Composable () -> Unit)
            )
            else -> (target as (@Composable (Any?) -> Unit))(argument)
        }
    }
}
