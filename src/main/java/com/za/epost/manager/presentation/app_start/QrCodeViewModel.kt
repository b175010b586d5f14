/*
 * Backs a screen that shows the signed-in user's QR code and lets them add a receiver phone
 * number. On creation it loads the stored login JSON from DataStore into userInfo and draws that
 * user's generate_code as a bitmap. Phone input goes through onReceiverPhoneEnter and validate
 * into Compose state. addPhone sends the number through QRCodeUseCase and mirrors each Resource
 * result into addPhoneState. A successful result is written back to DataStore as new login data,
 * together with a JSON list of the returned phones.
 */
package com.za.epost.manager.presentation.app_start

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.za.epost.manager.common.DataStoreUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.login.ResponseLogin
import com.za.epost.manager.domain.use_case.QRCodeUseCase
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.login.AddPhoneState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@HiltViewModel
class QrCodeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val dataStore: DataStore<Preferences>,
    private val qrCodeUseCase: QRCodeUseCase
) : ViewModel() {

    var userInfo: ResponseLogin? = null

    var bitmap: Bitmap? = null

    var validated: MutableState<Boolean> = mutableStateOf(false)

    private val _addPhoneState: MutableState<AddPhoneState> = mutableStateOf(AddPhoneState())
    val addPhoneState: State<AddPhoneState> = _addPhoneState


    /**
     * Order matters here: generateQrCode reads userInfo, and only getUserInfo fills it.
     */
    init {
        getUserInfo()
        generateQrCode()
    }

    fun generateQrCode() {
        val writer = QRCodeWriter()

        // Encodes the user's generate_code into a 512 by 512 module matrix; the bitmap below takes
        // its size from the matrix, not from these constants.
        val bitMatrix = writer.encode(userInfo!!.user!!.generate_code, BarcodeFormat.QR_CODE, 512, 512)
        val width = bitMatrix.width
        val height = bitMatrix.height
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                // Each set module becomes a black pixel and every other one white, so the bitmap
                // is a one-to-one copy of the matrix.
                bitmap!!.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
    }


    fun getUserInfo() {
        // Blocks the caller until the stored login JSON is read, so userInfo is set before init
        // moves on to the QR code.
        runBlocking {
            val data = DataStoreUtils.readString(dataStore, "PREF_LOGIN_DATA")
            userInfo = Gson().fromJson(data, ResponseLogin::class.java)
            Timber.tag("pref").d("data -> ${userInfo!!.user?.branch?.company?.name}")
        }
    }

    private val _phoneState = mutableStateOf(TextFieldState())
    val phoneState: State<TextFieldState> = _phoneState

    fun onReceiverPhoneEnter(value: String) {
        // Whitespace-only input counts as empty, for example "   ". The error state built here
        // carries no text, so the rejected value is not kept.
        if (value.trim().trimIndent().isEmpty()) {
            _phoneState.value = TextFieldState(
                error = "\u1016\u102f\u1014\u103a\u1038\u1014\u1036\u1015\u102b\u1010\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b"
            )
            return
        }
        _phoneState.value = TextFieldState(
            text = value
        )
    }

    fun validate() {
        // Re-runs the blank check on the text currently held, so validated becomes true only when
        // that check leaves no error.
        onReceiverPhoneEnter(_phoneState.value.text)

        validated.value =
            _phoneState.value.error.isEmpty()
    }

    fun clear() {
        _phoneState.value = TextFieldState(clear = true)
    }

    fun addPhone(
        phone: String,
    ) {
        // The use case takes a list, so the single number is wrapped in a one-element list.
        val phones = arrayListOf<String>()
        phones.add(phone)
        Log.d("phone", phones.toString())
        // The flow is collected in viewModelScope, so collection stops when the ViewModel is
        // cleared.
        qrCodeUseCase(
            phones
        ).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _addPhoneState.value =
                        AddPhoneState(response = result.data)
                    val phoneType = Gson().toJson(result.data!!.phones)

                    // Keeps the token from the stored login and pairs it with the user returned by
                    // the use case, so the saved record keeps its token.
                    val data =
                        ResponseLogin(userInfo!!.token, user = result.data)
                    val loginData = Gson().toJson(data)
                    saveLoginData(loginData, phoneType)
                }
                is Resource.Loading -> {
                    _addPhoneState.value =
                        AddPhoneState(isLoading = true)
                }
                is Resource.Error -> {
                    _addPhoneState.value =
                        AddPhoneState(appError = result.appError)
                }
            }

        }.launchIn(viewModelScope)
    }

    private suspend fun saveLoginData(loginData: String, phoneType: String) {
        DataStoreUtils.writeString(dataStore, "PREF_LOGIN_DATA", loginData)
        DataStoreUtils.writeString(dataStore, "PREF_PHONE", phoneType)
        // Reads the login data back after both writes and logs its phones, showing what was
        // actually persisted.
        val data = DataStoreUtils.readString(dataStore, "PREF_LOGIN_DATA")
        val loginDataObj = Gson().fromJson(data.toString(), ResponseLogin::class.java)
        Timber.tag("pref").d("data -> ${loginDataObj.user?.phones}")
    }

    fun removeError() {
        // copy keeps any response or loading flag and clears only the error.
        _addPhoneState.value = _addPhoneState.value.copy(appError = null)
    }
}
