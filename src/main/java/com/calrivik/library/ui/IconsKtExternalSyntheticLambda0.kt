/*
 * Function object whose invoke composes one of three icons, chosen by classId, with the stored
 * modifier, color and defaults. The composer argument is cast to GapComposer and the call always
 * returns Unit.
 */
package com.calrivik.library.ui

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

class IconsKtExternalSyntheticLambda0(
    val modifier: Modifier,
    val color: Long,
    val changed: Int,
    val defaults: Int,
    val classId: Byte
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        // Any classId other than 0 or 1 draws the close icon.
        when (classId.toInt()) {
            0 -> IconsKt.IconFolderOpen_iJQMabo(modifier, color, composer as GapComposer, Updater.updateChangedFlags(changed or 1), defaults)
            1 -> IconsKt.IconChevronRight_iJQMabo(modifier, color, composer as GapComposer, Updater.updateChangedFlags(changed or 1), defaults)
            else -> IconsKt.IconClose_iJQMabo(modifier, color, composer as GapComposer, Updater.updateChangedFlags(changed or 1), defaults)
        }
        return Unit
    }
}
