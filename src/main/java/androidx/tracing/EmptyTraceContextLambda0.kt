/*
 * Packs many unrelated one-argument lambdas into a single Function1 class, and the byte classId
 * chooses which body runs. Each branch casts its argument to the type it expects, so an argument
 * of the wrong type throws ClassCastException. The branches cover several jobs: wrapping text
 * style values, formatting preferences and diagnostics, rewriting regex matches into HTML tags,
 * building a configured WebView, picking navigation transitions and scaling integers. Apart from
 * classId, no state is kept between calls.
 */
package androidx.tracing

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.material3.DrawerValue
import androidx.compose.ui.platform.WeakCache
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.TextMotionLinearitySaver
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextMotion
import androidx.core.os.castToSuppLibClass
import androidx.datastore.core.SingleProcessCoordinator
import androidx.datastore.preferences.core.Preferences
import androidx.navigation3.scene.Scene
import androidx.navigation3.ui.AnimatedSceneKey
import androidx.webkit.internal.WebViewFeatureInternal
import androidx.webkit.internal.WebViewGlueCommunicator
import androidx.window.layout.WindowMetricsCalculator

import com.calrivik.code.util.Diagnostic
import com.calrivik.library.util.NavPop
import com.calrivik.library.util.NavPush

import java.io.File

import kotlin.text.MatchResult

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/**
 * Ids without their own branch fall to the else branch, which behaves the same as id 28.
 */
class EmptyTraceContextLambda0(private val classId: Byte) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any {
        return when (this.classId) {
            // The cast only checks the type, and the branch returns false for every input,
            // including null.
            0.toByte() -> {
                p1 as String?
                false
            }
            1.toByte() -> EmojiSupportMatch(p1 as Int)
            2.toByte() -> LineBreak(p1 as Int)
            3.toByte() -> {
                // Restores a TextMotion from its saved [linearity, subpixelTextPositioning] list
                val list = p1 as List<*>
                val first = list[0]
                val saver: WeakCache = TextMotionLinearitySaver
                val linearity = if (first == false || first == null) {
                    null
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (saver.referenceQueue as (Any?) -> Any?).invoke(first) as TextMotion.Linearity?
                }
                TextMotion(linearity!!.value, list[1] as Boolean)
            }
            4.toByte() -> TextMotion.Linearity(p1 as Int)
            // Resolving the canonical file first means different relative or linked paths to the
            // same file give the same coordinator path.
            5.toByte() -> SingleProcessCoordinator((p1 as File).canonicalFile.absolutePath)
            6.toByte() -> {
                // The cast only checks the type, and the result is always an empty list.
                p1 as Context
                emptyList<Any>()
            }
            7.toByte() -> {
                // Formats a preference entry as "  key = value", listing byte arrays element by element
                val entry = p1 as Map.Entry<*, *>
                val value = entry.value
                // Byte arrays are joined element by element because their toString shows no
                // contents, so bytes 1 and 2 become "[1, 2]".
                val text = if (value is ByteArray) {
                    value.joinToString(", ", "[", "]")
                } else {
                    entry.value.toString()
                }
                "  " + (entry.key as Preferences.Key<*>).name + " = " + text
            }
            8.toByte() -> Unit
            9.toByte() -> AnimatedSceneKey(p1 as Scene<*>)
            10.toByte() -> p1 as WindowMetricsCalculator
            // Only the second element is used, so Pair("a", 5) gives "(5)" and a null second
            // element gives "(null)".
            11.toByte() -> "(" + (p1 as Pair<*, *>).second + ")"
            12.toByte() -> (p1 as MatchResult).range
            // Returns true for a range with at least one element, so 3..3 is true and 3..2 is
            // false.
            13.toByte() -> !(p1 as IntRange).isEmpty()
            14.toByte() -> (p1 as File).absolutePath
            15.toByte() -> {
                val view = WebView(p1 as Context)
                // Enables JavaScript and DOM storage, allows gesture zoom with the zoom buttons
                // hidden, and opens pages zoomed out to fit a wide viewport.
                view.settings.javaScriptEnabled = true
                view.settings.domStorageEnabled = true
                view.settings.builtInZoomControls = true
                view.settings.displayZoomControls = false
                view.settings.useWideViewPort = true
                view.settings.loadWithOverviewMode = true
                if (WebViewFeatureInternal.isSupported("ALGORITHMIC_DARKENING")) {
                    val settings: WebSettings = view.settings
                    // The outer check can pass while the installed WebView still lacks the
                    // feature, and in that case this throws instead of returning a view.
                    if (!WebViewFeatureInternal.ALGORITHMIC_DARKENING.isSupportedByWebView()) {
                        throw UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK")
                    }
                    (castToSuppLibClass(
                        WebSettingsBoundaryInterface::class.java,
                        (WebViewGlueCommunicator.LAZY_COMPAT_CONVERTER_HOLDER.INSTANCE.diff as WebkitToCompatConverterBoundaryInterface)
                            .convertSettings(settings)
                    ) as WebSettingsBoundaryInterface).setAlgorithmicDarkeningAllowed(true)
                }
                view
            }
            // Branches 16 to 18 read the line, the start column and the severity ordinal of a
            // Diagnostic.
            16.toByte() -> (p1 as Diagnostic).line
            17.toByte() -> (p1 as Diagnostic).startCol
            18.toByte() -> (p1 as Diagnostic).severity.ordinal
            // Strips only trailing spaces and tabs, so "ab \t " becomes "ab", while leading
            // whitespace and trailing newlines stay.
            19.toByte() -> (p1 as String).trimEnd(' ', '\t')
            20.toByte() -> "<code>" + (p1 as MatchResult).groupValues[1] + "</code>"
            21.toByte() -> {
                val result = p1 as MatchResult
                // Kotlin gives an empty string for a group that took no part in the match, so
                // group 2 is used when group 1 is empty, and groups ("", "x") give
                // "<strong>x</strong>".
                val first = result.groupValues[1]
                "<strong>" + (if (first.isEmpty()) result.groupValues[2] else first) + "</strong>"
            }
            22.toByte() -> {
                val result = p1 as MatchResult
                // Uses the same fallback from group 1 to group 2, wrapped in an em tag.
                val first = result.groupValues[1]
                "<em>" + (if (first.isEmpty()) result.groupValues[2] else first) + "</em>"
            }
            23.toByte() -> {
                // Group 2 becomes the href and group 1 the link text, so groups ("docs", "a.html")
                // give a link to a.html that reads docs.
                val result = p1 as MatchResult
                "<a href=\"" + result.groupValues[2] + "\">" + result.groupValues[1] + "</a>"
            }
            24.toByte() -> {
                // The cast only checks the type, and every drawer state yields true.
                p1 as DrawerValue
                true
            }
            25.toByte() -> {
                // The scope is only type-checked, so this branch always yields NavPush and branch
                // 26 always yields NavPop.
                p1 as AnimatedContentTransitionScope<*>
                NavPush
            }
            26.toByte() -> {
                p1 as AnimatedContentTransitionScope<*>
                NavPop
            }
            // Integer division truncates toward zero, so 30 gives 2 and -30 gives -2.
            27.toByte() -> (p1 as Int) / 12
            // Negates the value and then divides, so 30 gives -2 and 11 gives 0.
            28.toByte() -> -(p1 as Int) / 12
            else -> -(p1 as Int) / 12
        }
    }
}
