/*
 * Loads the stored user profile fields from a Preferences DataStore into Compose state when the
 * view model is created. getUserData reads five string keys one after another inside
 * viewModelScope. It then publishes a single AppStartState, so observers of state see one update
 * rather than partly filled values.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.za.epost.manager.common.DataStoreUtils
import com.za.epost.manager.domain.models.UserData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AppStartViewModel @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : ViewModel() {
    private var _state = mutableStateOf(AppStartState())
    /**
     * Exposed as read-only State, so only this class writes _state.
     */
    val state: State<AppStartState> = _state

    /**
     * Runs the load once per instance; until the coroutine finishes, state still holds the default
     * UserData.
     */
    init {
        getUserData()
    }

    fun getUserData() {
        viewModelScope.launch {
            val name = DataStoreUtils.readString(dataStore, "PREF_NAME")
            val token = DataStoreUtils.readString(dataStore, "PREF_TOKEN")
            val phone = DataStoreUtils.readString(dataStore, "PREF_PHONE")
            val position = DataStoreUtils.readString(dataStore, "PREF_POSITION")
            val office = DataStoreUtils.readString(dataStore, "PREF_OFFICE")

            // A key that reads as null becomes "-", so a missing value never reaches UserData as
            // null.
            _state.value = AppStartState(
                userData = UserData(
                    name = name ?: "-",
                    phone = phone ?: "-",
                    token = token ?: "-",
                    position = position ?: "-",
                    office = office ?: "-"
                )
            )

        }
    }

    /**
     * Clears storage asynchronously (the returned job ends when it is done) but leaves the current
     * state as it is; getUserData must run again to reflect the change.
     */
    fun deleteAuth() = viewModelScope.launch {
        DataStoreUtils.deleteDataStore(dataStore)
    }
}
