/*
 * Immutable snapshot of one tab's display data, marked stable so Compose can compare it by value.
 */
package com.calrivik.code.util

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.input.TextFieldValue
import com.calrivik.code.syntax.Language

@Stable
data class TabUiState(
    val name: String,
    val value: TextFieldValue,
    val language: Language,
    val isDirty: Boolean,
    val canUndo: Boolean,
    val canRedo: Boolean
)
