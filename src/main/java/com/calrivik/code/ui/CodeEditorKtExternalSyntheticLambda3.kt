/*
 * Holds one MutableState and uses id to pick a no-argument action. Ids 0 and 8 flip a Boolean and
 * id 3 reads one. Id 1 wraps a stored list-building lambda in LazyListIntervalContent, and id 2
 * calls a stored function for an item provider. Ids 4 to 6 return LayoutCoordinates that must be
 * present, id 7 calls a stored function, and any other id sets the state to false.
 */
package com.calrivik.code.ui

import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class CodeEditorKtExternalSyntheticLambda3(private val state: MutableState<Any?>, private val id: Byte) :
    Function0<Any?> {
    public override fun invoke(): Any? {
        val unit: Unit = Unit
        when (id.toInt()) {
            0 -> {
                state.value = !(state.value as Boolean)
                return unit
            }

            1 -> {
                return LazyListIntervalContent(state.value as LazyListScope.() -> Unit)
            }

            2 -> {
                return (state.value as Function0<*>).invoke() as LazyListItemProviderImpl
            }

            3 -> {
                return state.value as Boolean
            }

            4, 5, 6 -> {
                val coordinates = state.value as LayoutCoordinates?
                if (coordinates == null) {
                    InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.")
                }
                return coordinates
            }

            7 -> {
                (state.value as Function0<*>).invoke()
                return unit
            }

            8 -> {
                state.value = !(state.value as Boolean)
                return unit
            }

            else -> {
                state.value = false
                return unit
            }
        }
    }
}
