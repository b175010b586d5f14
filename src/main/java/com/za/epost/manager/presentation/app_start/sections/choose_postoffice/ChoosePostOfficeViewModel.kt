/*
 * Loads the stored branch list from DataStore into an observable list at construction, then lets
 * the UI look up a branch by its name_mm to show its postcode or to switch to it. Switching runs
 * ChoosePostOfficeUseCase for the branch id and maps each emitted Resource into a fresh
 * ChoosePostOfficeState exposed through state. On success the chosen name and the current postCode
 * are written together under PREF_OFFICE, so getPostCodeByName should run before
 * switchBranchByName for the saved label to carry the code. removeError and setToDefaultState let
 * the UI reset state after showing an error or acting on success.
 */
package com.za.epost.manager.presentation.app_start.sections.choose_postoffice

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.za.epost.manager.common.DataStoreUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.login.AllBranche
import com.za.epost.manager.domain.use_case.ChoosePostOfficeUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import java.lang.reflect.Type

import javax.inject.Inject

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ChoosePostOfficeViewModel @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val choosePostOfficeUseCase: ChoosePostOfficeUseCase
) : ViewModel() {

    var postList = mutableStateListOf<AllBranche>()
    var postCode = mutableStateOf("")
    /**
     * Keeps the generic element type that Gson needs to build AllBranche items rather than untyped
     * maps.
     */
    private val type: Type = object : TypeToken<List<AllBranche>>() {}.type

    init {
        viewModelScope.launch {
            // Runs in the launching scope's own context
            val jsonString = withContext(coroutineContext) {
                readPostJson()
            }
            // A missing key yields "[]", which parses to an empty list, so postList stays empty.
            val list: List<AllBranche> = Gson().fromJson(jsonString, type)
            list.forEach {
                postList.add(it)
            }
        }
    }

    private suspend fun readPostJson(): String {
        return DataStoreUtils.readString(dataStore, "PREF_ALL_BRANCHES") ?: "[]"
    }

    fun getPostCodeByName(name: String) {
        // first throws NoSuchElementException when no branch's name_mm equals name; a null
        // postcode becomes an empty string.
        postCode.value = postList.first {
            it.name_mm == name
        }.postcode.orEmpty()
    }

    fun switchBranchByName(name: String) {
        switchBranch(postList.first {
            // A branch with a null id is sent as 0.
            it.name_mm == name
        }.id ?: 0, name)
    }

    fun clearPostCode() {
        postCode.value = ""
    }

    private fun switchBranch(branchId: Int, postName: String) {
        // Each emission replaces the whole state, so Success after Loading leaves isLoading false.
        choosePostOfficeUseCase.invoke(branchId).onEach {
            if (it is Resource.Success) {
                withContext(coroutineContext) {
                    // Stored as the name followed by the code in parentheses, e.g. "Main(11181)";
                    // with postCode cleared it becomes "Main()".
                    DataStoreUtils.writeString(dataStore, "PREF_OFFICE", "$postName(${postCode.value})")
                }
                _state.value = ChoosePostOfficeState(success = true)

            } else if (it is Resource.Error) {
                _state.value = ChoosePostOfficeState(appError = it.appError)
            } else if (it is Resource.Loading) {
                _state.value = ChoosePostOfficeState(isLoading = true)
            }

        }.launchIn(viewModelScope)

    }

    private val _state = mutableStateOf(ChoosePostOfficeState())
    val state: State<ChoosePostOfficeState> = _state

    fun removeError() {
        // copy keeps success and isLoading and clears only the error.
        _state.value = _state.value.copy(
            appError = null
        )
    }

    fun setToDefaultState() {
        _state.value = ChoosePostOfficeState()
    }
}
