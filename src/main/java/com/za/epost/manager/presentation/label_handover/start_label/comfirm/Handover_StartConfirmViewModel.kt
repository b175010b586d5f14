/*
 * Sends a start-of-handover confirmation with the receiver's name and a signature image for the
 * agent taken from navigation arguments. handoverStartConfirm creates a temp file. prepareData
 * writes the scaled signature into it on the IO dispatcher and builds the multipart parts.
 * makeHandover then runs the use case and turns each Loading, Success or Error result into a fresh
 * state snapshot. removeError clears only the error afterwards.
 */
package com.za.epost.manager.presentation.label_handover.start_label.comfirm

import android.graphics.Bitmap

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.CheckLabel
import com.za.epost.manager.domain.use_case.MakeHandoverUseCase
import com.za.epost.manager.presentation.label_handover.arguments.HandoverMeta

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

import timber.log.Timber

@HiltViewModel
class Handover_StartConfirmViewModel @Inject constructor(
    private val makeHandoverUseCase: MakeHandoverUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val _state = mutableStateOf(Handover_StartConfirmState())
    val state: State<Handover_StartConfirmState> = _state

    val checkLabelList = mutableStateListOf<CheckLabel>()
    /**
     * Stays 0 unless the AGENT_ID argument parses as an integer, and is read by every makeHandover
     * call.
     */
    var agentId: Int = 0

    init {
        Timber.tag("viewModel_handover_start_confirm").d("<----- Handover Start Confirm ViewModel Init Success ----->")

        savedStateHandle.get<String>("AGENT_ID")?.let{ agent_id->
            Timber.d(agent_id.toString())
            // For example "42" sets agentId to 42, while "42a" or a missing argument leaves it at
            // 0.
            if(agent_id.toIntOrNull() != null){
                agentId = agent_id.toInt()
            }
        }
    }

    fun makeHandover(meta: RequestBody, image: MultipartBody.Part) {
        // Each call starts its own collection in viewModelScope, and the state reflects whichever
        // result arrived last.
        makeHandoverUseCase(agentId, meta, image).onEach { result ->
            when(result) {
                is Resource.Success -> {
                    _state.value = Handover_StartConfirmState(
                        success = true,
                        appError = null,
                        isLoading = false)
                }
                is Resource.Error -> {
                    _state.value = Handover_StartConfirmState(
                        success = false,
                        appError = result.appError,
                        isLoading = false)
                }
                is Resource.Loading -> {
                    _state.value = Handover_StartConfirmState(
                        success = false,
                        appError = null,
                        isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Writes the signature to a temporary file and sends it with the receiver name.
     */
    fun handoverStartConfirm(name: String, bitmap: Bitmap) {
        // The temp file's name is the sig prefix, then random characters, then the .png suffix, in
        // the default temp directory.
        prepareData(name, File.createTempFile("sig", ".png"), bitmap)
    }

    fun prepareData(name: String, file: File, bitmap: Bitmap) {
        fun removeError() {
            _state.value = _state.value.copy(appError = null)
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val fos = FileOutputStream(file)
                // The signature is stretched to exactly 1000 by 1000 pixels whatever its original
                // shape, with filtering to smooth the resize.
                val scaleBitmap = Bitmap.createScaledBitmap(bitmap, 1000, 1000, true)
                scaleBitmap.compress(Bitmap.CompressFormat.PNG, 85, fos)
                // Flushing and closing before building the request body means the upload reads the
                // complete PNG from disk.
                fos.flush()
                fos.close()

                val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                // The server receives the file under the form field "image", with the temp file's
                // name as the filename.
                val body = MultipartBody.Part.createFormData("image", file.name, requestFile)

                val meta = HandoverMeta(name)
                // The receiver name is sent as JSON built from HandoverMeta, in a separate
                // form-data part.
                val json = Gson().toJson(meta)

                val meta_data = json.toRequestBody(MultipartBody.FORM)

                makeHandover(meta_data, body)
            }catch (ex: Exception){
                ex.printStackTrace()
                Timber.wtf("Save file error!")
            }
        }
    }

    fun removeError() {
        // Keeps the success and loading flags as they are.
        _state.value = _state.value.copy(appError = null)
    }

}
