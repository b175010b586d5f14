/*
 * Loads one announcement's detail on creation, using the ID stored under key "ID" in the saved
 * state handle, and exposes the outcome as Compose state. The use case's flow is collected in
 * viewModelScope. Every Loading, Success or Error emission replaces the state with a fresh object,
 * so fields from an earlier emission never carry over.
 */
package com.za.epost.manager.presentation.others.announcement.detail

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.use_case.AnnouncementDetailUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

@HiltViewModel
class AnnouncementDetailViewModel @Inject constructor(
    private val announcementDetailUseCase: AnnouncementDetailUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _state = mutableStateOf(AnnouncementDetailState())
    val state: State<AnnouncementDetailState> = _state

    init {
        Timber.tag("viewModel_announcement_detail")
            .d("<----- Announcement Detail ViewModel Init Success ----->")

        val incomingId = savedStateHandle.get<String>("ID")

        incomingId?.let {
            Timber.d(incomingId.toString())
            // The ID arrives as a string. If it is absent or not an integer, such as "12a",
            // nothing is requested and the state stays at its defaults.
            it.toIntOrNull()?.let { getHandoverStartDetail(it) }
        }
    }

    private fun getHandoverStartDetail(id: Int) {

        announcementDetailUseCase(id).onEach { result ->

            when (result) {

                is Resource.Success -> {
                    _state.value = AnnouncementDetailState(announcementDetail = result.data)
                }

                is Resource.Error -> {
                    _state.value = AnnouncementDetailState(appError = result.appError)
                }

                is Resource.Loading -> {
                    _state.value = AnnouncementDetailState(isLoading = true)
                }
            }

        }.launchIn(viewModelScope)

    }

    /**
     * Uses copy rather than a fresh state, so a loaded detail or the loading flag is kept.
     */
    fun removeError() {
        _state.value = state.value.copy(
            appError = null
        )
    }

}
