/*
 * Launches the editor UI: it enables edge-to-edge drawing, passes the URI of any VIEW or EDIT
 * intent to the activity-scoped EditorViewModel, then composes Navigation inside DynamicTheme.
 * handleIntent runs from onCreate and again from onNewIntent, so files sent to a running instance
 * reach the same view model.
 */
package com.calrivik.code

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.calrivik.code.util.EditorViewModel
import com.calrivik.library.ui.DynamicTheme

class MainActivity : ComponentActivity() {
    /**
     * The view model is scoped to this activity and survives configuration changes. A recreated
     * activity gets its launch intent again, so the URI is passed to openFile again.
     */
    val viewModel: EditorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The view model receives the URI before the first composition.
        handleIntent(intent)
        setContent {
            DynamicTheme {
                Navigation(viewModel)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent?) {
        // Other actions, such as a launcher start, are ignored, as is an intent that carries no
        // data URI.
        if (intent != null && (intent.action == Intent.ACTION_VIEW || intent.action == Intent.ACTION_EDIT)) {
            intent.data?.let { uri ->
                // Persisting the read grant may fail; the file is opened either way
                try {
                    viewModel.getApplication<Application>().contentResolver
                        .takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } catch (e: Throwable) {
                }
                viewModel.openFile(uri, null)
            }
        }
    }
}
