/*
 * Drives a payment screen that fetches a payment QR code and checks whether the payment succeeded.
 * On creation it reads navigation arguments from SavedStateHandle, then requests the QR code at
 * once. Each use-case flow emits Resource values that are mapped into Compose state, and on
 * success the QR text is drawn into a bitmap. show turns false once the check reports success, and
 * removeError clears errors in both states.
 */
package com.za.epost.manager.presentation.payment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.za.epost.manager.SharePreferenceHelper
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.labelDetail.LabelDetail
import com.za.epost.manager.domain.use_case.OnePayUsecase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class OnePayViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val onePayUsecase: OnePayUsecase
) : ViewModel() {
    var letterDetailData : LabelDetail? = null
    var bitmap : Bitmap? = null
    var trackingCode = ""
    var id = ""
    var labelData = mutableStateOf("")
    var type = ""
    var name = ""
    var amount = mutableStateOf("")

    private val _onePayQRState = mutableStateOf(OnePayQRState())
    val onePayQRState : State<OnePayQRState> = _onePayQRState

    private val _checkOnePayState = mutableStateOf(CheckOnePaySuccessState())
    val checkOnePayState : State<CheckOnePaySuccessState> = _checkOnePayState
    /**
     * Starts true; only checkOnePaySuccess changes it, and only ever to false.
     */
    val show  = mutableStateOf(true)
    var bank = mutableStateOf("")
    init {
        Timber.tag("ChoosePaymentViewModel").d("<----- ChoosePaymentViewModel Init Success ----->")
        savedStateHandle.get<String>("ID")?.let {
            id = it
        }

        savedStateHandle.get<String>("PARAM_STATUS")?.let {
            labelData.value = it
        }

        savedStateHandle.get<String>("TYPE")?.let {
            type = it
        }

        savedStateHandle.get<String>("BANK")?.let {
            bank.value = it
        }

        savedStateHandle.get<String>("NAME")?.let {
            name = it
            Log.d("tCode",it.toString())
        }

        getOnePayQR()

    }

    fun getOnePayQR() {
        // id must be a decimal integer string or toInt throws; collection in viewModelScope ends
        // when the ViewModel is cleared.
        onePayUsecase.getOnepayQR(bank = bank.value,id = id.toInt(), type = type).onEach {
            when(it) {
                is Resource.Success -> {
                    // Each emission replaces the whole state, so a success drops any earlier
                    // loading flag or error.
                    _onePayQRState.value = OnePayQRState(response = it.data)
                    Log.d("data>>>>",_onePayQRState.value.response!!.payment_info.amount.toString())


                    val data = it.data!!.qr_code
                    val writer = QRCodeWriter()
                    try {
                        // Requests at least 512 by 512; the returned matrix size is read back
                        // below rather than assumed.
                        val bitMatrix: BitMatrix = writer.encode(
                            data,
                            BarcodeFormat.QR_CODE, 512, 512
                        )
                        val width: Int = bitMatrix.width
                        val height: Int = bitMatrix.height
                        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

                        // Set bits become black pixels and clear bits white, one pixel per matrix
                        // cell.
                        for (x in 0 until width) {
                            for (y in 0 until height) {
                                bmp.setPixel(
                                    x, y,
                                    if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                                )
                            }
                        }
                        // bitmap is a plain property, not Compose state, and is assigned after
                        // onePayQRState was already updated in this same callback.
                        bitmap = bmp
                    } catch (e: Exception) {
                        // On an encoding failure bitmap keeps its previous value, which is null
                        // before the first success.
                        e.printStackTrace()
                    }
                }
                is Resource.Loading -> {
                    _onePayQRState.value = OnePayQRState(isLoading = true)
                }
                is Resource.Error -> {
                    _onePayQRState.value = OnePayQRState(appError = it.appError)
                }
            }
        }.launchIn(viewModelScope)
    }


    /**
     * Each call starts a new collection, so repeated calls can run side by side and whichever
     * emits last sets the state.
     */
    fun checkOnePaySuccess() {
        onePayUsecase.checkOnepaySuccess(id.toInt(), type).onEach {
            when(it) {
                is Resource.Success -> {
                    _checkOnePayState.value = CheckOnePaySuccessState(response = it.data)
                    // Only the exact lowercase text success hides the QR display; any other
                    // payment value leaves show as it was.
                    if (_checkOnePayState.value.response!!.payment == "success") {
                        show.value = false
                    }
                }
                is Resource.Loading -> {
                    _checkOnePayState.value = CheckOnePaySuccessState(isLoading = true)
                }
                is Resource.Error -> {
                    _checkOnePayState.value = CheckOnePaySuccessState(appError = it.appError)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun removeError(){
        _checkOnePayState.value = _checkOnePayState.value.copy(
            appError = null
        )
        _onePayQRState.value = _onePayQRState.value.copy(
            appError = null
        )
    }


    /**
     * Parses the JSON string kept in shared preferences into letterDetailData, replacing whatever
     * was there before.
     */
    fun getLabelData(context: Context){
        val sharePref = SharePreferenceHelper(context)
        val data = sharePref.getData()
        letterDetailData = Gson().fromJson(data, LabelDetail::class.java)
    }
}
