package com.calrivik.code

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInputSelection
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.width
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditorTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val dir = TemporaryFolder()

    @Before
    fun setUp() {
        freshApp()
    }

    @Test
    fun startShowsTheEmptyState() {
        launch()
        compose.onNodeWithText("No file open").assertExists()
        compose.onNodeWithText("Open file").assertExists()
        compose.onNodeWithText("Open a folder to browse your project, or open a single file.").assertExists()
    }

    @Test
    fun openFileThroughThePicker() {
        val scenario = launch()
        compose.openThroughPicker(scenario, dir.root.write("notes.txt", "first line"))
        compose.onNodeWithText("notes.txt").assertExists()
        compose.onNode(editor).assertTextEquals("first line")
    }

    @Test
    fun cancelledPickerOpensNothing() {
        val scenario = launch()
        compose.onNodeWithText("Open file", useUnmergedTree = true).performClick()
        scenario.answerPicker(null)
        compose.onNodeWithText("No file open").assertExists()
    }

    @Test
    fun viewIntentOpensAtLaunchAndWhileRunning() {
        launchWith(dir.root.write("a.txt", "alpha"))
        compose.onNode(editor).assertTextEquals("alpha")

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.newIntent(Intent(Intent.ACTION_EDIT, Uri.fromFile(dir.root.write("b.txt", "beta"))))
        assertEquals("b.txt", controller.get().viewModel.tabs.single().name)
    }

    @Test
    fun editingMarksTheTabSavingWritesAndClearsIt() {
        val scenario = launch()
        val file = dir.root.write("notes.txt", "one")
        compose.openThroughPicker(scenario, file)
        val tab = compose.onNode(hasText("notes.txt") and hasClickAction())
        val cleanWidth = tab.getBoundsInRoot().width
        compose.onNode(editor).performTextInput("\ntwo\nthree")
        compose.onNodeWithText("1\n2\n3").assertExists()
        assertTrue(tab.getBoundsInRoot().width > cleanWidth)

        compose.clickIcon("Save")
        assertEquals("\ntwo\nthreeone", file.readText())
        assertEquals(cleanWidth, tab.getBoundsInRoot().width)
        compose.onNodeWithContentDescription("Save").assertIsNotEnabled()
    }

    @Test
    fun undoAndRedo() {
        val scenario = launch()
        compose.openThroughPicker(scenario, dir.root.write("a.txt", "a"))
        compose.onNodeWithContentDescription("Undo").assertIsNotEnabled()
        compose.onNode(editor).performTextReplacement("ab")
        compose.onNode(editor).performTextReplacement("abc")
        compose.clickIcon("Undo")
        compose.onNode(editor).assertTextEquals("ab")
        compose.clickIcon("Undo")
        compose.onNode(editor).assertTextEquals("a")
        compose.onNodeWithContentDescription("Undo").assertIsNotEnabled()
        compose.clickIcon("Redo")
        compose.onNode(editor).assertTextEquals("ab")
        // A new edit after an undo drops what could be redone.
        compose.onNode(editor).performTextReplacement("abx")
        compose.onNodeWithContentDescription("Redo").assertIsNotEnabled()
    }

    @Test
    fun menuOpensTheDrawerOverAnEditedFile() {
        launchWith(dir.root.write("a.txt", "a"))
        compose.onNode(editor).performTextReplacement("ab")
        compose.clickIcon("Menu")
        compose.onNodeWithText("Explorer").assertIsDisplayed()
        compose.onNode(editor).assertTextEquals("ab")
    }

    @Test
    fun selectionAloneIsNotUndoable() {
        val scenario = launch()
        compose.openThroughPicker(scenario, dir.root.write("a.txt", "abc"))
        compose.onNode(editor).performTextInputSelection(TextRange(1, 2))
        compose.onNodeWithContentDescription("Undo").assertIsNotEnabled()
    }

    @Test
    fun switchAndCloseTabs() {
        val scenario = launch()
        val first = dir.root.write("first.txt", "1st")
        compose.openThroughPicker(scenario, first)
        scenario.onActivity { it.viewModel.openFile(Uri.fromFile(dir.root.write("second.txt", "2nd")), null) }
        compose.onNode(editor).assertTextEquals("2nd")
        compose.onNodeWithText("first.txt", useUnmergedTree = true).performClick()
        compose.onNode(editor).assertTextEquals("1st")
        // Opening a document that is already open only switches to it.
        scenario.onActivity { it.viewModel.openFile(Uri.fromFile(first), null) }
        assertEquals(2, scenario.activity.viewModel.tabs.size)

        compose.onAllNodesWithContentDescription("Close")[0].performClick()
        compose.onNodeWithText("first.txt").assertDoesNotExist()
        compose.onNode(editor).assertTextEquals("2nd")
        compose.onAllNodesWithContentDescription("Close")[0].performClick()
        compose.onNodeWithText("No file open").assertExists()
    }

    @Test
    fun closingKeepsTheCurrentIndexOnAValidTab() {
        val model = launch().activity.viewModel
        for (name in listOf("a", "b", "c")) model.openFile(Uri.fromFile(dir.root.write(name, name)), null)
        model.onTabSelected(1)
        model.onTabClose(0)
        assertEquals("b", model.tabs[model.currentIndex].name)
        model.onTabClose(1)
        assertEquals("b", model.tabs[model.currentIndex].name)
        model.onTabClose(0)
        assertEquals(-1, model.currentIndex)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures text, so that a long line wraps
    fun softWrapIsRememberedAcrossStarts() {
        val file = dir.root.write("a.txt", "a")
        val scenario = launch()
        compose.openThroughPicker(scenario, file)
        assertTrue(compose.onNode(editor).scrollsSideways())
        compose.clickIcon("Wrap lines")
        assertFalse(compose.onNode(editor).scrollsSideways())
        val prefs = scenario.activity.viewModel.prefs
        compose.eventually { runBlocking { prefs.softWrap.first() } }
        // A wrapped line takes several rows, and the next line's number stays beside that line.
        compose.onNode(editor).performTextReplacement("x".repeat(400) + "\nb")
        val text = compose.onNode(editor).textLayout()
        val gutter = compose.onNodeWithText("\n2", substring = true).textLayout()
        assertEquals(text.getLineTop(text.getLineForOffset(401)), gutter.getLineTop(gutter.lineCount - 1))
        scenario.close()

        val again = launch()
        compose.openThroughPicker(again, file)
        compose.eventually { !compose.onNode(editor).scrollsSideways() }
    }

    @Test
    fun settingsOpensTheAppDetails() {
        val scenario = launchWith(dir.root.write("a.txt", "a"))
        compose.onNodeWithText("Settings").performClick()
        val started = shadowOf(scenario.activity.application).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        assertEquals("package:com.calrivik.code", started.dataString)
    }

    private fun SemanticsNodeInteraction.textLayout() = mutableListOf<TextLayoutResult>()
        .also { fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()

    private fun SemanticsNodeInteraction.scrollsSideways() =
        SemanticsProperties.HorizontalScrollAxisRange in fetchSemanticsNode().config
}
