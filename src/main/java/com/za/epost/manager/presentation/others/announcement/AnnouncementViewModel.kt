/*
 * Loads the announcement list once, when the view model is created, and exposes the result to
 * Compose through two observable holders. Each emission of the use case's flow replaces the screen
 * state and is collected in viewModelScope, so collection stops when the view model is cleared.
 */
package com.za.epost.manager.presentation.others.announcement

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.announcementList.AnnouncementListItem
import com.za.epost.manager.domain.use_case.AnnouncementListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class AnnouncementViewModel @Inject constructor(
    private val announcementListUseCase: AnnouncementListUseCase
) : ViewModel() {

    private val _state = mutableStateOf(AnnouncementState())
    val state: State<AnnouncementState> = _state
    /**
     * Separate from state: every successful emission is appended here, so it keeps growing even
     * while state is reset to loading or error.
     */
    var announcementListPaginate: MutableState<List<AnnouncementListItem>> =
        mutableStateOf<List<AnnouncementListItem>>(listOf())


    init {
        Timber.tag("viewModel_Announcement").d("<-----" + " Announcement ViewModel Init Success " + "----->")
        getAnnouncementList()
    }

    private fun getAnnouncementList() {
        announcementListUseCase().onEach { resource ->
            when (resource) {
                is Resource.Success -> {
                    // A fresh state is built on every emission, so loading and error states drop
                    // the previous list, and success clears any error and the loading flag.
                    _state.value = AnnouncementState(
                        announcementList = resource.data
                    )
                    // A null payload appends nothing; two successes with 3 and 2 items leave 5
                    // items here.
                    resource.data.apply {
                        announcementListPaginate.value =
                            announcementListPaginate.value + (this ?: listOf())
                    }
                }

                is Resource.Error -> {
                    _state.value = AnnouncementState(
                        appError = resource.appError
                    )
                }

                is Resource.Loading -> {
                    _state.value = AnnouncementState(
                        isLoading = true
                    )
                }
            }
        }.launchIn(viewModelScope)
    }


    /**
     * Clears only the error with copy, so the current list and loading flag survive.
     */
    fun removeError() {
        _state.value = _state.value.copy(
            appError = null
        )
    }


}
