/*
 * Drives the handover completion form. It reads an agent id from saved navigation state, checks
 * the receiver name, and turns a signature bitmap into a PNG file. It then sends that file with
 * JSON metadata through MakeHandoverUseCase. A button click runs validate and then prepareData on
 * the IO dispatcher, which builds the multipart parts and calls makeHandover. makeHandover maps
 * each Resource into state, and setState, removeError and clear let the screen reset state or the
 * name field.
 */
package com.za.epost.manager.presentation.label_transfer.start_label.detail

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.use_case.MakeHandoverUseCase
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.label_handover.arguments.HandoverMeta
import com.za.epost.manager.presentation.label_handover.start_label.comfirm.Handover_StartConfirmState

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import se.warting.signaturepad.SignaturePadAdapter
import timber.log.Timber

@HiltViewModel
class CompleteHandOverViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val makeHandoverUseCase: MakeHandoverUseCase
) : ViewModel() {

    /**
     * Each Resource event replaces this whole object, so fields from an earlier event, such as
     * isLoading, fall back to their defaults.
     */
    private val _state = mutableStateOf(Handover_StartConfirmState())
    val state: State<Handover_StartConfirmState> = _state

    /**
     * Stays 0 unless AGENT_ID parses as an integer: "42" gives 42, while "abc" leaves 0. It is
     * passed to the use case on every send.
     */
    var id: Int = 0

    init {
        Timber.tag("viewModel_CompleteHandOverViewModel")
            .d("<----- CompleteHandOverViewModel Init Success ----->")
        savedStateHandle.get<String>("AGENT_ID")?.let { strAgentId ->
            Timber.d(strAgentId.toString())
            strAgentId.toIntOrNull()?.let {
                id = strAgentId.toInt()
            }
        }
    }

    private val _receiverNameState = mutableStateOf(TextFieldState())
    val receiverNameState: State<TextFieldState> = _receiverNameState

    /**
     * Written only by validate and read right after it to decide whether to send.
     */
    var validated = mutableStateOf(false)


    internal fun makeHandover(meta: RequestBody, image: MultipartBody.Part) {
        // Collection is launched in viewModelScope, so it is not bound to the IO coroutine in
        // prepareData that calls this.
        makeHandoverUseCase(id, meta, image).onEach { response ->
            when (response) {
                is Resource.Success -> {
                    _state.value = Handover_StartConfirmState(
                        success = true
                    )
                }
                is Resource.Error -> {
                    _state.value = Handover_StartConfirmState(
                        appError = response.appError
                    )
                }
                is Resource.Loading -> {
                    _state.value = Handover_StartConfirmState(
                        isLoading = true
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    fun prepareData(name: String, file: File, bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val out = FileOutputStream(file)
                // Scales to exactly 1000×1000 whatever the source aspect ratio, with filtering on.
                val bitmapScale = Bitmap.createScaledBitmap(bitmap, 1000, 1000, true)
                // PNG is lossless, so the quality value 90 has no effect.
                bitmapScale.compress(Bitmap.CompressFormat.PNG, 90, out)
                // The stream is flushed and closed before the file is wrapped, so the request
                // reads the complete image.
                out.flush()
                out.close()
                val fileBody: RequestBody = file.asRequestBody(
                    "image/*".toMediaTypeOrNull()
                )
                // "image" is the form field name under which the signature file is sent.
                val part: MultipartBody.Part = MultipartBody.Part.createFormData(
                    "image",
                    file.name,
                    fileBody
                )

                val metaData = HandoverMeta(
                    handover_receiver_name = name
                )

                val gson = Gson()
                val strMetaData = gson.toJson(metaData)

                // The JSON metadata travels as its own body typed multipart/form-data.
                val mBody = strMetaData.toRequestBody(MultipartBody.FORM)

                makeHandover(mBody, part)
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.wtf("Save file error!")
            }
        }
    }

    /**
     * Sends the handover once the receiver name is valid, with the pad's signature as the image.
     */
    fun onCompleteHandOverBtnClick(signaturePadAdapter: SignaturePadAdapter, context: Context) {
        validate()
        if (validated.value) {
            // The path is the same each time, so every click overwrites the previous signature
            // file.
            val file = File(context.applicationContext.dataDir, "sig")
            prepareData(receiverNameState.value.text, file, signaturePadAdapter.getSignatureBitmap())
        }
    }

    fun setState(state: Handover_StartConfirmState) {
        _state.value = state
    }

    fun removeError(){
        // Keeps the success and loading flags and clears only the error.
        _state.value = state.value.copy(
            appError = null
        )
    }

    fun onReceiverNameEnter(value:String){
        // Whitespace-only input counts as empty and replaces the field with an error state;
        // otherwise the untrimmed value is stored.
        if (value.trim().trimIndent().isEmpty()) {
            _receiverNameState.value = TextFieldState(
                error = "လက်ခံလက်မှတ်ရသူအမည် ဖြည့်သွင်းပေးပါ"
            )
        } else {
            _receiverNameState.value = TextFieldState(
                text = value
            )
        }
    }

    fun validate() {
        // Re-runs the name check on the current text, so a field the user never touched still gets
        // its error.
        onReceiverNameEnter(receiverNameState.value.text)
        validated.value = receiverNameState.value.error.isEmpty()
    }

    fun clear(){
        // Replaces the whole field state with a fresh one flagged clear.
        _receiverNameState.value = TextFieldState(
            clear = true
        )
    }
}
