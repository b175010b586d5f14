/*
 * Holds the weight-setting screen's state in Compose observable values and saves the chosen scale
 * to an injected Preferences DataStore through DataStoreUtils. saveDevice is a suspend function,
 * so it must run in a coroutine; it writes the address first, then the connection flag, then reads
 * the flag back only to log it.
 */
package com.za.epost.manager.presentation.others.weight_setting

import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import com.za.epost.manager.common.DataStoreUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class WeightSettingViewModel @Inject constructor(
    private val dataStore: DataStore<Preferences>
): ViewModel() {
    var mPariedDeviceList: ArrayList<String> = arrayListOf()
    /**
     * Compose state, so composables that read it recompose when it changes; it starts as an empty
     * string.
     */
    var selectedDevice = mutableStateOf("")
    var connected = mutableStateOf(false)

    // Persists the scale address and connection flag, then logs the stored flag.
    suspend fun saveDevice(scaleAddress: String, connected: Boolean) {
        DataStoreUtils.writeString(dataStore, "PREF_SCALE_ADDRESS", scaleAddress)
        DataStoreUtils.writeBoolean(dataStore, "PREF_CONNECT", connected)
        val isConnected = DataStoreUtils.readBoolean(dataStore, "PREF_CONNECT")!!
        Timber.tag("pref///").d("id -> $isConnected")
    }

}
