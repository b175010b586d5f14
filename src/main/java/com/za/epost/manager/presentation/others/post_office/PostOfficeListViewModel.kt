/*
 * Loads post office pages through PostOfficeListUseCase and mirrors each emitted Resource into
 * Compose state. Construction fetches page 1. getPostOficeList collects the use case flow in
 * viewModelScope, so collection stops when the ViewModel is cleared. Success fills postOfficeList,
 * replaces the whole PostOfficeListState and sets isPostlistSuccess. Error and Loading change only
 * the two flags.
 */
package com.za.epost.manager.presentation.others.post_office

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.use_case.PostOfficeListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class PostOfficeListViewModel @Inject constructor(
    private val postOfficeListUseCase: PostOfficeListUseCase
) : ViewModel()
{

    // Data from API
    private val _postListState = mutableStateOf(PostOfficeListState())
    /**
     * Read-only view of _postListState, so only this class replaces the snapshot.
     */
    val postOfficeListState: State<PostOfficeListState> = _postListState

    var isPostlistSuccess: MutableState<Boolean> = mutableStateOf(false)
    var postListLoading: MutableState<Boolean> = mutableStateOf(false)

    var postOfficeList: MutableState<List<Dataone>> = mutableStateOf<List<Dataone>>(emptyList())

    init {
        Timber.tag("viewModel_post_office").d("<----- Post Office ViewModel Init Success ----->")
        getPostOficeList(1)
    }

    /**
     * Each call starts a new collection, and the page's items replace postOfficeList rather than
     * being appended: calling with 2 shows only page 2's items.
     */
    fun getPostOficeList(page: Int) {

        postListLoading.value = true
        postOfficeListUseCase.invoke(page).onEach {
                resource ->
            when (resource) {
                is Resource.Success -> {

                    postListLoading.value = false
                    android.util.Log.d("POSTOFFICE",resource.data.toString())

                    val list: OfficeResponse? = resource.data
                    // A null response or null data becomes an empty list, so the UI list never
                    // holds null.
                    val data = list?.data ?: emptyList()
                    postOfficeList.value = data

                    _postListState.value = PostOfficeListState(
                        postList = resource.data,
                        isLoading = false
                    )

                    isPostlistSuccess.value = true

                }

                is Resource.Error -> {

                    postListLoading.value = false
                    isPostlistSuccess.value = false
                }

                is Resource.Loading -> {
                    postListLoading.value = true
                }

            }
        }.launchIn(viewModelScope)
    }

}
