package com.calrivik.code.util

import androidx.compose.runtime.Stable

/** Snapshot of the editor screen's UI state. */
@Stable
data class CodeUiState(
    val tabs: List<TabUiState>,
    val currentIndex: Int,
    val softWrap: Boolean,
    val rootName: String?,
    val folderOpen: Boolean,
    val nodes: List<TreeRowUiState>,
)
