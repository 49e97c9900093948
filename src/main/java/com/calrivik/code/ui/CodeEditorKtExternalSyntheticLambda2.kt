/*
 * Holds one MutableState and uses id to decide what a single argument does with it. Id 0 stores a
 * String, ids 1 and 2 call the function held in the state with a Float or an Offset, and every
 * other id stores LayoutCoordinates.
 */
package com.calrivik.code.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

class CodeEditorKtExternalSyntheticLambda2(private val state: MutableState<Any?>, private val id: Byte) :
    Function1<Any?, Any?> {
    public override fun invoke(obj: Any?): Any {
        when (id.toInt()) {
            0 -> {
                state.value = obj as String
                return Unit
            }

            1 -> {
                // The stored function must return a Number, which is handed back as a Float.
                return ((state.value as Function1<Any?, Any?>).invoke(obj as Float) as Number).toFloat()
            }

            2 -> {
                (state.value as Function1<Any?, Any?>).invoke(obj as Offset)
                return Unit
            }

            // Ids 3 and 4 and every higher id all take this same storing path.
            3, 4 -> {
                state.value = obj as LayoutCoordinates
                return Unit
            }

            else -> {
                state.value = obj as LayoutCoordinates
                return Unit
            }
        }
    }
}
