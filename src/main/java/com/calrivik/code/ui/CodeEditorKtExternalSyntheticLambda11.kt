/*
 * Invoking it calls FindBar with the stored arguments: the find and replace texts, the case flag,
 * the current match and match count, and every callback. The composer comes from p1 and p2 is
 * never read. The last two arguments are derived changed-flag values passed through
 * Updater.updateChangedFlags.
 */
package com.calrivik.code.ui

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater

class CodeEditorKtExternalSyntheticLambda11(
    private val findText: String,
    private val replaceText: String,
    private val matchCase: Boolean,
    private val currentMatch: Int, private val matchCount: Int,
    private val onFindTextChange: (Any?) -> Any?, private val onReplaceTextChange: (Any?) -> Any?,
    private val onToggleCase: () -> Any?, private val onPrevious: () -> Any?,
    private val onNext: () -> Any?, private val onReplace: () -> Any?,
    private val onReplaceAll: () -> Any?, private val onClose: () -> Any?,
    changed: Int,
    private val changed1: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as GapComposer?

        FindBar(
            findText, replaceText, matchCase, currentMatch, matchCount,
            onFindTextChange, onReplaceTextChange, onToggleCase, onPrevious,
            onNext, onReplace, onReplaceAll,
            onClose, composer,
            Updater.updateChangedFlags(1),
            Updater.updateChangedFlags(changed1)
        )
        return Unit
    }
}
