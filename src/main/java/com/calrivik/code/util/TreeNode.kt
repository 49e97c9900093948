/*
 * Row of a file tree: an entry, its nesting depth, and Compose-observable expanded and loading
 * flags.
 */
package com.calrivik.code.util

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class TreeNode(val entry: DocEntry, val depth: Int) {
    var expanded by mutableStateOf(false)
    var loading by mutableStateOf(false)
}
