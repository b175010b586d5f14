/*
 * Prepares and sends a price change for a scanned item, and must be used in order.
 * getPriceChangeData reads saved JSON from shared preferences into newProductPrice and builds the
 * title and confirmation text from the old and new product names. changePrice then sends the
 * scanned tracking value with the old product code. Each Resource its flow emits is mapped onto a
 * CheckLockerState that the UI observes.
 */
package com.za.epost.manager.presentation.price_change

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.za.epost.manager.SharePreferenceHelper
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.newProductPrice.Data
import com.za.epost.manager.domain.use_case.ChangePriceUseCase
import com.za.epost.manager.presentation.label_accept.detail.sections.CheckLockerState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class ScanPriceChangeViewModel @Inject constructor(
    private val priceUseCase: ChangePriceUseCase
): ViewModel(){

    var newProductPrice: Data? = null
    var title = ""
    var changeText = ""
    /**
     * Compose state, so a scan or input field can update it; changePrice reads its current value.
     */
    var tracking = mutableStateOf("")

    private val _changePriceState = mutableStateOf(CheckLockerState())
    val changePriceState: State<CheckLockerState> = _changePriceState

    fun getPriceChangeData(context: Context) {
        val sharePreferenceHelper = SharePreferenceHelper(context)
        val priceChangeData = sharePreferenceHelper.getPriceChangeData()

        // buildTitle needs a non-null result here, and its !! throws if the saved JSON gave none.
        newProductPrice = Gson().fromJson(priceChangeData, Data::class.java)
        buildTitle()
    }

    // Builds the old-to-new size texts from the product names
    private fun buildTitle() {
        // Index 1 is the text after the first fixed separator, up to any second one. A name
        // without the separator has no index 1 and throws.
        val oldTitle = newProductPrice!!.old.name.split("\u1005\u1019\u1010\u103a\u1005\u102c\u1021\u102d\u1010\u103a ")

        val changeTitle = newProductPrice!!.new.name.split("\u1005\u1019\u1010\u103a\u1005\u102c\u1021\u102d\u1010\u103a ")

        // title joins the two pieces with a fixed connector. changeText also repeats the separator
        // after each piece and adds a fixed ending.
        title = oldTitle[1] + " \u1019\u103e " + changeTitle[1]
        changeText = oldTitle[1] + " \u1005\u1019\u1010\u103a\u1005\u102c\u1021\u102d\u1010\u103a \u1019\u103e " + changeTitle[1] + " \u1005\u1019\u1010\u103a\u1005\u102c\u1021\u102d\u1010\u103a  \u101e\u102d\u102f\u1037\u1015\u103c\u1031\u102c\u1004\u103a\u1038\u101c\u1032\u101b\u1014\u103a"
    }


    fun changePrice() {
        // The old product code comes from newProductPrice, so getPriceChangeData must have run
        // first.
        priceUseCase.changePrice(tracking.value,newProductPrice!!.old.code).onEach {
            when (it) {
                is Resource.Success -> {
                    _changePriceState.value = CheckLockerState(
                        LockerDetail = it.data
                    )
                }
                is Resource.Loading -> {
                    // A fresh state per emission, so Loading drops any earlier LockerDetail or
                    // error.
                    _changePriceState.value = CheckLockerState(
                        isLoading = true
                    )
                }
                is Resource.Error -> {
                    _changePriceState.value = CheckLockerState(appError = it.appError)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun removeError() {
        // Keeps LockerDetail and isLoading and clears only the error.
        _changePriceState.value = _changePriceState.value.copy(appError = null)
    }
}
