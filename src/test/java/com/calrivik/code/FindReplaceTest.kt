package com.calrivik.code

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.TextRange
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FindReplaceTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val dir = TemporaryFolder()

    @Before
    fun setUp() {
        freshApp()
    }

    private val fields get() = compose.onAllNodes(hasSetTextAction())

    @Test
    fun findNextPreviousReplaceAndReplaceAll() {
        launchWith(dir.root.write("a.txt", "cat Cat cat"))
        compose.clickIcon("Find and replace")
        fields[0].performTextInput("cat")
        compose.onNodeWithText("1/3").assertExists()

        compose.clickIcon("Down")
        compose.onNodeWithText("2/3").assertExists()
        assertEquals(TextRange(4, 7), fields[2].fetchSemanticsNode().config[SemanticsProperties.TextSelectionRange])
        compose.clickIcon("Up")
        compose.clickIcon("Up")
        compose.onNodeWithText("3/3").assertExists()
        compose.clickIcon("Down")
        compose.onNodeWithText("1/3").assertExists()

        compose.onNodeWithText("Match case: off").performClick()
        compose.onNodeWithText("1/2").assertExists()
        fields[1].performTextInput("dog")
        compose.onNode(hasText("Replace") and hasClickAction()).performClick()
        fields[2].assertTextEquals("dog Cat cat")
        compose.onNodeWithText("1/1").assertExists()

        compose.onNodeWithText("Match case: on").performClick()
        compose.onNodeWithText("Replace all").performClick()
        fields[2].assertTextEquals("dog dog dog")
        compose.onNodeWithText("0/0").assertExists()

        compose.onAllNodesWithContentDescription("Close")[0].performClick()
        compose.onNodeWithText("0/0").assertDoesNotExist()
    }
}
