package com.calrivik.code.util

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/** Preferences DataStore for editor settings. */
val Context.editorDataStore by preferencesDataStore(name = "codestudio_prefs")
