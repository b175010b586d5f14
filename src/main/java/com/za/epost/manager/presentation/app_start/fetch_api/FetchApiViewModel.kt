/*
 * Loads four lookup lists (branches, townships, countries, special branches) and runs an update
 * check as soon as the view model is created. Each one goes through its own use-case flow,
 * collected in viewModelScope. Every flow follows the same pattern: Loading sets that list's state
 * to isLoading, Success stores the result and appends display names to a snapshot list for
 * Compose, and Error records the error in both the list's own state and the shared fetchApiState.
 * Every Error replaces fetchApiState whole, so the screen sees only the most recent failure until
 * removeError clears it. The update check compares a fixed version string with the server's
 * version and raises hasUpdate when the server's is newer.
 */
package com.za.epost.manager.presentation.app_start.fetch_api

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.use_case.BranchListUseCase
import com.za.epost.manager.domain.use_case.CheckUpdateUseCase
import com.za.epost.manager.domain.use_case.CountryListUseCase
import com.za.epost.manager.domain.use_case.SpecialBranchListUseCase
import com.za.epost.manager.domain.use_case.TownshipListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class FetchApiViewModel @Inject constructor(
    private val dataStore :DataStore<Preferences>,
    private val branchListUseCase: BranchListUseCase,
    private val townshipListUseCase: TownshipListUseCase,
    private val countryListUseCase: CountryListUseCase,
    private val specialBranchListUseCase: SpecialBranchListUseCase,
    private val checkUpdateUseCase: CheckUpdateUseCase,
    ) : ViewModel() {

    /**
     * Shared error holder for all five fetches. It is written only on Error and by removeError, so
     * it reflects the last failure from any source.
     */
    val _fetchApiState = mutableStateOf(FetchApiState())
    val fetchApiState: State<FetchApiState> = _fetchApiState

    /**
     * Set to true only when compareVersionNames reports the server version as newer, and nothing
     * here sets it back to false.
     */
    var hasUpdate = mutableStateOf<Boolean>(false)
    /**
     * Names are appended on each Success without clearing first, so a flow that emits Success more
     * than once adds its items again.
     */
    val branchList = mutableStateListOf<String>()
    private var _branchState = mutableStateOf(BranchState())
    val branchState: State<BranchState> = _branchState
    val townshipList = mutableStateListOf<String>()
    private var _townshipState = mutableStateOf(TownshipState())
    val townshipState: State<TownshipState> = _townshipState
    val countryList = mutableStateListOf<String>()
    private var _countryState = mutableStateOf(CountryState())
    val countryState: State<CountryState> = _countryState
    val specialBranchList = mutableStateListOf<String>()
    private var _specialBranchState = mutableStateOf(SpecialBranchState())
    val specialBranchState: State<SpecialBranchState> = _specialBranchState
    val _checkUpdateState = mutableStateOf(CheckUpdateState())
    val checkUpdateState: State<CheckUpdateState> = _checkUpdateState

    /**
     * All five requests start here side by side, because each call launches its own collector and
     * returns at once.
     */
    init {
        if (branchList.isEmpty())
            getBranchListByType()
        if (townshipList.isEmpty())
            getTownshipList()
        if (countryList.isEmpty())
            getCountryList()
        if (specialBranchList.isEmpty())
            getSpecialBranchList()
        if (checkUpdateState.value.updateModel == null)
            checkUpdate()
    }

    private fun getBranchListByType() {
        branchListUseCase(select = true, type = null).onEach { result ->
            when(result) {
                is Resource.Success -> {
                    _branchState.value = BranchState(branchList = result.data)
                    // Takes name_mm for each item and puts "-" in its place when it is null, so
                    // the list keeps one entry per branch.
                    _branchState.value.branchList?.forEach {branchListItem ->
                        branchList.add(branchListItem.name_mm ?: "-")
                    }
                }
                is Resource.Error -> {

                    // Replaces the shared state whole, so an earlier error from another list is
                    // overwritten rather than kept.
                    _fetchApiState.value = FetchApiState(
                        appError = result.appError
                    )
                    _branchState.value = BranchState(appError = result.appError)
                }
                is Resource.Loading -> {
                    _branchState.value = BranchState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun getTownshipList() {
        townshipListUseCase().onEach { result ->
            when(result) {
                is Resource.Success -> {
                    _townshipState.value = TownshipState(townshipList = result.data)
                    _townshipState.value.townshipList?.forEach {townshipListItem ->
                        townshipList.add(townshipListItem.name_mm ?: "-")
                    }
                }
                is Resource.Error -> {

                    _fetchApiState.value = FetchApiState(
                        appError = result.appError
                    )
                    _townshipState.value = TownshipState(appError = result.appError)
                }
                is Resource.Loading -> {
                    _townshipState.value = TownshipState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun getCountryList() {
        countryListUseCase().onEach { result ->
            when(result) {
                is Resource.Success -> {
                    Log.d("country",result.data?.data.toString())
                    _countryState.value = CountryState(countryList = result.data)
                    // Countries come wrapped one level deeper (countryList.data) and use name_en
                    // with no fallback, unlike the other three lists.
                    _countryState.value.countryList?.data?.forEach {countryList ->
                        this.countryList.add(countryList.name_en)
                    }

                }
                is Resource.Error -> {

                    _fetchApiState.value = FetchApiState(
                        appError = result.appError
                    )
                    Log.d("country error --->",result.appError.toString())
                    _countryState.value = CountryState(appError = result.appError)
                }
                is Resource.Loading -> {
                    _countryState.value = CountryState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun getSpecialBranchList() {
        specialBranchListUseCase().onEach { result ->
            when(result) {
                is Resource.Success -> {
                    _specialBranchState.value = SpecialBranchState(specialBranchList = result.data)
                    _specialBranchState.value.specialBranchList?.forEach {specialBranch ->
                        specialBranchList.add(specialBranch.name_mm ?: "-")
                    }
                }
                is Resource.Error -> {

                    _fetchApiState.value = FetchApiState(
                        appError = result.appError
                    )
                    _specialBranchState.value = SpecialBranchState(appError = result.appError)
                }
                is Resource.Loading -> {
                    _specialBranchState.value = SpecialBranchState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Public so the screen can run the check again, and each call launches a new collector
     * alongside any earlier one.
     */
    fun checkUpdate() {
        checkUpdateUseCase().onEach { result ->
            when(result) {
                is Resource.Success -> {
                    _checkUpdateState.value = CheckUpdateState(updateModel = result.data)
                    // The fixed version is the left side of the comparison, so -1 means the
                    // server's version is newer. For "5.28" against "5.3", the second parts
                    // compare as 28 > 3, which gives 1 and no update.
                    val oldVersion = "5.28"
                    if (  compareVersionNames(oldVersion,result.data!!.version) == -1 ){
                        hasUpdate.value = true
                    }
                }
                is Resource.Error -> {
                    _fetchApiState.value = FetchApiState(
                        appError = result.appError
                    )
                    _checkUpdateState.value = CheckUpdateState(appError = result.appError)
                }
                is Resource.Loading -> {
                    _checkUpdateState.value = CheckUpdateState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Clears only the shared error, and each list's own state keeps its appError.
     */
    fun removeError() {
        _fetchApiState.value = FetchApiState(appError = null)
    }


    /**
     * Compares dot-separated version names part by part as integers and returns -1, 0 or 1 in the
     * manner of compareTo. A part that is not a plain integer makes toInt throw
     * NumberFormatException.
     */
    private fun compareVersionNames(oldVersionName: String, newVersionName: String): Int {
        var res = 0

        val oldNumbers = oldVersionName.split(".")
        val newNumbers = newVersionName.split(".")

        // To avoid IndexOutOfBounds
        val maxIndex = Math.min(oldNumbers.size, newNumbers.size)

        // Stops at the first differing part, so later parts never matter once one side is ahead.
        for (i in 0 until maxIndex) {
            val oldVersionPart = oldNumbers[i].toInt()
            val newVersionPart = newNumbers[i].toInt()

            if (oldVersionPart < newVersionPart) {
                res = -1
                break
            } else if (oldVersionPart > newVersionPart) {
                res = 1
                break
            }
        }

        // If versions are the same so far, but they have different length...
        if (res == 0 && oldNumbers.size != newNumbers.size) {
            // When the shared prefix matches, the longer name counts as newer: "5.28" against
            // "5.28.1" gives -1, even when the extra part is 0.
            res = if (oldNumbers.size > newNumbers.size) 1 else -1
        }

        return res
    }
}
