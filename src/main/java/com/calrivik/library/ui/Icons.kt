/*
 * Supplies the app's icon art and a thin layer over Material 3 composables. Each vector icon is a
 * top-level property. Its getter builds the path from a list of path nodes on first read, stores
 * the result in a private nullable field declared just below it, and returns that same instance on
 * every later read. All but one of the Icon* composables pair a vector with a fixed content
 * description and a tint, and pass both through AppIcon to Material's Icon. The remaining
 * composables forward their arguments unchanged to the same-named Material 3 component.
 * DynamicTheme supplies colours from the device's dynamic light or dark scheme.
 */
package com.calrivik.library.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.DrawerDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.Typography
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// Icon vectors are built on first use and cached afterwards.
val chevronRight: ImageVector
	get() {
		// A non-null field means the vector was built earlier. The early return hands back that
		// instance, so repeated reads, such as those during recomposition, don't rebuild the path.
		_chevronRight?.let { return it }

		// Default size and viewport are both 24, so at default size one viewport unit is one dp.
		// Every icon here uses the same 24 by 24 grid, which keeps their node coordinates on one
		// scale. 24.dp and 24.0.dp give the same Dp value.
		val __builder = ImageVector.Builder(
			name = "Filled.ChevronRight", defaultWidth = 24.dp, defaultHeight = 24.0.dp,
			viewportWidth = 24.0f, viewportHeight = 24.0f
		)
		// The fill is plain black. The colour users see comes from the tint that AppIcon hands to
		// Icon, and with an unspecified tint this black is drawn as is.
		val __solid = SolidColor(Color.Black)
		// Nodes run in order from the current point. Absolute nodes such as LineTo name a point in
		// viewport units, while Relative nodes add an offset. For example, RelativeLineTo(-4.58,
		// 4.59) after reaching (13.17, 12) ends at (8.59, 16.59).
		val __pathA = listOf(
			PathNode.MoveTo(10.0f, 6.0f),
			PathNode.LineTo(8.59f, 7.41f),
			PathNode.LineTo(13.17f, 12.0f),
			PathNode.RelativeLineTo(-4.58f, 4.59f),
			PathNode.LineTo(10.0f, 18.0f),
			PathNode.RelativeLineTo(6.0f, -6.0f),
			PathNode.Close
		)
		// Only the node list and a fill are given, so stroke settings and fill type keep the
		// builder's defaults.
		__builder.addPath(__pathA, fill = __solid)
		// also writes the built vector into the backing field before it is returned, so the cached
		// value and the returned value are the same object.
		return __builder.build().also { _chevronRight = it }
	}

/**
 * Null until the first read of chevronRight. It is private and written only by that getter, so
 * once set it is never cleared in this file.
 */
private var _chevronRight: ImageVector? = null

val close: ImageVector
	get() {
		// Same look-up-then-build pattern as chevronRight. Each icon reads and writes only its own
		// backing field, so a new icon needs both a getter and its own private field.
		_close?.let { return it }

		val __builder = ImageVector.Builder(
			name = "Filled.Close", defaultWidth = 24.dp, defaultHeight = 24.0.dp,
			viewportWidth = 24.0f, viewportHeight = 24.0f
		)
		val __solid = SolidColor(Color.Black)
		// One closed contour built only from absolute LineTo nodes, so every point can be read
		// directly in viewport coordinates without tracking earlier offsets.
		val __pathA = listOf(
			PathNode.MoveTo(19.0f, 6.41f),
			PathNode.LineTo(17.59f, 5.0f),
			PathNode.LineTo(12.0f, 10.59f),
			PathNode.LineTo(6.41f, 5.0f),
			PathNode.LineTo(5.0f, 6.41f),
			PathNode.LineTo(10.59f, 12.0f),
			PathNode.LineTo(5.0f, 17.59f),
			PathNode.LineTo(6.41f, 19.0f),
			PathNode.LineTo(12.0f, 13.41f),
			PathNode.LineTo(17.59f, 19.0f),
			PathNode.LineTo(19.0f, 17.59f),
			PathNode.LineTo(13.41f, 12.0f),
			PathNode.Close
		)
		__builder.addPath(__pathA, fill = __solid)
		return __builder.build().also { _close = it }
	}

private var _close: ImageVector? = null

val code: ImageVector
	get() {
		_code?.let { return it }

		val __builder = ImageVector.Builder(
			name = "Filled.Code", defaultWidth = 24.dp, defaultHeight = 24.0.dp,
			viewportWidth = 24.0f, viewportHeight = 24.0f
		)
		val __solid = SolidColor(Color.Black)
		// Two contours share one node list. Close ends the first, and the following MoveTo starts
		// the second from a fresh absolute point. Both are filled by the single addPath call
		// below.
		val __pathA = listOf(
			PathNode.MoveTo(9.4f, 16.6f),
			PathNode.LineTo(4.8f, 12.0f),
			PathNode.RelativeLineTo(4.6f, -4.6f),
			PathNode.LineTo(8.0f, 6.0f),
			PathNode.RelativeLineTo(-6.0f, 6.0f),
			PathNode.RelativeLineTo(6.0f, 6.0f),
			PathNode.RelativeLineTo(1.4f, -1.4f),
			PathNode.Close,
			PathNode.MoveTo(14.6f, 16.6f),
			PathNode.RelativeLineTo(4.6f, -4.6f),
			PathNode.RelativeLineTo(-4.6f, -4.6f),
			PathNode.LineTo(16.0f, 6.0f),
			PathNode.RelativeLineTo(6.0f, 6.0f),
			PathNode.RelativeLineTo(-6.0f, 6.0f),
			PathNode.RelativeLineTo(-1.4f, -1.4f),
			PathNode.Close
		)
		__builder.addPath(__pathA, fill = __solid)
		return __builder.build().also { _code = it }
	}

private var _code: ImageVector? = null

val insertDriveFile: ImageVector
	get() {
		_insertDriveFile?.let { return it }

		val __builder = ImageVector.Builder(
			name = "Filled.InsertDriveFile", defaultWidth = 24.dp, defaultHeight = 24.0.dp,
			viewportWidth = 24.0f, viewportHeight = 24.0f
		)
		val __solid = SolidColor(Color.Black)
		// RelativeCurveTo takes two control points and an end point, all as offsets from the
		// current point. The first one here starts from (6, 2) and ends at (4.01, 4).
		val __pathA = listOf(
			PathNode.MoveTo(6.0f, 2.0f),
			PathNode.RelativeCurveTo(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f),
			PathNode.LineTo(4.0f, 20.0f),
			PathNode.RelativeCurveTo(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f),
			PathNode.LineTo(18.0f, 22.0f),
			PathNode.RelativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f),
			PathNode.LineTo(20.0f, 8.0f),
			PathNode.RelativeLineTo(-6.0f, -6.0f),
			PathNode.LineTo(6.0f, 2.0f),
			PathNode.Close,
			PathNode.MoveTo(13.0f, 9.0f),
			PathNode.LineTo(13.0f, 3.5f),
			PathNode.LineTo(18.5f, 9.0f),
			PathNode.LineTo(13.0f, 9.0f),
			PathNode.Close
		)
		__builder.addPath(__pathA, fill = __solid)
		return __builder.build().also { _insertDriveFile = it }
	}

private var _insertDriveFile: ImageVector? = null

val findReplace: ImageVector
	get() {
		_findReplace?.let { return it }

		val __builder = ImageVector.Builder(
			name = "Filled.FindReplace", defaultWidth = 24.dp, defaultHeight = 24.0.dp,
			viewportWidth = 24.0f, viewportHeight = 24.0f
		)
		val __solid = SolidColor(Color.Black)
		// CurveTo, unlike RelativeCurveTo, gives its control and end points in absolute viewport
		// coordinates. This list mixes both forms, so editing one node can shift where every
		// following relative node lands.
		val __pathA = listOf(
			PathNode.MoveTo(11.0f, 6.0f),
			PathNode.RelativeCurveTo(1.38f, 0.0f, 2.63f, 0.56f, 3.54f, 1.46f),
			PathNode.LineTo(12.0f, 10.0f),
			PathNode.RelativeHorizontalTo(6.0f),
			PathNode.LineTo(18.0f, 4.0f),
			PathNode.RelativeLineTo(-2.05f, 2.05f),
			PathNode.CurveTo(14.68f, 4.78f, 12.93f, 4.0f, 11.0f, 4.0f),
			PathNode.RelativeCurveTo(-3.53f, 0.0f, -6.43f, 2.61f, -6.92f, 6.0f),
			PathNode.LineTo(6.1f, 10.0f),
			PathNode.RelativeCurveTo(0.46f, -2.28f, 2.48f, -4.0f, 4.9f, -4.0f),
			PathNode.Close,
			PathNode.MoveTo(16.64f, 15.14f),
			PathNode.RelativeCurveTo(0.66f, -0.9f, 1.12f, -1.97f, 1.28f, -3.14f),
			PathNode.LineTo(15.9f, 12.0f),
			PathNode.RelativeCurveTo(-0.46f, 2.28f, -2.48f, 4.0f, -4.9f, 4.0f),
			PathNode.RelativeCurveTo(-1.38f, 0.0f, -2.63f, -0.56f, -3.54f, -1.46f),
			PathNode.LineTo(10.0f, 12.0f),
			PathNode.LineTo(4.0f, 12.0f),
			PathNode.RelativeVerticalTo(6.0f),
			PathNode.RelativeLineTo(2.05f, -2.05f),
			PathNode.CurveTo(7.32f, 17.22f, 9.07f, 18.0f, 11.0f, 18.0f),
			PathNode.RelativeCurveTo(1.55f, 0.0f, 2.98f, -0.51f, 4.14f, -1.36f),
			PathNode.LineTo(20.0f, 21.49f),
			PathNode.LineTo(21.49f, 20.0f),
			PathNode.RelativeLineTo(-4.85f, -4.86f),
			PathNode.Close
		)
		__builder.addPath(__pathA, fill = __solid)
		return __builder.build().also { _findReplace = it }
	}

private var _findReplace: ImageVector? = null

val folder: ImageVector
	get() {
		_folder?.let { return it }

		val __builder = ImageVector.Builder(
			name = "Filled.Folder", defaultWidth = 24.dp, defaultHeight = 24.0.dp,
			viewportWidth = 24.0f, viewportHeight = 24.0f
		)
		val __solid = SolidColor(Color.Black)
		// HorizontalTo and VerticalTo move along one axis to an absolute coordinate, while the
		// Relative forms move by a distance. HorizontalTo(4) from (10, 4) lands at (4, 4), and
		// RelativeHorizontalTo(16) from (4, 20) lands at (20, 20).
		val __pathA = listOf(
			PathNode.MoveTo(10.0f, 4.0f),
			PathNode.HorizontalTo(4.0f),
			PathNode.RelativeCurveTo(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f),
			PathNode.LineTo(2.0f, 18.0f),
			PathNode.RelativeCurveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f),
			PathNode.RelativeHorizontalTo(16.0f),
			PathNode.RelativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f),
			PathNode.VerticalTo(8.0f),
			PathNode.RelativeCurveTo(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f),
			PathNode.RelativeHorizontalTo(-8.0f),
			PathNode.RelativeLineTo(-2.0f, -2.0f),
			PathNode.Close
		)
		__builder.addPath(__pathA, fill = __solid)
		return __builder.build().also { _folder = it }
	}

private var _folder: ImageVector? = null

val folderOpen: ImageVector
	get() {
		_folderOpen?.let { return it }

		val __builder = ImageVector.Builder(
			name = "Filled.FolderOpen", defaultWidth = 24.dp, defaultHeight = 24.0.dp,
			viewportWidth = 24.0f, viewportHeight = 24.0f
		)
		val __solid = SolidColor(Color.Black)
		// Close draws a straight segment from the current point back to the contour's MoveTo
		// point, so a contour's last node need not return to its start.
		val __pathA = listOf(
			PathNode.MoveTo(20.0f, 6.0f),
			PathNode.RelativeHorizontalTo(-8.0f),
			PathNode.RelativeLineTo(-2.0f, -2.0f),
			PathNode.LineTo(4.0f, 4.0f),
			PathNode.RelativeCurveTo(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f),
			PathNode.LineTo(2.0f, 18.0f),
			PathNode.RelativeCurveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f),
			PathNode.RelativeHorizontalTo(16.0f),
			PathNode.RelativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f),
			PathNode.LineTo(22.0f, 8.0f),
			PathNode.RelativeCurveTo(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f),
			PathNode.Close,
			PathNode.MoveTo(20.0f, 18.0f),
			PathNode.LineTo(4.0f, 18.0f),
			PathNode.LineTo(4.0f, 8.0f),
			PathNode.RelativeHorizontalTo(16.0f),
			PathNode.RelativeVerticalTo(10.0f),
			PathNode.Close
		)
		__builder.addPath(__pathA, fill = __solid)
		return __builder.build().also { _folderOpen = it }
	}

private var _folderOpen: ImageVector? = null

val formatIndentIncrease: ImageVector
	get() {
		_formatIndentIncrease?.let { return it }

		// autoMirror = true makes the vector draw flipped horizontally when the layout direction
		// is right-to-left. Icons built without it look the same in both directions.
		val __builder = ImageVector.Builder(
			name = "AutoMirrored.Filled.FormatIndentIncrease", defaultWidth = 24.dp,
			defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f,
			autoMirror = true
		)
		val __solid = SolidColor(Color.Black)
		val __pathA = listOf(
			PathNode.MoveTo(3.0f, 21.0f),
			PathNode.RelativeHorizontalTo(18.0f),
			PathNode.RelativeVerticalTo(-2.0f),
			PathNode.LineTo(3.0f, 19.0f),
			PathNode.RelativeVerticalTo(2.0f),
			PathNode.Close,
			PathNode.MoveTo(3.0f, 8.0f),
			PathNode.RelativeVerticalTo(8.0f),
			PathNode.RelativeLineTo(4.0f, -4.0f),
			PathNode.RelativeLineTo(-4.0f, -4.0f),
			PathNode.Close,
			PathNode.MoveTo(11.0f, 17.0f),
			PathNode.RelativeHorizontalTo(10.0f),
			PathNode.RelativeVerticalTo(-2.0f),
			PathNode.LineTo(11.0f, 15.0f),
			PathNode.RelativeVerticalTo(2.0f),
			PathNode.Close,
			PathNode.MoveTo(3.0f, 3.0f),
			PathNode.RelativeVerticalTo(2.0f),
			PathNode.RelativeHorizontalTo(18.0f),
			PathNode.LineTo(21.0f, 3.0f),
			PathNode.LineTo(3.0f, 3.0f),
			PathNode.Close,
			PathNode.MoveTo(11.0f, 9.0f),
			PathNode.RelativeHorizontalTo(10.0f),
			PathNode.LineTo(21.0f, 7.0f),
			PathNode.LineTo(11.0f, 7.0f),
			PathNode.RelativeVerticalTo(2.0f),
			PathNode.Close,
			PathNode.MoveTo(11.0f, 13.0f),
			PathNode.RelativeHorizontalTo(10.0f),
			PathNode.RelativeVerticalTo(-2.0f),
			PathNode.LineTo(11.0f, 11.0f),
			PathNode.RelativeVerticalTo(2.0f),
			PathNode.Close
		)
		__builder.addPath(__pathA, fill = __solid)
		return __builder.build().also { _formatIndentIncrease = it }
	}

private var _formatIndentIncrease: ImageVector? = null

val keyboardArrowDown: ImageVector
	get() {
		_keyboardArrowDown?.let { return it }

		val __builder = ImageVector.Builder(
			name = "Filled.KeyboardArrowDown", defaultWidth = 24.dp, defaultHeight = 24.0.dp,
			viewportWidth = 24.0f, viewportHeight = 24.0f
		)
		val __solid = SolidColor(Color.Black)
		// A single contour whose final RelativeLineTo and Close bring it back to the starting
		// point (7.41, 8.59).
		val __pathA = listOf(
			PathNode.MoveTo(7.41f, 8.59f),
			PathNode.LineTo(12.0f, 13.17f),
			PathNode.RelativeLineTo(4.59f, -4.58f),
			PathNode.LineTo(18.0f, 10.0f),
			PathNode.RelativeLineTo(-6.0f, 6.0f),
			PathNode.RelativeLineTo(-6.0f, -6.0f),
			PathNode.RelativeLineTo(1.41f, -1.41f),
			PathNode.Close
		)
		__builder.addPath(__pathA, fill = __solid)
		return __builder.build().also { _keyboardArrowDown = it }
	}

private var _keyboardArrowDown: ImageVector? = null

val keyboardArrowUp: ImageVector
	get() {
		_keyboardArrowUp?.let { return it }

		val __builder = ImageVector.Builder(
			name = "Filled.KeyboardArrowUp", defaultWidth = 24.dp, defaultHeight = 24.0.dp,
			viewportWidth = 24.0f, viewportHeight = 24.0f
		)
		val __solid = SolidColor(Color.Black)
		val __pathA = listOf(
			PathNode.MoveTo(7.41f, 15.41f),
			PathNode.LineTo(12.0f, 10.83f),
			PathNode.RelativeLineTo(4.59f, 4.58f),
			PathNode.LineTo(18.0f, 14.0f),
			PathNode.RelativeLineTo(-6.0f, -6.0f),
			PathNode.RelativeLineTo(-6.0f, 6.0f),
			PathNode.Close
		)
		__builder.addPath(__pathA, fill = __solid)
		return __builder.build().also { _keyboardArrowUp = it }
	}

private var _keyboardArrowUp: ImageVector? = null

val menu: ImageVector
	get() {
		_menu?.let { return it }

		val __builder = ImageVector.Builder(
			name = "Filled.Menu", defaultWidth = 24.dp, defaultHeight = 24.0.dp,
			viewportWidth = 24.0f, viewportHeight = 24.0f
		)
		val __solid = SolidColor(Color.Black)
		// Three separate closed contours. From MoveTo(3, 18), RelativeHorizontalTo(18) reaches x =
		// 21 and RelativeVerticalTo(-2) reaches y = 16, so the first contour spans 18 by 2 units.
		val __pathA = listOf(
			PathNode.MoveTo(3.0f, 18.0f),
			PathNode.RelativeHorizontalTo(18.0f),
			PathNode.RelativeVerticalTo(-2.0f),
			PathNode.LineTo(3.0f, 16.0f),
			PathNode.RelativeVerticalTo(2.0f),
			PathNode.Close,
			PathNode.MoveTo(3.0f, 13.0f),
			PathNode.RelativeHorizontalTo(18.0f),
			PathNode.RelativeVerticalTo(-2.0f),
			PathNode.LineTo(3.0f, 11.0f),
			PathNode.RelativeVerticalTo(2.0f),
			PathNode.Close,
			PathNode.MoveTo(3.0f, 6.0f),
			PathNode.RelativeVerticalTo(2.0f),
			PathNode.RelativeHorizontalTo(18.0f),
			PathNode.LineTo(21.0f, 6.0f),
			PathNode.LineTo(3.0f, 6.0f),
			PathNode.Close
		)
		__builder.addPath(__pathA, fill = __solid)
		return __builder.build().also { _menu = it }
	}

private var _menu: ImageVector? = null

val noteAdd: ImageVector
	get() {
		_noteAdd?.let { return it }

		val __builder = ImageVector.Builder(
			name = "Filled.NoteAdd", defaultWidth = 24.dp, defaultHeight = 24.0.dp,
			viewportWidth = 24.0f, viewportHeight = 24.0f
		)
		val __solid = SolidColor(Color.Black)
		// Three contours in one list, all filled by one rule, so the order in which they appear
		// does not change what is painted.
		val __pathA = listOf(
			PathNode.MoveTo(14.0f, 2.0f),
			PathNode.LineTo(6.0f, 2.0f),
			PathNode.RelativeCurveTo(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f),
			PathNode.LineTo(4.0f, 20.0f),
			PathNode.RelativeCurveTo(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f),
			PathNode.LineTo(18.0f, 22.0f),
			PathNode.RelativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f),
			PathNode.LineTo(20.0f, 8.0f),
			PathNode.RelativeLineTo(-6.0f, -6.0f),
			PathNode.Close,
			PathNode.MoveTo(16.0f, 16.0f),
			PathNode.RelativeHorizontalTo(-3.0f),
			PathNode.RelativeVerticalTo(3.0f),
			PathNode.RelativeHorizontalTo(-2.0f),
			PathNode.RelativeVerticalTo(-3.0f),
			PathNode.LineTo(8.0f, 16.0f),
			PathNode.RelativeVerticalTo(-2.0f),
			PathNode.RelativeHorizontalTo(3.0f),
			PathNode.RelativeVerticalTo(-3.0f),
			PathNode.RelativeHorizontalTo(2.0f),
			PathNode.RelativeVerticalTo(3.0f),
			PathNode.RelativeHorizontalTo(3.0f),
			PathNode.RelativeVerticalTo(2.0f),
			PathNode.Close,
			PathNode.MoveTo(13.0f, 9.0f),
			PathNode.LineTo(13.0f, 3.5f),
			PathNode.LineTo(18.5f, 9.0f),
			PathNode.LineTo(13.0f, 9.0f),
			PathNode.Close
		)
		__builder.addPath(__pathA, fill = __solid)
		return __builder.build().also { _noteAdd = it }
	}

private var _noteAdd: ImageVector? = null

val redo: ImageVector
	get() {
		_redo?.let { return it }

		// Mirrored in right-to-left layouts, like formatIndentIncrease, so the same vector serves
		// both layout directions.
		val __builder = ImageVector.Builder(
			name = "AutoMirrored.Filled.Redo", defaultWidth = 24.dp, defaultHeight = 24.0.dp,
			viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = true
		)
		val __solid = SolidColor(Color.Black)
		// The first curve is an absolute CurveTo straight after MoveTo, so its control points do
		// not depend on any earlier node.
		val __pathA = listOf(
			PathNode.MoveTo(18.4f, 10.6f),
			PathNode.CurveTo(16.55f, 8.99f, 14.15f, 8.0f, 11.5f, 8.0f),
			PathNode.RelativeCurveTo(-4.65f, 0.0f, -8.58f, 3.03f, -9.96f, 7.22f),
			PathNode.LineTo(3.9f, 16.0f),
			PathNode.RelativeCurveTo(1.05f, -3.19f, 4.05f, -5.5f, 7.6f, -5.5f),
			PathNode.RelativeCurveTo(1.95f, 0.0f, 3.73f, 0.72f, 5.12f, 1.88f),
			PathNode.LineTo(13.0f, 16.0f),
			PathNode.RelativeHorizontalTo(9.0f),
			PathNode.VerticalTo(7.0f),
			PathNode.RelativeLineTo(-3.6f, 3.6f),
			PathNode.Close
		)
		__builder.addPath(__pathA, fill = __solid)
		return __builder.build().also { _redo = it }
	}

private var _redo: ImageVector? = null

val save: ImageVector
	get() {
		_save?.let { return it }

		val __builder = ImageVector.Builder(
			name = "Filled.Save", defaultWidth = 24.dp, defaultHeight = 24.0.dp,
			viewportWidth = 24.0f, viewportHeight = 24.0f
		)
		val __solid = SolidColor(Color.Black)
		// RelativeReflectiveCurveTo gives only the second control point and the end point. Its
		// first control point is the previous curve's second control point reflected through the
		// current point, so these nodes depend on the RelativeCurveTo just before them.
		val __pathA = listOf(
			PathNode.MoveTo(17.0f, 3.0f),
			PathNode.LineTo(5.0f, 3.0f),
			PathNode.RelativeCurveTo(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f),
			PathNode.RelativeVerticalTo(14.0f),
			PathNode.RelativeCurveTo(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f),
			PathNode.RelativeHorizontalTo(14.0f),
			PathNode.RelativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f),
			PathNode.LineTo(21.0f, 7.0f),
			PathNode.RelativeLineTo(-4.0f, -4.0f),
			PathNode.Close,
			PathNode.MoveTo(12.0f, 19.0f),
			PathNode.RelativeCurveTo(-1.66f, 0.0f, -3.0f, -1.34f, -3.0f, -3.0f),
			PathNode.RelativeReflectiveCurveTo(1.34f, -3.0f, 3.0f, -3.0f),
			PathNode.RelativeReflectiveCurveTo(3.0f, 1.34f, 3.0f, 3.0f),
			PathNode.RelativeReflectiveCurveTo(-1.34f, 3.0f, -3.0f, 3.0f),
			PathNode.Close,
			PathNode.MoveTo(15.0f, 9.0f),
			PathNode.LineTo(5.0f, 9.0f),
			PathNode.LineTo(5.0f, 5.0f),
			PathNode.RelativeHorizontalTo(10.0f),
			PathNode.RelativeVerticalTo(4.0f),
			PathNode.Close
		)
		__builder.addPath(__pathA, fill = __solid)
		return __builder.build().also { _save = it }
	}

private var _save: ImageVector? = null

val undo: ImageVector
	get() {
		_undo?.let { return it }

		// Also auto-mirrored, matching redo, so the pair swaps sides together in right-to-left
		// layouts.
		val __builder = ImageVector.Builder(
			name = "AutoMirrored.Filled.Undo", defaultWidth = 24.dp, defaultHeight = 24.0.dp,
			viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = true
		)
		val __solid = SolidColor(Color.Black)
		val __pathA = listOf(
			PathNode.MoveTo(12.5f, 8.0f),
			PathNode.RelativeCurveTo(-2.65f, 0.0f, -5.05f, 0.99f, -6.9f, 2.6f),
			PathNode.LineTo(2.0f, 7.0f),
			PathNode.RelativeVerticalTo(9.0f),
			PathNode.RelativeHorizontalTo(9.0f),
			PathNode.RelativeLineTo(-3.62f, -3.62f),
			PathNode.RelativeCurveTo(1.39f, -1.16f, 3.16f, -1.88f, 5.12f, -1.88f),
			PathNode.RelativeCurveTo(3.54f, 0.0f, 6.55f, 2.31f, 7.6f, 5.5f),
			PathNode.RelativeLineTo(2.37f, -0.78f),
			PathNode.CurveTo(21.08f, 11.03f, 17.15f, 8.0f, 12.5f, 8.0f),
			PathNode.Close
		)
		__builder.addPath(__pathA, fill = __solid)
		return __builder.build().also { _undo = it }
	}

private var _undo: ImageVector? = null

val wrapText: ImageVector
	get() {
		_wrapText?.let { return it }

		val __builder = ImageVector.Builder(
			name = "Filled.WrapText", defaultWidth = 24.dp, defaultHeight = 24.0.dp,
			viewportWidth = 24.0f, viewportHeight = 24.0f
		)
		val __solid = SolidColor(Color.Black)
		// The third contour chains relative lines, relative curves and reflective curves. Changing
		// a coordinate in the middle moves every later relative node with it, and changes the
		// reflected control points that follow.
		val __pathA = listOf(
			PathNode.MoveTo(4.0f, 19.0f),
			PathNode.RelativeHorizontalTo(6.0f),
			PathNode.RelativeVerticalTo(-2.0f),
			PathNode.LineTo(4.0f, 17.0f),
			PathNode.RelativeVerticalTo(2.0f),
			PathNode.Close,
			PathNode.MoveTo(20.0f, 5.0f),
			PathNode.LineTo(4.0f, 5.0f),
			PathNode.RelativeVerticalTo(2.0f),
			PathNode.RelativeHorizontalTo(16.0f),
			PathNode.LineTo(20.0f, 5.0f),
			PathNode.Close,
			PathNode.MoveTo(17.0f, 11.0f),
			PathNode.LineTo(4.0f, 11.0f),
			PathNode.RelativeVerticalTo(2.0f),
			PathNode.RelativeHorizontalTo(13.25f),
			PathNode.RelativeCurveTo(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f),
			PathNode.RelativeReflectiveCurveTo(-0.9f, 2.0f, -2.0f, 2.0f),
			PathNode.LineTo(15.0f, 17.0f),
			PathNode.RelativeVerticalTo(-2.0f),
			PathNode.RelativeLineTo(-3.0f, 3.0f),
			PathNode.RelativeLineTo(3.0f, 3.0f),
			PathNode.RelativeVerticalTo(-2.0f),
			PathNode.RelativeHorizontalTo(2.0f),
			PathNode.RelativeCurveTo(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f),
			PathNode.RelativeReflectiveCurveTo(-1.79f, -4.0f, -4.0f, -4.0f),
			PathNode.Close
		)
		__builder.addPath(__pathA, fill = __solid)
		return __builder.build().also { _wrapText = it }
	}

private var _wrapText: ImageVector? = null

/**
 * Draws an ImageVector through Material's Icon. With the default tint Color.Unspecified, Icon
 * applies no tint and the vector's own black fill shows. contentDescription is non-null, so every
 * icon drawn here gets a label for accessibility services.
 */
@Composable
fun AppIcon(imageVector: ImageVector, contentDescription: String, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    Icon(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}

/**
 * Forwards every argument unchanged to Material 3's Button, with the same defaults, so callers in
 * this package behave as if they used Material directly.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.shape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    // Fully qualified because Material's Button is not imported. An unqualified call here would
    // resolve to this same-named function and call itself.
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        contentPadding = contentPadding,
        content = content
    )
}

/**
 * Reads the system dark-mode setting and builds the matching dynamic scheme from the current
 * Context, so light and dark follow the device.
 */
@Composable
fun DynamicTheme(content: @Composable () -> Unit) {
    val colorScheme = if (isSystemInDarkTheme()) {
        // Both dynamic scheme functions are marked as needing API level 31, so DynamicTheme must
        // only be used on devices at that level or above.
        dynamicDarkColorScheme(LocalContext.current)
    } else {
        dynamicLightColorScheme(LocalContext.current)
    }
    // Typography() is Material's default type scale, so only the colours differ from a plain
    // MaterialTheme.
    MaterialTheme(colorScheme = colorScheme, typography = Typography(), content = content)
}

@Composable
fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = DividerDefaults.Thickness, color: Color = DividerDefaults.color) {
    // Qualified for the same reason as in Button. The local HorizontalDivider would otherwise be
    // picked and recurse.
    androidx.compose.material3.HorizontalDivider(
        modifier = modifier,
        thickness = thickness,
        color = color
    )
}

@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    content: @Composable () -> Unit
) {
    // interactionSource is always passed as null, and this wrapper offers no parameter for it, so
    // callers cannot observe or share press and focus interactions through it.
    androidx.compose.material3.IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        interactionSource = null,
        content = content
    )
}

/**
 * Each Icon* helper defaults its tint to LocalContentColor.current, read at the call site. An icon
 * placed inside a button or app bar therefore takes that container's content colour unless a tint
 * is passed.
 */
@Composable
fun IconChevronRight(modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    // The description strings are fixed English text, and these, not the property names, are what
    // accessibility services announce.
    AppIcon(chevronRight, "Chevron", modifier, tint)
}

@Composable
fun IconClose(modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    AppIcon(close, "Close", modifier, tint)
}

@Composable
fun IconCode(modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    AppIcon(code, "Code", modifier, tint)
}

@Composable
fun IconFile(modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    // The vector is insertDriveFile but the announced label is File. A rename of either one leaves
    // the other unchanged.
    AppIcon(insertDriveFile, "File", modifier, tint)
}

@Composable
fun IconFindReplace(modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    AppIcon(findReplace, "Find and replace", modifier, tint)
}

@Composable
fun IconFolder(modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    AppIcon(folder, "Folder", modifier, tint)
}

@Composable
fun IconFolderOpen(modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    AppIcon(folderOpen, "Open folder", modifier, tint)
}

@Composable
fun IconFormatIndentIncrease(modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    // formatIndentIncrease is auto-mirrored, so in right-to-left layouts this helper draws the
    // icon flipped.
    AppIcon(formatIndentIncrease, "Indent", modifier, tint)
}

@Composable
fun IconKeyboardArrowDown(modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    AppIcon(keyboardArrowDown, "Down", modifier, tint)
}

@Composable
fun IconKeyboardArrowUp(modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    AppIcon(keyboardArrowUp, "Up", modifier, tint)
}

@Composable
fun IconMenu(modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    AppIcon(menu, "Menu", modifier, tint)
}

@Composable
fun IconNewFile(modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    // Uses the noteAdd vector with the label New file.
    AppIcon(noteAdd, "New file", modifier, tint)
}

@Composable
fun IconRedo(modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    // redo is auto-mirrored, so this icon flips in right-to-left layouts, as IconUndo does.
    AppIcon(redo, "Redo", modifier, tint)
}

@Composable
fun IconSave(modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    AppIcon(save, "Save", modifier, tint)
}

/**
 * Does not go through AppIcon, so no content description is set apart from the text itself. The
 * third positional argument to Text is its color, here the theme's surface colour, so a caller's
 * tint changes the box rather than the letters. background comes before padding in the chain, so
 * the box also covers the 4 dp added on each side.
 */
@Composable
fun IconSettings(modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    // A placeholder with no art of its own: the word on one solid rounded box in the tint colour.
    Text("Settings", modifier.background(tint, RoundedCornerShape(4.dp)).padding(horizontal = 4.dp), MaterialTheme.colorScheme.surface, style = MaterialTheme.typography.labelSmall)
}

@Composable
fun IconUndo(modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    AppIcon(undo, "Undo", modifier, tint)
}

@Composable
fun IconWrapText(modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    // Uses the wrapText vector with the label Wrap lines.
    AppIcon(wrapText, "Wrap lines", modifier, tint)
}

/**
 * Passes only modifier, container colour and content to Material's drawer sheet. Other sheet
 * settings keep Material's defaults.
 */
@Composable
fun ModalDrawerSheet(
    modifier: Modifier = Modifier,
    drawerContainerColor: Color = DrawerDefaults.modalContainerColor,
    content: @Composable ColumnScope.() -> Unit
) {
    androidx.compose.material3.ModalDrawerSheet(
        modifier = modifier,
        drawerContainerColor = drawerContainerColor,
        content = content
    )
}

/**
 * drawerState has no default although it follows the defaulted modifier, so callers must pass it
 * by name. The caller owns that state and opens or closes the drawer through it.
 */
@Composable
fun ModalNavigationDrawer(
    drawerContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    drawerState: DrawerState,
    gesturesEnabled: Boolean = true,
    content: @Composable () -> Unit
) {
    androidx.compose.material3.ModalNavigationDrawer(
        drawerContent = drawerContent,
        modifier = modifier,
        drawerState = drawerState,
        gesturesEnabled = gesturesEnabled,
        content = content
    )
}

/**
 * label has no default, so every caller must pass one, using null for none. maxLines defaults from
 * singleLine because Kotlin evaluates defaults left to right: singleLine = true gives 1, otherwise
 * Int.MAX_VALUE.
 */
@Composable
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)?,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    shape: Shape = OutlinedTextFieldDefaults.shape,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors()
) {
    // Qualified so the call reaches Material's field and not this wrapper. Every listed parameter
    // is passed straight through.
    androidx.compose.material3.OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle,
        label = label,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        shape = shape,
        colors = colors
    )
}

/**
 * contentColor's default is computed from containerColor. A caller that changes only
 * containerColor still gets a matching content colour from contentColorFor.
 */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = contentColorFor(containerColor),
    content: @Composable (PaddingValues) -> Unit
) {
    // content receives PaddingValues that account for the bars. The lambda has to apply them, or
    // its content can be drawn under topBar or bottomBar.
    androidx.compose.material3.Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        containerColor = containerColor,
        contentColor = contentColor,
        content = content
    )
}

/**
 * With color left as Color.Unspecified, Material's Text takes the colour from style and then from
 * LocalContentColor. IconSettings depends on color being the third positional parameter.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    style: TextStyle = LocalTextStyle.current
) {
    // Qualified because unqualified Text calls in this package, including the one in IconSettings,
    // resolve to this wrapper.
    androidx.compose.material3.Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        style = style
    )
}

/**
 * Same as Button but with Material's text-button shape, colours and padding as defaults.
 */
@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.textShape,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    androidx.compose.material3.TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding,
        content = content
    )
}

/**
 * The opt-in stays inside this wrapper, so callers can use TopAppBar without their own opt-in.
 * Only expandedHeight and colors are exposed, so scroll behaviour and window insets keep
 * Material's defaults.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    expandedHeight: Dp = TopAppBarDefaults.TopAppBarExpandedHeight,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors()
) {
    androidx.compose.material3.TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        expandedHeight = expandedHeight,
        colors = colors
    )
}
