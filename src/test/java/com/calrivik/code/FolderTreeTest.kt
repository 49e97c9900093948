package com.calrivik.code

import android.content.Context
import android.provider.DocumentsContract
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.calrivik.code.util.EditorPrefs
import com.calrivik.code.util.editorDataStore
import com.calrivik.stubs.FolderDocumentsProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FolderTreeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val dir = TemporaryFolder()

    private val prefs by lazy { EditorPrefs(ApplicationProvider.getApplicationContext<Context>().editorDataStore) }
    private val project by lazy { dir.newFolder("Project") }
    private val treeUri by lazy { DocumentsContract.buildTreeDocumentUri(FolderDocumentsProvider.AUTHORITY, project.path) }

    @Before
    fun setUp() {
        freshApp()
        FolderDocumentsProvider.register()
        for (name in listOf("Zeta.txt", "alpha.txt", "src/Main.kt", "docs/guide.md")) project.write(name, name)
    }

    private fun waitForText(text: String) = compose.eventually {
        compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun top(text: String) = compose.onNodeWithText(text).getBoundsInRoot().top

    private fun openFolder() = launch().also {
        compose.onNode(hasText("Open folder") and hasContentDescription("Folder")).performClick()
        it.answerPicker(treeUri)
        waitForText("Project")
        compose.clickIcon("Menu")
    }

    @Test
    fun openFolderShowsItsNameAndSortedRows() {
        openFolder()
        compose.onNodeWithText("Project").assertIsDisplayed()
        val rows = listOf("docs", "src", "alpha.txt", "Zeta.txt").map { top(it) }
        assertEquals(rows.sorted(), rows)
        assertEquals(treeUri.toString(), runBlocking { prefs.folderUri.first() })
    }

    @Test
    fun expandCollapseAndOpenAFileFromTheTree() {
        openFolder()
        compose.onNodeWithText("src").performClick()
        waitForText("Main.kt")
        assertTrue(top("Main.kt") > top("src") && top("Main.kt") < top("alpha.txt"))
        val left = { name: String -> compose.onNodeWithText(name, useUnmergedTree = true).getBoundsInRoot().left }
        assertTrue(left("Main.kt") > left("src"))
        compose.onNodeWithText("src").performClick()
        compose.onNodeWithText("Main.kt").assertDoesNotExist()

        compose.onNodeWithText("src").performClick()
        waitForText("Main.kt")
        compose.onNodeWithText("Main.kt").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Project").assertIsNotDisplayed()
        compose.onNode(hasSetTextAction()).assertTextEquals("src/Main.kt")
        compose.onNodeWithText("Kotlin").assertExists()
    }

    @Test
    fun storedFolderIsReopenedAtStart() {
        runBlocking { prefs.setFolderUri(treeUri.toString()) }
        launch()
        waitForText("Project")
        compose.onNodeWithText("alpha.txt").assertExists()
    }

    @Test
    fun storedFolderThatIsGoneIsForgotten() {
        runBlocking { prefs.setFolderUri(treeUri.toString()) }
        project.deleteRecursively()
        launch()
        compose.eventually { runBlocking { prefs.folderUri.first() } == null }
        compose.onNodeWithText("No folder opened").assertExists()
    }
}
