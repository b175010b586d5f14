/*
 * Loads lost labels with status "missing" page by page and keeps them for a paged list. Each call
 * to getLostLabelList asks the use case for the current page and turns each emitted Resource into
 * a fresh LostItemState: loading, error, or the latest page's response. Items from every
 * successful page are appended to lostListPaginate, so that list grows across calls while the
 * state holds only the newest response. The first page is requested from init, later calls pass
 * through the lock check, and endReached is set once the last page arrives.
 */
package com.za.epost.manager.presentation.lost_and_dead.lost_item

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.lostLabelList.Data
import com.za.epost.manager.domain.use_case.LostLabelListUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class LostItemViewModel @Inject constructor(
    private val lostLabelListUseCase: LostLabelListUseCase
) : ViewModel() {

    private val _state = mutableStateOf(LostItemState())
    val state: State<LostItemState> = _state

    private val status = "missing"
    /**
     * Page number for the next request, starting at 1.
     */
    var page = 1
    var endReached = mutableStateOf(false)
    var lostListPaginate = mutableStateListOf<Data>()
    /**
     * Checked on entry to getLostLabelList; every Resource branch clears it again, the Loading one
     * included.
     */
    var lock = false

    init {
        Timber.tag("viewModel_lost_item").d("<----- Lost Item ViewModel Init Success ----->")
        getLostLabelList()
    }

    fun getLostLabelList() {
        if (lock) return
        lock = true

        lostLabelListUseCase(status = status, page = page).onEach {
            when (it) {
                is Resource.Success -> {
                    // Appends to the accumulated list; a null payload adds nothing.
                    lostListPaginate.addAll(it.data?.data?.filterNotNull() ?: listOf()) // สร้างตัวปัจจุบัน เพิ่มลิส
                    // The page only advances on success, so after an error the same page is
                    // requested again; the last page sets endReached instead.
                    it.data?.meta?.last_page?.let { lastPage ->
                        if (page < lastPage) {
                            // With last_page 3, successes move page from 1 to 2 to 3; the third
                            // success leaves page at 3 and sets endReached.
                            page++ //  เสร็จแล้ว เพิ่มหน้า
                        } else {
                            endReached.value = true
                        }
                    }
                    // A new state replaces the old one, so an earlier error or loading flag is
                    // dropped; lostLabelList holds only this page's response, not the accumulated
                    // items.
                    _state.value = LostItemState(
                        lostLabelList = it.data
                    )
                    lock = false
                }

                is Resource.Error -> {
                    lock = false
                    // The error state drops lostLabelList, but lostListPaginate keeps the items
                    // already loaded.
                    _state.value = LostItemState(appError = it.appError)
                }

                is Resource.Loading -> {
                    lock = false
                    _state.value = LostItemState(isLoading = true)
                }


            }
        }.launchIn(viewModelScope)
    }



    /**
     * Keeps the loaded response and the loading flag; only the error is cleared.
     */
    fun removeError() {
        _state.value = _state.value.copy(appError = null)
    }


}
