/*
 * Steps the integer in indexState and passes the new value to onIndexChange. Id 0 adds one and any
 * other id subtracts one, so 3 becomes 4 or 2. The callback gets the unclamped result.
 */
package com.calrivik.code.ui

import androidx.compose.runtime.MutableState

class CodeEditorKtExternalSyntheticLambda4(private val onIndexChange: Function1<Int, Unit>, private val indexState: MutableState<Any?>, private val id: Byte) :
    Function0<Any?> {
    public override fun invoke(): Any {
        when (id.toInt()) {
            0 -> {
                onIndexChange.invoke((indexState.value as Number).toInt() + 1)
            }

            else -> {
                onIndexChange.invoke((indexState.value as Number).toInt() - 1)
            }
        }
        return Unit
    }
}
