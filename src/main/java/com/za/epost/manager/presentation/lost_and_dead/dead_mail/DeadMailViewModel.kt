/*
 * Loads dead mail pages by status and keeps them for the screens. getDeadMailListByStatus collects
 * the use case flow for the current page and turns each Loading, Success or Error result into a
 * new state. It also appends each page's items to deadListPaginate and advances page until
 * meta.last_page. Without clear, a new status would continue from the old page and append to the
 * old list.
 */
package com.za.epost.manager.presentation.lost_and_dead.dead_mail

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.AppError
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.deadMailList.Data
import com.za.epost.manager.domain.use_case.DeadMailListUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

@HiltViewModel
class DeadMailViewModel @Inject constructor(
    private val deadMailListUseCase: DeadMailListUseCase
) : ViewModel() {

    // Blocks a new page request while one is still running
    private var lock = false
    private val _state = mutableStateOf(DeadMailState())
    val state: State<DeadMailState> = _state

    /**
     * Next page to request, starting at 1, and increased only after a successful page whose number
     * is below last_page.
     */
    var page = 1
    var endReached = mutableStateOf(false)
    var deadListPaginate = mutableStateListOf<Data>()

    init {
        Timber.tag("viewModel_dead_mail").d("<----- DeadMail ViewModel Init Success ----->")
    }

    fun getDeadMailListByStatus(
        status: String,
    ) {
        if (!lock) {

            lock = true
            deadMailListUseCase.invoke(status, page).onEach { result ->

                when (result) {
                    is Resource.Success -> {
                        val listEntries = result.data

                        _state.value = DeadMailState(deadMailList = result.data)

                        deadListPaginate.addAll(listEntries?.data.orEmpty().filterNotNull())
                        listEntries?.let {
                            listEntries.meta?.last_page?.let {
                                // Example: with last_page 3, successes on pages 1 and 2 move page
                                // to 3, and the success on page 3 sets endReached instead. If meta
                                // or last_page is null, neither happens.
                                if (page < it) {
                                    page++
                                } else {
                                    endReached.value = true
                                }
                            }
                        }
                        lock = false

                    }
                    is Resource.Error -> {
                        // A 403 error is replaced by a fixed local message that keeps code 403,
                        // and any other error is passed through unchanged.
                        if (result.appError?.code == "403") {
                            val appError = AppError(
                                message = "Dead Mail ပြုလုပ်ခွင့်မရှိပါ။",
                                code = "403"
                            )
                            _state.value = DeadMailState(appError = appError)

                        } else {
                            _state.value = DeadMailState(appError = result.appError)
                        }

                        lock = false

                    }
                    is Resource.Loading -> {
                        // Loading replaces the whole state, so the previous response and error are
                        // cleared while a request runs.
                        _state.value = DeadMailState(isLoading = true)

                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    public fun removeError() {
        // copy keeps the current response and loading flag and drops only the error.
        _state.value = _state.value.copy(appError = null)

    }

    fun clear() {
        deadListPaginate.clear()
        page = 1
        endReached.value = false
    }

}
