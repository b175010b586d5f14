package com.za.epost.manager.common

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

/**
 * Extensions must be imported from DataStoreUtils to be called on a DataStore.
 */
object DataStoreUtils {
    suspend fun DataStore<Preferences>.writeString(key: String, value: String) {
        val preferenceKey = PreferencesKeys.stringKey(key)
        edit {
            it[preferenceKey] = value
        }
    }

    /**
     * Reads one snapshot via first(), not a live stream; null when the key is absent.
     */
    suspend fun DataStore<Preferences>.readString(key: String): String? {
        val preferenceKey = PreferencesKeys.stringKey(key)
        return data.first()[preferenceKey]
    }

    // Ints are stored as strings
    suspend fun DataStore<Preferences>.writeInt(key: String, value: Int) {
        val preferenceKey = PreferencesKeys.stringKey(key)
        edit {
            it[preferenceKey] = value.toString()
        }
    }

    /**
     * Throws NumberFormatException if the stored string is not an integer, for example a value
     * written by writeString.
     */
    suspend fun DataStore<Preferences>.readInt(key: String): Int? {
        val preferenceKey = PreferencesKeys.stringKey(key)
        return data.first()[preferenceKey]?.toInt()
    }

    /**
     * Removes every key in this DataStore, not only those written here.
     */
    suspend fun DataStore<Preferences>.deleteDataStore() {
        edit {
            it.clear()
        }
    }

    // Booleans are stored as strings
    suspend fun DataStore<Preferences>.writeBoolean(key: String, value: Boolean) {
        val preferenceKey = PreferencesKeys.stringKey(key)
        edit {
            it[preferenceKey] = value.toString()
        }
    }

    /**
     * toBoolean gives true only for "true" ignoring case; any other stored string reads as false.
     */
    suspend fun DataStore<Preferences>.readBoolean(key: String): Boolean? {
        val preferenceKey = PreferencesKeys.stringKey(key)
        return data.first()[preferenceKey]?.toBoolean()
    }
}
