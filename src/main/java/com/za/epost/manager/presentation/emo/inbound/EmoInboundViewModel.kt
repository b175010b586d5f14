/*
 * Loads inbound entries one page at a time from the use case and keeps two views of them. The
 * snapshot state holds only the latest page response, error or loading flag, while emoListPaginate
 * grows with every item received. Each getEmoListByPage call requests the current page, appends
 * its items on success and advances the counter, until the reported last page sets endReached.
 * clear resets the list, counter and flag so the next call starts again from page 1.
 */
package com.za.epost.manager.presentation.emo.inbound

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.emoList.Data
import com.za.epost.manager.domain.use_case.EmoListUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

@HiltViewModel
class EmoInboundViewModel @Inject constructor(
    private val emoListUseCase: EmoListUseCase,
) : ViewModel() {

    /**
     * Each result replaces the whole state, so a Loading or Error result also drops the previously
     * shown emoList.
     */
    private val _state = mutableStateOf(EmoInboundState())
    val state: State<EmoInboundState> = _state

    /**
     * Only a successful response advances this, so after an error the next call requests the same
     * page again.
     */
    var page = 1

    private val type = "inbound"

    /**
     * Refers only to the collection started by the latest getEmoListByPage call.
     */
    private var pageJob: Job? = null

    var endReached = mutableStateOf(false)
    var emoListPaginate = mutableStateListOf<Data>()

    init {
        Timber.tag("viewModel_Emo_inbound").d("<----- Emo Inbound ViewModel Init Success ----->")
    }

    fun getEmoListByPage(status: String) {
        pageJob = emoListUseCase(status, type, page = page).onEach { result ->

            if (result is Resource.Success)
            {

                _state.value = EmoInboundState(emoList = result.data)
                val listOfItems = result.data?.data ?: emptyList()

                emoListPaginate.addAll(listOfItems)

                val endPage = result.data?.meta?.last_page

                // Move on to the next page until the last one has been loaded
                if (endPage != null)
                {
                    // With last_page 3, pages 1 and 2 move the counter to 2 and 3, and page 3 sets
                    // endReached while the counter stays 3.
                    if (page < endPage)
                    {
                        page += 1
                    }
                    else
                    {
                        endReached.value = true
                    }
                }

            }
            else if (result is Resource.Error)
            {
                _state.value = EmoInboundState(appError = result.appError)
            }
            else if (result is Resource.Loading)
            {
                _state.value = EmoInboundState(isLoading = true)
            }
        }.launchIn(viewModelScope)
    }

    fun removeError()
    {
        // Keeps emoList and isLoading and clears only the error.
        _state.value = _state.value.copy(
            appError = null
        )
    }

    fun clear()
    {
        // The items are cleared and the next load starts again from the first page.
        pageJob?.cancel()
        pageJob = null
        emoListPaginate.clear()
        page = 1
        endReached.value = false
    }

}
