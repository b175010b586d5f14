/*
 * Reads the post box details from navigation arguments once, when the ViewModel is created. It
 * keeps them in plain var fields for the screen to read, and these fields are not observable
 * Compose state. Each argument is optional, so a missing key leaves its field at the default: an
 * empty string, 0.0 or an empty list. poBoxState starts as a default PoBoxState, and nothing in
 * this class replaces it.
 */
package com.za.epost.manager.presentation.others.po_box

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.za.epost.manager.presentation.label_accept.return_label.PoBoxState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class PoBoxDetailViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {
    var boxNo: String = ""
    var boxLat: Double = 0.0
    var boxLng: Double = 0.0
    var address: String = ""
    var distance: String = ""
    var lastcollection : List<LastCollection> = emptyList()
    var id : String = ""

    private val _state = mutableStateOf(PoBoxState())
    /**
     * This is declared as var, so the exposed state object can be reassigned from outside the
     * class.
     */
    var poBoxState: State<PoBoxState> = _state

    init {
        Timber.tag("viewModePostBoXDetail").d("<----- Post Box Detail ViewModel Init Success ----->")
        savedStateHandle.get<String>("POST_NAME")?.let {
            Timber.d(it.toString())
            boxNo = it.toString()
        }
        savedStateHandle.get<String>("LNG")?.let {
            Timber.d(it.toString())
            boxLng = it.toDouble()
        }
        savedStateHandle.get<String>("LAT")?.let {
            Timber.d(it.toString())
            boxLat = it.toDouble()
        }
        savedStateHandle.get<String>("POST_ADDRESS")?.let {
            Timber.d(it.toString())
            address = it.toString()
        }
        savedStateHandle.get<String>("BOX_DISTANCE")?.let {
            Timber.d(it.toString())
            distance = it.toString()
        }
        savedStateHandle.get<String>("PARAM_LASTCOLLECTION")?.let {
            Timber.d(it.toString())
            // The argument only triggers a fixed weekday schedule; its content is not parsed
            lastcollection = listOf(
                LastCollection(day = "Monday", time = "15:30"),
                LastCollection(day = "Tuesday", time = "15:30"),
                LastCollection(day = "Wednesday", time = "15:30"),
                LastCollection(day = "Thursday", time = "15:30"),
                LastCollection(day = "Friday", time = "15:30"),
            )
        }
        savedStateHandle.get<String>("ID")?.let {
            Timber.d(it.toString())
            id = it.toString()
        }
    }
}
