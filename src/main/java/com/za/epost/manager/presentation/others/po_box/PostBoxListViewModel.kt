/*
 * Loads post boxes near a coordinate through PoBoxListUseCase and exposes the result to the UI as
 * Compose state. getPostOficeList collects the use case's flow in viewModelScope and maps each
 * Resource emission onto the loading flag, the success flag, the plain list and PostBoxListState.
 * getLatLng fills the lat and lng states from SharePreferenceHelper, and a caller can then pass
 * those values to getPostOficeList.
 */
package com.za.epost.manager.presentation.others.po_box

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.za.epost.manager.SharePreferenceHelper
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.PostBoxResponse
import com.za.epost.manager.domain.use_case.PoBoxListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class PostBoxListViewModel @Inject constructor(
    private val poBoxListUseCase: PoBoxListUseCase,
) : ViewModel() {

    /**
     * The mutable state stays private, and the UI reads it only through the read-only
     * poBoxListState below.
     */
    private val _poBoxListState = mutableStateOf(PostBoxListState())
    val poBoxListState: State<PostBoxListState> = _poBoxListState

    var isPostlistSuccess: MutableState<Boolean> = mutableStateOf(false)

    var postListLoading: MutableState<Boolean> = mutableStateOf(false)

    var postBoxList: MutableState<List<PostBoxResponse>> = mutableStateOf(emptyList<PostBoxResponse>())

    var lat: MutableState<Double> = mutableStateOf(0.0)

    var lng: MutableState<Double> = mutableStateOf(0.0)

    var max: MutableState<String> = mutableStateOf("1")

    /**
     * The parameters shadow the lat, lng and max state fields, so this call neither reads nor
     * updates them. Each call starts a new collection that runs until the flow completes or
     * viewModelScope is cancelled.
     */
    fun getPostOficeList(lat: Double, lng: Double, max: String) {
        postListLoading.value = true

        poBoxListUseCase.invoke(lat, lng, max).onEach { resource ->
            when (resource) {
                is Resource.Success -> {
                    postListLoading.value = false
                    // A null payload becomes an empty list here, but the state object on the next
                    // assignment receives the raw data, which may be null.
                    postBoxList.value = resource.data ?: emptyList()

                    _poBoxListState.value = PostBoxListState(resource.data)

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

    fun getLatLng(context: Context) {

        lat.value = SharePreferenceHelper(context).getLat().toDouble()
        lng.value = SharePreferenceHelper(context).getLng().toDouble()

    }
}
