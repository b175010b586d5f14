/*
 * Loads stamp inventory through the use case one page at a time and exposes it to Compose. Every
 * emission replaces the whole state with success, error or loading. Successful pages are also
 * appended to itemListPaginated, and page advances until the reported last page.
 */
package com.za.epost.manager.presentation.sale.postage_stamp

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.inventorySaleList.Data
import com.za.epost.manager.domain.models.response.inventorySaleList.InventorySaleList
import com.za.epost.manager.domain.use_case.InventorySaleListUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class PostageStampListViewModel @Inject constructor(
    private val inventorySaleListUseCase: InventorySaleListUseCase,
) : ViewModel() {

    // state
    private val _state = mutableStateOf(PostageStampListState())
    val state: State<PostageStampListState> = _state

    private val typeKey: String = "stamp"
    /**
     * Next page to request; it starts at 1 and only moves on after a success whose meta reports a
     * later last page.
     */
    var page = 1
    var endReached = mutableStateOf(false)
    var itemListPaginated = mutableStateOf<List<Data>>(listOf())


    init {
        Timber.tag("viewModel_postage_stamp_list").d("<----- PostageStamp List ViewModel Init Success ----->")
        getPostageStampListByPage()
    }

    /**
     * get post stamp lists for paginated page.
     */
    fun getPostageStampListByPage() {
        inventorySaleListUseCase(
            type = typeKey,
            page = page
        ).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    // Replacing the state clears any earlier error or loading flag; itemList keeps
                    // only the latest page.
                    _state.value = PostageStampListState(itemList = result.data)
                    itemListPaginated.value += result.data?.data ?: listOf()
                    // Example: last_page 3 with page 2 makes page 3, and a response for page 3
                    // then sets endReached. Without meta, neither changes.
                    result.data?.meta?.last_page?.let { lastPage ->
                        if (page < lastPage) page++
                        else endReached.value = true
                    }
                }
                is Resource.Error -> _state.value = PostageStampListState(appError = result.appError)
                is Resource.Loading -> _state.value = PostageStampListState(isLoading = true)
            }
        }.launchIn(viewModelScope)
    }

    fun removeError() {
        // Keeps the loaded page and the loading flag, dropping only the error.
        _state.value = _state.value.copy(appError = null)
    }
}
