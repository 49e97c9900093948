package com.calrivik.code

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.calrivik.code.util.editorDataStore
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Starts MainActivity as the launcher would, or with [intent]. */
fun launch(intent: Intent? = null): ActivityScenario<MainActivity> =
    if (intent == null) ActivityScenario.launch(MainActivity::class.java) else ActivityScenario.launch(intent)

val ActivityScenario<MainActivity>.activity: MainActivity
    get() {
        var activity: MainActivity? = null
        onActivity { activity = it }
        return activity!!
    }

/**
 * Singletons outlive a test in Robolectric's process, as they never outlive an app's process on a
 * device: the settings' DataStore and the application that the view-model factory holds. Each test
 * starts from empty settings and the current application.
 */
fun freshApp() {
    AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    runBlocking { ApplicationProvider.getApplicationContext<Context>().editorDataStore.edit { it.clear() } }
}

fun File.write(name: String, text: String): File = resolve(name).apply { parentFile!!.mkdirs(); writeText(text) }

/** Starts MainActivity as another app does to show [file]. */
fun launchWith(file: File) = launch(
    Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        .setAction(Intent.ACTION_VIEW).setData(Uri.fromFile(file))
)

/** Answers the picker that the app started last with [uri], or cancels it when [uri] is null. */
fun ActivityScenario<MainActivity>.answerPicker(uri: Uri?) {
    val activity = activity
    val started = shadowOf(activity).nextStartedActivityForResult
    val result = if (uri == null) null else Intent().setData(uri)
    shadowOf(activity).receiveResult(started.intent, if (uri == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, result)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Opens [file] through the Open file button and the system picker. */
fun ComposeTestRule.openThroughPicker(scenario: ActivityScenario<MainActivity>, file: File) {
    onNode(hasText("Open file") and hasContentDescription("File")).performClick()
    scenario.answerPicker(Uri.fromFile(file))
    waitForIdle()
}

val editor = hasSetTextAction() and !hasText("Find") and !hasText("Replace")

fun ComposeTestRule.clickIcon(description: String) = onNodeWithContentDescription(description).performClick()

/** Waits for [condition], letting the main looper run what the app's background work posts to it. */
fun ComposeTestRule.eventually(condition: () -> Boolean) = waitUntil(5_000) {
    shadowOf(Looper.getMainLooper()).idle()
    condition()
}
