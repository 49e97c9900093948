/*
 * Draws the code editing screen: a drawer with a folder tree, a top bar with edit actions, a strip
 * of open tabs, and the editor for the selected tab with an optional find-and-replace bar.
 * EditorPage copies the view model's tabs and tree nodes into a CodeUiState on every recomposition
 * and passes it down. User actions go straight back to the view model through its methods, so the
 * model alone holds the document text. Find state lives in CodeEditor, and the drawer's open state
 * and the find bar's visibility live in EditorScreen, where the drawer and main content share
 * them.
 */
package com.calrivik.code.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calrivik.code.R
import com.calrivik.code.syntax.SyntaxColors
import com.calrivik.code.syntax.SyntaxTransformation
import com.calrivik.code.util.CodeUiState
import com.calrivik.code.util.EditorViewModel
import com.calrivik.code.util.TabUiState
import com.calrivik.code.util.TreeRowUiState
import com.calrivik.library.ui.IconChevronRight
import com.calrivik.library.ui.IconClose
import com.calrivik.library.ui.IconCode
import com.calrivik.library.ui.IconFile
import com.calrivik.library.ui.IconFolder
import com.calrivik.library.ui.IconFindReplace
import com.calrivik.library.ui.IconFolderOpen
import com.calrivik.library.ui.IconKeyboardArrowDown
import com.calrivik.library.ui.IconKeyboardArrowUp
import com.calrivik.library.ui.IconMenu
import com.calrivik.library.ui.IconRedo
import com.calrivik.library.ui.IconSave
import com.calrivik.library.ui.IconSettings
import com.calrivik.library.ui.IconUndo
import com.calrivik.library.ui.IconWrapText
import kotlinx.coroutines.launch

/**
 * Shows one tab's text with line numbers, syntax colors and the optional find bar. The text is
 * read from state.value and every change is written back through model.onEditorChange, so nothing
 * here keeps its own copy of the document.
 */
@Composable
fun CodeEditor(
    state: TabUiState,
    model: EditorViewModel,
    softWrap: Boolean,
    showFind: Boolean,
    onFindClose: () -> Unit,
    modifier: Modifier,
    initialQuery: String
) {
    // Find state is reset whenever another tab is shown
    var query by remember(state.name) { mutableStateOf(initialQuery) }
    var replacement by remember(state.name) { mutableStateOf("") }
    var caseSensitive by remember(state.name) { mutableStateOf(false) }
    // Index into matches of the match treated as current; the counter shows it plus one.
    var matchIndex by remember(state.name) { mutableStateOf(0) }
    val text = state.value.text
    // Rebuilt only when the text, query or case flag changes. Each search resumes at the end of
    // the previous match, so matches never overlap: in "aaaa" the query "aa" gives 0..1 and 2..3,
    // not 1..2. Each range is inclusive at both ends.
    val matches: List<IntRange> = remember(text, query, caseSensitive) {
        // An empty query yields no matches, which also keeps the loop below from searching with a
        // step of zero.
        if (query.isEmpty()) {
            emptyList()
        } else {
            val found = ArrayList<IntRange>()
            // The third argument of indexOf is ignoreCase, hence the negated flag.
            var index = text.indexOf(query, 0, !caseSensitive)
            while (index >= 0) {
                found.add(index until index + query.length)
                index = text.indexOf(query, index + query.length, !caseSensitive)
            }
            found
        }
    }
    // When an edit or a new query leaves no match at the current index, it falls back to the first
    // match. Keyed on the count only, so it does not run when matches move but keep their number.
    LaunchedEffect(matches.size) {
        if (matchIndex >= matches.size) matchIndex = 0
    }
    // Selects the match at target through the view model, so the editor's selection and the
    // highlighted current match move together.
    val goToMatch: (Int) -> Unit = { target ->
        if (matches.isNotEmpty()) {
            // Wraps around in both directions
            val index = target.mod(matches.size)
            matchIndex = index
            val range = matches[index]
            // TextRange's end is exclusive, so the inclusive end gets one added: a match over 4..6
            // selects TextRange(4, 7).
            model.tabs.getOrNull(model.currentIndex)?.let { tab ->
                model.onEditorChange(tab.value.copy(selection = TextRange(range.first, range.last + 1)))
            }
        }
    }
    Column(modifier.fillMaxSize()) {
        if (showFind) {
            // Changing the query restarts at the first match; Next and Previous step from the
            // current index and let goToMatch wrap it.
            FindBar(
                query = query,
                replacement = replacement,
                caseSensitive = caseSensitive,
                matchCount = matches.size,
                currentMatch = matchIndex,
                onQueryChange = {
                    query = it
                    matchIndex = 0
                },
                onReplacementChange = { replacement = it },
                onToggleCase = { caseSensitive = !caseSensitive },
                onNext = { goToMatch(matchIndex + 1) },
                onPrevious = { goToMatch(matchIndex - 1) },
                onReplace = {
                    val range = matches.getOrNull(matchIndex)
                    val tab = model.tabs.getOrNull(model.currentIndex)
                    if (range != null && tab != null) {
                        // Replaces only the current match and puts the cursor right after the
                        // inserted text: a match at 4..6 replaced by "xy" leaves the cursor at 6.
                        // The match list is then rebuilt from the new text.
                        val newText = tab.value.text.replaceRange(range, replacement)
                        model.onEditorChange(TextFieldValue(newText, TextRange(range.first + replacement.length)))
                    }
                },
                onReplaceAll = {
                    val tab = model.tabs.getOrNull(model.currentIndex)
                    if (tab != null && matches.isNotEmpty()) {
                        // Replacing from the last match backwards keeps the offsets of earlier
                        // matches valid, since each replacement only shifts text after it. For
                        // "a-a" with query "a" and replacement "bb", the end goes first giving
                        // "a-bb", then the start giving "bb-bb".
                        val builder = StringBuilder(tab.value.text)
                        for (range in matches.asReversed()) {
                            builder.replace(range.first, range.last + 1, replacement)
                        }
                        // A TextFieldValue built from text alone puts the cursor at offset 0.
                        model.onEditorChange(TextFieldValue(builder.toString()))
                    }
                },
                onClose = onFindClose
            )
            HorizontalDivider()
        }
        // The gutter uses this same style, so each number sits on the same 20sp line height as its
        // row of text.
        val style = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp, lineHeight = 20.sp)
        val colorScheme = MaterialTheme.colorScheme
        // Theme colors are passed as the Long of each Color's packed value; the last two are
        // translucent copies of primary and tertiary.
        val colors = SyntaxColors(
            colorScheme.primary.value.toLong(),
            colorScheme.tertiary.value.toLong(),
            colorScheme.secondary.value.toLong(),
            colorScheme.onSurfaceVariant.value.toLong(),
            colorScheme.error.value.toLong(),
            colorScheme.primary.copy(alpha = 0.3f).value.toLong(),
            colorScheme.tertiary.copy(alpha = 0.55f).value.toLong()
        )
        // Matches are highlighted only while the find bar is shown, so closing it clears the
        // highlighting without clearing the query.
        val highlights = if (showFind) matches else emptyList()
        // Rebuilt when the language, colors, matches or current match change; the current index
        // lets the transformation mark that match apart from the others.
        val transformation = remember(state.language, colors, highlights, matchIndex) {
            SyntaxTransformation(state.language.spec, colors, highlights, matchIndex)
        }
        // The gutter and the text field share the vertical scroll state, so line numbers scroll
        // with the text.
        val verticalScrollState = rememberScrollState()
        val horizontalScrollState = rememberScrollState()
        // Counts newlines plus one: empty text gives 1 line and "a\n" gives 2, since the empty
        // last line still gets a number.
        val lineCount = remember(text) { text.count { it == '\n' } + 1 }
        // With soft wrap a line can take several rows; the gutter reads them from the text's layout,
        // which is kept only while wrapping, so that unwrapped typing does not recompose for it.
        var layout by remember { mutableStateOf<TextLayoutResult?>(null) }
        Row(Modifier.fillMaxSize()) {
            // With soft wrap off, null is passed, so the gutter numbers plain lines even while an
            // older layout is still held.
            LineGutter(lineCount, verticalScrollState, style, layout.takeIf { softWrap })
            // Horizontal scroll is added only when not wrapping: inside it the field is measured
            // with unbounded width, so lines never wrap and scroll sideways instead. Every edit
            // goes to onEditorChange, and the field shows whatever value the model then holds.
            BasicTextField(
                value = state.value,
                onValueChange = model::onEditorChange,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .verticalScroll(verticalScrollState)
                    .then(if (!softWrap) Modifier.horizontalScroll(horizontalScrollState) else Modifier)
                    .padding(horizontal = 8.dp),
                textStyle = style,
                visualTransformation = transformation,
                onTextLayout = { if (softWrap) layout = it },
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary)
            )
        }
    }
}

@Composable
fun EditorPage(model: EditorViewModel) {
    // OpenDocument returns the chosen file's Uri, or null when the picker is cancelled, and it
    // goes to the model as is.
    val openLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) {
        model.onOpenDocument(it)
    }
    // OpenDocumentTree likewise returns the chosen directory's Uri or null.
    val treeLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) {
        model.onOpenTree(it)
    }
    // A tab counts as dirty when its current text differs from the text last saved, so undoing
    // back to the saved text clears the mark. The tree counts as open whenever the model holds a
    // tree Uri.
    val state = CodeUiState(
        tabs = model.tabs.map { tab ->
            TabUiState(
                name = tab.name,
                value = tab.value,
                language = tab.language,
                isDirty = tab.value.text != tab.savedText,
                canUndo = tab.canUndo,
                canRedo = tab.canRedo
            )
        },
        currentIndex = model.currentIndex,
        softWrap = model.softWrap,
        rootName = model.rootName,
        folderOpen = model.treeUri != null,
        nodes = model.nodes.map { node -> TreeRowUiState(node.entry.name, node.depth, node.entry.isDirectory, node.expanded) }
    )
    EditorScreen(
        state = state,
        model = model,
        onOpenFile = { openLauncher.launch(arrayOf("*/*")) },
        onOpenFolder = { treeLauncher.launch(null) }
    )
}

@Composable
fun EditorScreen(
    state: CodeUiState,
    model: EditorViewModel,
    onOpenFile: () -> Unit,
    onOpenFolder: () -> Unit
) {
    // The drawer and main content share this drawer state and scope, so the menu button and the
    // drawer's own actions open and close the same drawer.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    // Kept above the editor, so the find bar stays open or closed across tab switches, while the
    // find fields themselves are reset per tab inside CodeEditor.
    var showFind by remember { mutableStateOf(false) }
    ModalNavigationDrawer(
        drawerContent = {
            EditorDrawerContent(
                state = state,
                model = model,
                onOpenFile = onOpenFile,
                onOpenFolder = onOpenFolder,
                scope = scope,
                drawerState = drawerState
            )
        },
        drawerState = drawerState
    ) {
        EditorMainContent(
            state = state,
            model = model,
            onOpenFile = onOpenFile,
            onOpenFolder = onOpenFolder,
            scope = scope,
            drawerState = drawerState,
            showFind = showFind,
            onToggleFind = { showFind = !showFind },
            onFindClose = { showFind = false }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EditorMainContent(
    state: CodeUiState,
    model: EditorViewModel,
    onOpenFile: () -> Unit,
    onOpenFolder: () -> Unit,
    scope: kotlinx.coroutines.CoroutineScope,
    drawerState: DrawerState,
    showFind: Boolean,
    onToggleFind: () -> Unit,
    onFindClose: () -> Unit
) {
    // Null when there are no tabs or the index is out of range, which shows the empty state
    // instead of an editor.
    val current = state.tabs.getOrNull(state.currentIndex)
    Column(Modifier.fillMaxSize()) {
        // DrawerState.open and close are suspend functions, so the menu button runs them in the
        // composition's coroutine scope.
        TopAppBar(
            title = { Row(verticalAlignment = Alignment.CenterVertically) { Text("Code"); EditorToolbar(state, model, onToggleFind) } },
            navigationIcon = {
                IconButton(onClick = { scope.launch { if (drawerState.isClosed) drawerState.open() else drawerState.close() } }) {
                    IconMenu()
                }
            }
        )
        TabStrip(state, model)
        if (current != null) {
            // Weight 1 gives the editor all the height left under the top bar and the tab strip.
            CodeEditor(
                state = current,
                model = model,
                softWrap = model.softWrap,
                showFind = showFind,
                onFindClose = onFindClose,
                modifier = Modifier.weight(1f).fillMaxWidth(),
                initialQuery = ""
            )
        } else {
            EmptyEditorState(onOpenFile, onOpenFolder)
        }
    }
}

@Composable
private fun EditorDrawerContent(
    state: CodeUiState,
    model: EditorViewModel,
    onOpenFile: () -> Unit,
    onOpenFolder: () -> Unit,
    scope: kotlinx.coroutines.CoroutineScope,
    drawerState: DrawerState
) {
    // Opening a file closes the drawer and starts the picker in the same click; the close runs in
    // a coroutine, so the launch does not wait for the animation.
    ModalDrawerSheet(Modifier.width(300.dp)) {
        FileTreePane(
            state = state,
            model = model,
            onOpenFolder = onOpenFolder,
            onOpenFile = {
                scope.launch { drawerState.close() }
                onOpenFile()
            },
            onNodeSelected = { scope.launch { drawerState.close() } }
        )
    }
}

@Composable
fun EditorToolbar(
    state: CodeUiState,
    model: EditorViewModel,
    onToggleFind: () -> Unit
) {
    // With no current tab nothing is drawn here, leaving only the title.
    val current = state.tabs.getOrNull(state.currentIndex) ?: return
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Undo, redo and save are enabled from the tab's flags; save only while the tab's text
        // differs from its saved text.
        IconButton(onClick = { model.onUndo() }, enabled = current.canUndo) { IconUndo() }
        IconButton(onClick = { model.onRedo() }, enabled = current.canRedo) { IconRedo() }
        IconButton(onClick = { model.onSave() }, enabled = current.isDirty) { IconSave() }
        IconButton(onClick = onToggleFind) { IconFindReplace() }
        // The wrap icon is tinted primary while soft wrap is on, the only visible sign of that
        // setting.
        IconButton(onClick = { model.toggleSoftWrap() }) {
            IconWrapText(
                Modifier,
                if (state.softWrap) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        IconButton(onClick = { model.onSettings() }, Modifier.width(72.dp)) { IconSettings() }
        Spacer(Modifier.width(8.dp))
        Text(current.language.label, Modifier.padding(horizontal = 12.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
    }
}

@Composable
fun EmptyEditorState(onOpenFile: () -> Unit, onOpenFolder: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconCode(Modifier.size(64.dp), MaterialTheme.colorScheme.primary)
        Spacer(Modifier.size(16.dp))
        Text(stringResource(R.string.no_file_open), style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.size(8.dp))
        Text(
            stringResource(R.string.open_a_folder_to_browse_your_project_or),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(Modifier.size(16.dp))
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // These run the same callbacks as the drawer's buttons, so the pickers behave the same
            // from either place.
            Button(onOpenFile) { IconFile(); Text(stringResource(R.string.open_file)) }
            Button(onOpenFolder) { IconFolder(); Text(stringResource(R.string.open_folder)) }
        }
    }
}

@Composable
fun FileTreePane(
    state: CodeUiState,
    model: EditorViewModel,
    onOpenFolder: () -> Unit,
    onOpenFile: () -> Unit,
    onNodeSelected: () -> Unit
) {
    Column(Modifier.fillMaxSize()) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shows the opened folder's name, or "Explorer" while the model has none.
            Text(
                state.rootName ?: "Explorer",
                Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            IconButton(onOpenFile) { IconFile() }
            IconButton(onOpenFolder) { IconFolderOpen() }
        }
        HorizontalDivider()
        // folderOpen comes from the model holding a tree Uri, not from whether nodes exist, so an
        // opened empty folder shows an empty list rather than the prompt.
        if (state.folderOpen) {
            LazyColumn(Modifier.fillMaxSize()) {
                itemsIndexed(state.nodes) { index, node ->
                    // The index is a position in state.nodes, which is built from model.nodes
                    // in the same order. This makes it valid for the model. Only a file click
                    // closes the drawer. A directory click leaves it open so the expanded tree
                    // stays visible.
                    TreeRow(node, FileTreeRowAction(node, model, index, onNodeSelected))
                }
            }
        } else {
            Column(
                Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                IconFolder(Modifier.size(48.dp))
                Spacer(Modifier.size(12.dp))
                Text(stringResource(R.string.no_folder_opened), color = MaterialTheme.colorScheme.onSurfaceVariant)
                Spacer(Modifier.size(12.dp))
                Button(onOpenFolder) { Text(stringResource(R.string.open_folder)) }
            }
        }
    }
}

/**
 * Holds no state: every value comes from CodeEditor and every change goes back through a callback.
 */
@Composable
fun FindBar(
    query: String,
    replacement: String,
    caseSensitive: Boolean,
    matchCount: Int,
    currentMatch: Int,
    onQueryChange: (String) -> Unit,
    onReplacementChange: (String) -> Unit,
    onToggleCase: () -> Unit,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
    onReplace: () -> Unit,
    onReplaceAll: () -> Unit,
    onClose: () -> Unit
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                query,
                onQueryChange,
                Modifier.weight(1f),
                placeholder = { Text("Find") },
                singleLine = true
            )
            // Shows the current match counted from one, so index 0 of 5 reads "1/5"; with no
            // matches it reads "0/0".
            Text(
                if (matchCount == 0) "0/0" else "${currentMatch + 1}/$matchCount",
                Modifier.padding(horizontal = 8.dp)
            )
            // Navigation and both replace buttons are disabled when nothing matches, so their
            // handlers are not run from here on an empty match list.
            IconButton(onClick = onPrevious, enabled = matchCount > 0) { IconKeyboardArrowUp() }
            IconButton(onClick = onNext, enabled = matchCount > 0) { IconKeyboardArrowDown() }
            IconButton(onClick = onClose) { IconClose() }
        }
        Spacer(Modifier.size(4.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                replacement,
                onReplacementChange,
                Modifier.weight(1f),
                placeholder = { Text("Replace") },
                singleLine = true
            )
            TextButton(onClick = onReplace, enabled = matchCount > 0) { Text("Replace") }
            TextButton(onClick = onReplaceAll, enabled = matchCount > 0) { Text("Replace all") }
        }
        Box {
            // Toggling the case flag changes a key of the match search, so the match list and
            // count are rebuilt at once.
            TextButton(onClick = onToggleCase) {
                Text(if (caseSensitive) "Match case: on" else "Match case: off")
            }
        }
    }
}

/**
 * Draws all line numbers as one multi-line Text in the editor's style, right-aligned so numbers of
 * different lengths end flush against the text.
 */
@Composable
fun LineGutter(lineCount: Int, scrollState: ScrollState, style: TextStyle, layout: TextLayoutResult? = null) {
    // Without a wrapped layout the numbers are rebuilt only when the line count changes, not on
    // every edit. With one, a row that goes on a wrapped line gets a blank in place of a number.
    val numbers = remember(lineCount, layout) {
        if (layout == null) (1..lineCount).joinToString("\n") else {
            var number = 0
            (0 until layout.lineCount).joinToString("\n") { row ->
                val start = layout.getLineStart(row)
                // A row starts a new logical line if it is the first row or the character before
                // its start is a newline. For "ab\ncd" with "ab" wrapped into "a" and "b", rows
                // start at 0, 1 and 3, giving "1", a blank, then "2".
                if (row == 0 || layout.layoutInput.text[start - 1] == '\n') (++number).toString() else ""
            }
        }
    }
    // Wide enough for the largest line number
    val gutterWidth = (lineCount.toString().length * 10 + 16).dp
    // The width allows 10dp per digit of the line count plus 16dp: 120 lines give 3 × 10 + 16 =
    // 46dp.
    Text(
        numbers,
        Modifier.verticalScroll(scrollState).width(gutterWidth).padding(horizontal = 4.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        textAlign = TextAlign.Right,
        style = style
    )
}

@Composable
fun TabStrip(state: CodeUiState, model: EditorViewModel) {
    // The strip scrolls sideways when the tabs are wider than the screen.
    Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), verticalAlignment = Alignment.Top) {
        state.tabs.forEachIndexed { i, tab ->
            val selected = i == state.currentIndex
            // The selected tab gets the surface variant background. A click anywhere on the row
            // selects by index, and the close button inside it has its own handler with the same
            // index.
            Row(
                Modifier
                    .background(if (selected) MaterialTheme.colorScheme.surfaceVariant else Color.Transparent, RectangleShape)
                    .clickable { model.onTabSelected(i) }
                    .padding(start = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    tab.name,
                    color = if (selected) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(Modifier.width(6.dp))
                // An 8dp dot marks a tab whose text differs from its saved text.
                if (tab.isDirty) Box(Modifier.size(8.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primary))
                IconButton(onClick = { model.onTabClose(i) }, modifier = Modifier.size(32.dp)) {
                    IconClose(Modifier.size(16.dp))
                }
            }
        }
    }
}

@Composable
fun TreeRow(state: TreeRowUiState, onClick: () -> Unit) {
    // The indent grows by 16dp per depth level: depth 0 starts at 8dp, depth 2 at 40dp.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick)
            .padding(start = (8 + state.depth * 16).dp, top = 6.dp, end = 8.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (state.isDirectory) {
            if (state.expanded) IconKeyboardArrowDown(Modifier.size(20.dp)) else IconChevronRight(Modifier.size(20.dp))
        } else {
            // Files get a 20dp blank where directories show a chevron, so names at the same depth
            // line up.
            Spacer(Modifier.width(20.dp))
        }
        Spacer(Modifier.width(4.dp))
        // An expanded directory shows the open folder icon, a collapsed one the closed folder,
        // anything else the file icon.
        if (state.isDirectory && state.expanded) IconFolderOpen(Modifier.size(20.dp))
        else if (state.isDirectory) IconFolder(Modifier.size(20.dp))
        else IconFile(Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text(state.name, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
