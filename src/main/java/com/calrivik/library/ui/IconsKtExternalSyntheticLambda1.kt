/*
 * Function object whose classId picks what invoke composes: a cursor handle for id 1, or otherwise
 * one of thirteen icons drawn with the stored modifier and packed color. invoke casts its
 * arguments to GapComposer and Int, and only the cursor-handle case reads that Int.
 */
package com.calrivik.library.ui

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.unit.DpSize

class IconsKtExternalSyntheticLambda1 : Function2<Any?, Any?, Any?> {
    val classId: Byte

    /** Packed icon color, or the packed minimum touch target size for the cursor handle. */
    val packedValue: Long
    val modifier: Modifier

    /**
     * Cursor-handle form: classId is fixed at 1, so packedValue is read as a DpSize.
     */
    constructor(packedValue: Long, modifier: Modifier) {
        this.classId = 1
        this.packedValue = packedValue
        this.modifier = modifier
    }

    constructor(modifier: Modifier, packedValue: Long, changed: Int, classId: Byte) {
        this.classId = classId
        this.modifier = modifier
        this.packedValue = packedValue
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        // Each icon call passes fixed changed flags, 1 or 7, and any id not listed draws the
        // find-replace icon.
        when (classId.toInt()) {
            0 -> IconsKt.IconSave_iJQMabo(modifier, packedValue, composer, Updater.updateChangedFlags(1))
            1 -> {
                // The second argument is true unless the low two bits of changed equal 2; for
                // example, changed 3 gives true and 2 gives false.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // 9205357640488583168L is the packed value of DpSize.Unspecified
                    if (packedValue != 9205357640488583168L) {
                        // The two branches open replace groups with different keys, so switching
                        // between them replaces their slots instead of reusing them.
                        composer.startReplaceGroup(-1244013944)
                        // Width and height unpacked from packedValue become the minimum size. Mask
                        // 12 marks the third and fourth arguments as defaulted, so the 0.0f
                        // placeholders are not used as maxima.
                        val sizedModifier = SizeKt.`requiredSizeIn_qDBjuR0$default`(
                            modifier,
                            DpSize.getWidth_D9Ej5fM(packedValue),
                            DpSize.getHeight_D9Ej5fM(packedValue),
                            0.0f,
                            0.0f,
                            12
                        )
                        val policy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopCenter, false)
                        val keyHash = composer.compositeKeyHashCode.hashCode()
                        val localMap = composer.currentCompositionLocalScope()
                        val materialized = AbsoluteAlignment.materializeModifier(composer, sizedModifier)
                        val constructor = `ComposeUiNode$Companion`.Constructor
                        // The node is created on first insertion and reused on recomposition. Its
                        // measure policy, locals, key hash and modifier are set before the child
                        // is composed.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, policy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                        Updater.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                        Updater.set_impl(composer, keyHash, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                        Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                        Updater.set_impl(composer, materialized, `ComposeUiNode$Companion`.SetModifier)
                        // Mask 1 leaves the modifier at its default, so the enclosing node
                        // supplies the size.
                        AndroidCursorHandle_androidKt.DefaultCursorHandle(null, composer, 0, 1)
                        // end(true) closes the node before end(false) closes the replace group,
                        // which keeps the groups balanced.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1243644858)
                        // With no size given, the handle takes the stored modifier directly.
                        AndroidCursorHandle_androidKt.DefaultCursorHandle(modifier, composer, 0, 0)
                        composer.end(false)
                    }
                } else {
                    // When the composer allows a skip, the content composed earlier is kept.
                    composer.skipToGroupEnd()
                }
            }
            2 -> IconsKt.IconKeyboardArrowUp_iJQMabo(modifier, packedValue, composer, Updater.updateChangedFlags(1))
            3 -> IconsKt.IconFile_iJQMabo(modifier, packedValue, composer, Updater.updateChangedFlags(7))
            4 -> IconsKt.IconKeyboardArrowDown_iJQMabo(modifier, packedValue, composer, Updater.updateChangedFlags(7))
            5 -> IconsKt.IconFolder_iJQMabo(modifier, packedValue, composer, Updater.updateChangedFlags(7))
            6 -> IconsKt.IconCode_iJQMabo(modifier, packedValue, composer, Updater.updateChangedFlags(7))
            7 -> IconsKt.IconWrapText_iJQMabo(modifier, packedValue, composer, Updater.updateChangedFlags(1))
            8 -> IconsKt.IconUndo_iJQMabo(modifier, packedValue, composer, Updater.updateChangedFlags(1))
            9 -> IconsKt.IconFormatIndentIncrease_iJQMabo(modifier, packedValue, composer, Updater.updateChangedFlags(1))
            10 -> IconsKt.IconMenu_iJQMabo(modifier, packedValue, composer, Updater.updateChangedFlags(1))
            11 -> IconsKt.IconNewFile_iJQMabo(modifier, packedValue, composer, Updater.updateChangedFlags(1))
            12 -> IconsKt.IconRedo_iJQMabo(modifier, packedValue, composer, Updater.updateChangedFlags(1))
            else -> IconsKt.IconFindReplace_iJQMabo(modifier, packedValue, composer, Updater.updateChangedFlags(1))
        }
        return Unit
    }
}
