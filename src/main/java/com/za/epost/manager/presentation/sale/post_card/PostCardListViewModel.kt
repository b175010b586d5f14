/*
 * Loads the postcard sale list page by page and exposes it to Compose. Each call to
 * getPostCardListByPage fetches the current page, replaces the state with that page's result and
 * appends its items to itemListPaginated. It then advances page until last_page is reached, and at
 * that point sets endReached. The init block clears the list and loads page one, so callers only
 * request the pages after it.
 */
package com.za.epost.manager.presentation.sale.post_card

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.inventorySaleList.Data
import com.za.epost.manager.domain.use_case.InventorySaleListUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class PostCardListViewModel @Inject constructor(
    private val inventorySaleListUseCase: InventorySaleListUseCase
) : ViewModel() {
    private val _state = mutableStateOf(PostCardListState())
    val state: State<PostCardListState> = _state

    /**
     * Sent to the use case as the list type on every request.
     */
    private val typeKey = "postcard"
    /**
     * The next page to request; it starts at 1 and moves forward only after a successful response.
     */
    var page = 1
    var endReached = mutableStateOf(false)
    var itemListPaginated = mutableStateListOf<Data>()

    init {
        Timber.tag("viewModel_postcard_list").d("<----- PostCard List ViewModel Init Success ----->")
        clear()
        getPostCardListByPage()
    }

    fun getPostCardListByPage() {
        inventorySaleListUseCase(typeKey, page).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _state.value = PostCardListState(itemList = result.data)

                    // A missing body or data list falls back to empty, so nothing is appended.
                    val ticketList = result.data?.data ?: emptyList()

                    itemListPaginated.addAll(ticketList)

                    // Example: with last_page 3, the successes for pages 1 and 2 move page to 2
                    // and then 3, and the success for page 3 sets endReached. If meta or last_page
                    // is null, neither value changes and the next call fetches the same page
                    // again.
                    result.data?.meta?.last_page?.let { lastPage ->
                        if (page < lastPage) {
                            page++
                        } else {
                            endReached.value = true
                        }
                    }
                }
                is Resource.Error -> {
                    // Error and Loading drop the previous itemList from state, but
                    // itemListPaginated keeps the items already loaded.
                    _state.value = PostCardListState(appError = result.appError)
                }
                is Resource.Loading -> {
                    _state.value = PostCardListState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun removeError() {
        // Keeps the other fields and clears only the error.
        _state.value = state.value.copy(
            appError = null
        )
    }

    fun clear() {
        itemListPaginated.clear()
    }
}
