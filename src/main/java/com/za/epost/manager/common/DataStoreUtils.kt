/*
 * Wraps Preferences DataStore with suspend helpers that store every value under a string key,
 * turning ints and booleans into text. Reads take only the first emission of the data flow, so
 * each returns a snapshot and does not follow later changes.
 */
package com.za.epost.manager.common

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

/**
 * Each function takes the DataStore it reads or writes as its first argument.
 */
object DataStoreUtils {
    suspend fun writeString(dataStore: DataStore<Preferences>, key: String, value: String) {
        val preferenceKey = stringPreferencesKey(key)
        dataStore.edit {
            it[preferenceKey] = value
        }
    }

    suspend fun readString(dataStore: DataStore<Preferences>, key: String): String? {
        val preferenceKey = stringPreferencesKey(key)
        return dataStore.data.first()[preferenceKey]
    }

    // Ints are stored as strings
    suspend fun writeInt(dataStore: DataStore<Preferences>, key: String, value: Int) {
        val preferenceKey = stringPreferencesKey(key)
        dataStore.edit {
            it[preferenceKey] = value.toString()
        }
    }

    suspend fun readInt(dataStore: DataStore<Preferences>, key: String): Int? {
        val preferenceKey = stringPreferencesKey(key)
        // Returns null for a missing key. toInt throws NumberFormatException when the stored text
        // is not an integer, for example "true" written by writeBoolean under the same key.
        return dataStore.data.first()[preferenceKey]?.toInt()
    }

    /**
     * Removes every key in the given store, whichever helper wrote it.
     */
    suspend fun deleteDataStore(dataStore: DataStore<Preferences>) {
        dataStore.edit {
            it.clear()
        }
    }

    // Booleans are stored as strings
    suspend fun writeBoolean(dataStore: DataStore<Preferences>, key: String, value: Boolean) {
        val preferenceKey = stringPreferencesKey(key)
        dataStore.edit {
            it[preferenceKey] = value.toString()
        }
    }

    suspend fun readBoolean(dataStore: DataStore<Preferences>, key: String): Boolean? {
        val preferenceKey = stringPreferencesKey(key)
        // toBoolean never throws: "true" in any letter case gives true, and any other text, such
        // as "1", gives false.
        return dataStore.data.first()[preferenceKey]?.toBoolean()
    }
}
