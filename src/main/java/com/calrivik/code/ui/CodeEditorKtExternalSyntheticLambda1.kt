/*
 * Runs one of two single-argument actions chosen by id, and both return Unit. With id 0 it stores
 * the incoming string in one state and resets the other to 0. Any other id removes a worker from a
 * handler's queued callbacks.
 */
package com.calrivik.code.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.internal.LimitedDispatcher

class CodeEditorKtExternalSyntheticLambda1(private val firstArg: Any?, private val secondArg: Any?, private val id: Byte) :
    Function1<Any?, Any?> {
    public override fun invoke(obj: Any?): Any {
        val unit: Unit = Unit
        when (id.toInt()) {
            0 -> {
                // Store the new text and reset the index
                (firstArg as MutableState<Any?>).value = obj as String
                (secondArg as MutableState<Any?>).value = 0
                return unit
            }

            else -> {
                (firstArg as HandlerContext).handler.removeCallbacks(secondArg as LimitedDispatcher.Worker)
                return unit
            }
        }
    }
}
