/*
 * Composable content that shows "Case: On" or "Case: Off" depending on matchCase. obj is not read,
 * obj2 is the composer and obj3 holds the changed flags.
 */
package com.calrivik.code.ui

import androidx.compose.runtime.GapComposer
import com.calrivik.library.ui.IconsKt

class CodeEditorKtExternalSyntheticLambda10(private val matchCase: Boolean) :
    Function3<Any?, Any?, Any?, Any?> {
    public override fun invoke(
        obj: Any?,
        obj2: Any?,
        obj3: Any?
    ): Any {
        val composer = obj2 as GapComposer
        val changed = obj3 as Int
        // When the composer reports the content can be skipped, the label is not drawn and the
        // group is skipped to its end.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            IconsKt.Text__4IGK_g(
                if (matchCase) "Case: On" else "Case: Off", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 131070
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
