/*
 * Copies a selected post office's name, address and coordinates out of SavedStateHandle once,
 * during construction, into plain mutable properties. These are not Compose state, so later
 * changes to them are not observed, and nothing reads the handle again.
 */
package com.za.epost.manager.presentation.others.post_office

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.za.epost.manager.domain.use_case.PostOfficeListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class PostOfficeDetailViewModel @Inject constructor(
    private val postOfficeListUseCase: PostOfficeListUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel()
{

    /**
     * These keep their defaults when POST_NAME is absent, even if the other arguments are present.
     */
    var postOfficeName: String = ""
    var postAddress: String = ""
    var lng: Double = 0.0
    var lat: Double = 0.0


    init {

        Timber.tag("viewModePostDetail").d("<----- PostOffice Detail ViewModel Init Success ----->")

        // The remaining arguments are only read when a post office name was passed
        savedStateHandle.get<String>("POST_NAME")?.let {
            Timber.d(it.toString())
            postOfficeName = it.toString()

            savedStateHandle.get<String>("LNG")?.let {
                Timber.d(it.toString())
                lng = it.toDouble()
            }

            savedStateHandle.get<String>("LAT")?.let {
                Timber.d(it.toString())
                lat = it.toDouble()
            }


            savedStateHandle.get<String>("POST_ADDRESS")?.let {
                Timber.d(it.toString())
                postAddress = it.toString()
            }
        }


    }

}
