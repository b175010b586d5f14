/*
 * Hilt-injected view model with no dependencies, state or behaviour of its own.
 */
package com.za.epost.manager.presentation.sale.buyer_info

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class BuyerInfoViewModel @Inject constructor():ViewModel() {
}
