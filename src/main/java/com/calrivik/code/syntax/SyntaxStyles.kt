package com.calrivik.code.syntax

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle

// Java can't call SpanStyle's constructor or Color's members, whose JVM names are mangled; these
// take and give the packed colour values that SyntaxColors holds.

/** A span in the text colour [color]. */
fun foregroundStyle(color: Long) = SpanStyle(color = Color(color.toULong()))

/** A span on the background colour [color]. */
fun backgroundStyle(color: Long) = SpanStyle(background = Color(color.toULong()))

/** [color] as Color prints it. */
fun colorString(color: Long) = Color(color.toULong()).toString()
