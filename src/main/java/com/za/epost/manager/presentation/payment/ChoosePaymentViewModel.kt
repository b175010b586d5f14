/*
 * Gathers the inputs for the payment-choice screen. On construction, each string navigation
 * argument found in the SavedStateHandle is copied into its matching public property, and a
 * missing argument leaves that property's empty default. selectedPayment is Compose state that
 * starts at PaymentTypeII.COD. letterDetailData stays null until getLabelData is called with a
 * Context, which parses the JSON stored through SharePreferenceHelper.
 */
package com.za.epost.manager.presentation.payment

import android.content.Context
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.za.epost.manager.SharePreferenceHelper
import com.za.epost.manager.domain.models.response.labelDetail.LabelDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class ChoosePaymentViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {


    var letterDetailData: LabelDetail? = null
    var trackingCode: String = ""
    var id: String = ""
    var codAmount: String = ""
    var userName: String = ""
    var status: String = ""
    var labelData: String = ""
    var selectedPayment = mutableStateOf(PaymentTypeII.COD)
    var routeStatus: String = ""
    var name: String = ""

    init {
        Timber.tag("ChoosePaymentViewModel").d("<----- ChoosePaymentViewModel Init Success ----->")

        // Each block below runs only when its key is present, so several properties can stay empty
        // while others are filled.
        savedStateHandle.get<String>("ID")?.let { ids ->
            id = ids
            Log.d("tCode", ids.toString())
        }

        savedStateHandle.get<String>("TRACKING_CODE")?.let { code ->
            trackingCode = code
            Log.d("tCode", code.toString())
        }

        savedStateHandle.get<String>("PARAM_STATUS")?.let { statusData ->
            status = statusData
            Log.d("tCode", statusData.toString())
        }

        // DESTINATION_NAME fills userName, while the separate NAME argument further down fills
        // name.
        savedStateHandle.get<String>("DESTINATION_NAME")?.let { name ->
            userName = name
            Log.d("tCode", name.toString())
        }

        savedStateHandle.get<String>("PARAM_CODFEE")?.let { fee ->
            codAmount = fee
            Log.d("tCode", fee.toString())
        }

        // PARAM_DATA is kept as a raw string and is not parsed here, unlike the preference JSON in
        // getLabelData.
        savedStateHandle.get<String>("PARAM_DATA")?.let { data ->
            labelData = data
            Log.d("data", data.toString())
        }

        savedStateHandle.get<String>("NAME")?.let { receiveName ->
            name = receiveName
            Log.d("tCode", receiveName.toString())
        }

    }

    fun getLabelData(context: Context) {
        val sharedPref = SharePreferenceHelper(context)
        // Gson maps the JSON fields onto LabelDetail by name, and each call replaces any earlier
        // value.
        letterDetailData = Gson().fromJson(sharedPref.getData(), LabelDetail::class.java)
    }

}
