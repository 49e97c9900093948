package com.calrivik.code

import android.content.Context
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import com.calrivik.code.syntax.Language
import com.calrivik.code.syntax.SyntaxColors
import com.calrivik.code.syntax.SyntaxTransformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyntaxTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val dir = TemporaryFolder()

    private val scheme by lazy { dynamicLightColorScheme(ApplicationProvider.getApplicationContext<Context>()) }

    @Before
    fun setUp() {
        freshApp()
    }

    /** The text as the editor lays it out, after its visual transformation. */
    private fun SemanticsNodeInteraction.shownText(): AnnotatedString {
        val results = ArrayList<TextLayoutResult>()
        fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(results)
        return results[0].layoutInput.text
    }

    private fun AnnotatedString.colorAt(start: Int, end: Int) =
        spanStyles.single { it.start == start && it.end == end }.item.color

    @Test
    fun kotlinFileIsLabelledAndColoured() {
        val code = "fun main() { // hi\n    val s = \"x\" + 42\n}"
        launchWith(dir.root.write("Main.kt", code))
        compose.onNodeWithText("Kotlin").assertExists()
        val shown = compose.onNode(hasSetTextAction()).shownText()
        assertEquals(scheme.primary, shown.colorAt(0, 3))
        assertEquals(scheme.onSurfaceVariant, shown.colorAt(13, 18))
        assertEquals(scheme.primary, shown.colorAt(23, 26))
        assertEquals(scheme.tertiary, shown.colorAt(31, 34))
        assertEquals(scheme.secondary, shown.colorAt(37, 39))
    }

    @Test
    fun unknownExtensionIsPlainText() {
        launchWith(dir.root.write("notes.zzz", "fun val 42 // no"))
        compose.onNodeWithText("Plain Text").assertExists()
        assertTrue(compose.onNode(hasSetTextAction()).shownText().spanStyles.isEmpty())
    }

    @Test
    fun findMatchesGetTheirBackgrounds() {
        launchWith(dir.root.write("a.md", "ab ab ab"))
        compose.clickIcon("Find and replace")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("ab")
        compose.clickIcon("Down")
        val backgrounds = compose.onAllNodes(hasSetTextAction())[2].shownText().spanStyles
            .filter { it.item.background != Color.Unspecified }.associate { it.start to it.item.background }
        val match = scheme.primary.copy(alpha = 0.3f)
        assertEquals(mapOf(0 to match, 3 to scheme.tertiary.copy(alpha = 0.55f), 6 to match), backgrounds)
    }

    @Test
    fun eachSpecPartIsOneCapturingGroup() {
        for (language in Language.entries) {
            val spec = language.spec ?: continue
            assertEquals(language.label, spec.parts.size, spec.regex.toPattern().matcher("").groupCount())
        }
        assertNull(Language.PLAINTEXT.spec)
    }

    @Test
    fun languageComesFromTheExtension() {
        val expected = mapOf(
            "build.gradle.kts" to Language.KOTLIN, "A.JAVA" to Language.JAVA, "app.mjs" to Language.JAVASCRIPT,
            "view.tsx" to Language.TYPESCRIPT, "run.py" to Language.PYTHON, "io.h" to Language.C,
            "vec.hh" to Language.CPP, "lib.rs" to Language.RUST, "data.json" to Language.JSON,
            "pom.xml" to Language.XML, "README.markdown" to Language.MARKDOWN, "kt" to Language.PLAINTEXT,
            "Makefile" to Language.PLAINTEXT
        )
        for ((name, language) in expected) assertEquals(name, language, Language.Companion.fromFileName(name))
    }

    @Test
    fun transformationLimitsAndClampsItsSpans() {
        val colors = SyntaxColors(1L, 2L, 3L, 4L, 5L, Color.Red.value.toLong(), Color.Blue.value.toLong())
        val big = "val x = 1\n".repeat(15_001)
        val spans = SyntaxTransformation(Language.KOTLIN.spec, colors, listOf(0..2, 5..4, 150_005..150_020), 0)
            .filter(AnnotatedString(big)).text.spanStyles
        // Past 150,000 characters only the search matches are coloured; an empty range adds
        // nothing, and a range past the end is cut to the text.
        assertEquals(listOf(0 to 3, 150_005 to 150_010), spans.map { it.start to it.end })
        assertEquals(listOf(Color.Blue, Color.Red), spans.map { it.item.background })
    }
}
