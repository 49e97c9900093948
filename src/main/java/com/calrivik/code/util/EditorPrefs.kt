/*
 * Reads and writes two editor settings in a Preferences DataStore: a soft-wrap flag and the URI
 * string of the folder last opened. Each flow re-maps every emission of the store's data. Each
 * setter is a suspending edit, so callers run it in a coroutine and see the result through the
 * flows.
 */
package com.calrivik.code.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Preferences DataStore for editor settings. */
val Context.editorDataStore by preferencesDataStore(name = "codestudio_prefs")

/** The editor's stored settings: soft wrap and the folder last opened. */
class EditorPrefs(private val dataStore: DataStore<Preferences>) {
    // A missing key reads as false, so wrapping is off until first set.
    val softWrap: Flow<Boolean> = dataStore.data.map { it[SOFT_WRAP] ?: false }
    // Emits null while no folder is stored, including after clearFolderUri.
    val folderUri: Flow<String?> = dataStore.data.map { it[FOLDER_URI] }

    suspend fun setSoftWrap(value: Boolean) {
        dataStore.edit { it[SOFT_WRAP] = value }
    }

    suspend fun setFolderUri(value: String) {
        dataStore.edit { it[FOLDER_URI] = value }
    }

    suspend fun clearFolderUri() {
        dataStore.edit { it.remove(FOLDER_URI) }
    }

    private companion object {
        val SOFT_WRAP = booleanPreferencesKey("soft_wrap")
        val FOLDER_URI = stringPreferencesKey("folder_uri")
    }
}
