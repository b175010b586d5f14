/*
 * Loads the new product price as soon as the view model is created and exposes the result as
 * Compose state. Each Resource that the use case's flow emits, collected in viewModelScope,
 * becomes a fresh NewProductPriceState. removeError lets the UI dismiss an error.
 */
package com.za.epost.manager.presentation.price_change

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.use_case.ChangePriceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class PriceChangeViewModel @Inject constructor(
    private val priceUseCase: ChangePriceUseCase
): ViewModel() {

        /**
         * Only this class writes the state; the UI reads it through the read-only State below.
         */
        private val _newProductPriceState = mutableStateOf(NewProductPriceState())
        val newProductPriceState: State<NewProductPriceState> = _newProductPriceState

    init {
        Timber.tag("viewModel_PriceChange").d("<----- PriceChange ViewModel Init Success ----->")
        // Called from init, so the request starts once, when the view model is built.
        getNewProductPrice()
    }

    private fun getNewProductPrice(){
        priceUseCase.invoke().onEach {result ->
            when(result){
                is Resource.Success -> {
                    _newProductPriceState.value = NewProductPriceState(
                        response = result.data
                    )
                }
                is Resource.Error -> {
                    _newProductPriceState.value = NewProductPriceState(
                        appError = result.appError
                    )
                }
                is Resource.Loading -> {
                    // Each branch builds a new state instead of copying, so Loading drops any
                    // earlier response or error.
                    _newProductPriceState.value = NewProductPriceState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }
    fun removeError(){
        // copy keeps response and isLoading and clears only the error.
        _newProductPriceState.value = _newProductPriceState.value.copy(
            appError = null
        )
    }
}
