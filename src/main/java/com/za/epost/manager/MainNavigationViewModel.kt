/*
 * Reports to the navigation layer whether a login token is stored, by reading it from the injected
 * Preferences DataStore.
 */
package com.za.epost.manager

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import com.za.epost.manager.common.DataStoreUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainNavigationViewModel @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : ViewModel() {

    suspend fun hasAuth(): Boolean {
        val token = DataStoreUtils.readString(
            dataStore,
            "PREF_TOKEN"
        )
        // A missing (null) token and an empty token both count as not authenticated.
        return token.isNullOrEmpty().not()
    }

}
