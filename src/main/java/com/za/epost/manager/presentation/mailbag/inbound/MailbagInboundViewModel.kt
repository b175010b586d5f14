/*
 * Pages through the inbound mailbag list via MailbagListUseCase, exposing the latest response,
 * error and loading flag as Compose state while appending each fetched page to one growing list.
 * getMailbagListByPage and clear share page, endReached and pagingJob, so call clear before
 * restarting with another status.
 */
package com.za.epost.manager.presentation.mailbag.inbound

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.mailbagList.Data
import com.za.epost.manager.domain.use_case.MailbagListUseCase

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class MailbagInboundViewModel @Inject constructor(
    private val mailbagListUseCase: MailbagListUseCase
) :ViewModel()
{

    /**
     * Replaced whole on every emission, so it reflects only the latest request; the accumulated
     * rows live in mailbagListPaginate.
     */
    private val _state: MutableState<MailbagInboundState> = mutableStateOf(MailbagInboundState())
    val state: State<MailbagInboundState> = _state
    /**
     * The next page to request, advanced only after a success that reports a larger last page.
     */
    var page:Int = 1
    private val type:String = "mailbag-inbound"
    var endReached = mutableStateOf(false)
    var mailbagListPaginate = mutableStateListOf<Data>()
    private var pagingJob: Job? = null


    init {
        Timber.tag("viewModel_mailbag_inbound").d("<----- Mailbag Inbound ViewModel Init Success ----->")
    }

    /**
     * Each call fetches the current page and appends it, unless a call is still running.
     */
    fun getMailbagListByPage(statusKey:String){
        if (pagingJob?.isActive == true) return
        // The page is read once here when the call starts, so the increment below only affects the
        // next call.
        pagingJob = mailbagListUseCase(statusKey,type,page).onEach { result->
            when(result){
                is Resource.Success->{
                    _state.value = MailbagInboundState(
                        mailbagList = result.data,
                        isLoading = false,
                        appError = null
                    )
                    val mailbag= result.data?.data ?: emptyList()
                    mailbagListPaginate.addAll(mailbag)
                    // With page 1 and last_page 3, page becomes 2; at page 3, endReached is set
                    // instead. A missing last_page leaves both unchanged.
                    result.data?.meta?.last_page?.let {
                        if(page < it){
                            page++
                        }
                        else{
                            endReached.value = true
                        }
                    }
                }
                is Resource.Error->{
                    _state.value = MailbagInboundState(
                        appError = result.appError,
                        isLoading = false,
                        mailbagList = null
                    )
                }
                is Resource.Loading->{
                    // This clears mailbagList in state but leaves mailbagListPaginate intact, so
                    // rows from earlier pages remain while the next page loads.
                    _state.value = MailbagInboundState(
                        isLoading = true,
                        appError = null,
                        mailbagList = null
                    )

                }
            }

        }.launchIn(viewModelScope)
    }

    fun removeError(){
        _state.value = _state.value.copy(
            appError = null
        )
    }

    fun splitPostOffice(value:String?):List<String>{

        // Splits at every "to" and keeps the surrounding spaces, so "X to Y" yields ["X ", " Y"];
        // any other count of pieces returns an empty list.
        var arr = value?.split("to")
        return if (arr?.size == 2) {
            arr;
        } else emptyList()

    }

    /**
     * Paging starts again from the first page.
     */
    fun clear(){
        // Cancelling first stops a pending response from appending into the list that is cleared
        // just below.
        pagingJob?.cancel()
        pagingJob = null
        mailbagListPaginate.clear()
        page = 1
        endReached.value = false
    }

}
