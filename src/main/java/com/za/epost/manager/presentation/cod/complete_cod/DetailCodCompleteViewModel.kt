/*
 * Loads one cod detail whose id comes from the saved state entry "ID" and shows its loading,
 * result or error through codState. init reads and parses the id and then calls getCodDetail right
 * away, so loading starts as soon as the view model is created. Calling getCodDetail again reloads
 * using the current id.
 */
package com.za.epost.manager.presentation.cod.complete_cod

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.use_case.CodUseCase
import com.za.epost.manager.presentation.login.DetailCodState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

@HiltViewModel
class DetailCodCompleteViewModel
@Inject
constructor(private val savedStateHandle: SavedStateHandle, private val codUseCase: CodUseCase) :
    ViewModel() {

    private val _codState = mutableStateOf(DetailCodState())

    val codState: State<DetailCodState> = _codState

    // Stays 0 when the "ID" entry is absent.
    var id: Int = 0

    init {
        Timber.tag("viewMode DetailCodCompleteViewModel")
            .d("<-----DetailCodCompleteViewModel Init Success ----->")

        // This local shadows the field and is copied into it only when the entry exists.
        var id: String? = null

        savedStateHandle.get<String>("ID")?.let {
            Timber.d(it.toString())
            id = it
        }

        // toInt throws NumberFormatException for a non-numeric string, which makes construction
        // fail.
        id?.let { this.id = it.toInt() }
        getCodDetail()
    }

    fun getCodDetail() {

        // Each result replaces the whole state, so loading, response and error are never set
        // together.
        codUseCase.invoke(id).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _codState.value = DetailCodState(response = result.data)
                }
                is Resource.Loading -> {
                    _codState.value = DetailCodState(isLoading = true)
                }
                is Resource.Error -> {
                    _codState.value = DetailCodState(appError = result.appError)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun removeError() {
        // Keeps the loaded response and clears only the error.
        _codState.value = codState.value.copy(appError = null)
    }
}
