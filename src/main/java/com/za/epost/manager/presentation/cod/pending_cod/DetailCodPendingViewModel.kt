/*
 * Loads a single COD record whose ID comes from the saved navigation arguments, validates three
 * code text fields, and submits a clearance request, all exposed as Compose state. The constructor
 * reads "ID" and "PARAM_STATUS" from SavedStateHandle first, then starts the detail request, so
 * the request uses the parsed id. Each use-case flow is collected in viewModelScope, and every
 * emitted Resource replaces the whole matching state object. The three field handlers feed
 * validate, which sets validated. removeError clears errors on both request states without
 * touching their data.
 */
package com.za.epost.manager.presentation.cod.pending_cod

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.za.epost.manager.common.Resource
import com.za.epost.manager.common.TextUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.domain.use_case.CodUseCase
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.login.CODClearanceState
import com.za.epost.manager.presentation.login.DetailCodState
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class DetailCodPendingViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val codUseCase: CodUseCase
) : ViewModel() {
    private val _codState = mutableStateOf(DetailCodState())
    val codState: State<DetailCodState> = _codState
    private val _codClearanceState = mutableStateOf(CODClearanceState())
    val codClearanceState: State<CODClearanceState> = _codClearanceState
    val checkBox = mutableStateOf(false)
    var paymentType = ""
    /**
     * Stays 0 when "ID" is absent; a non-numeric "ID" makes toInt throw NumberFormatException
     * during construction.
     */
    var id = 0

    init {
        Timber.tag("viewMode DetailCodPendingViewModel").d("<-----DetailCodPendingViewModel Init Success ----->")
        savedStateHandle.get<String>("ID")?.let {
            Timber.d(it)
            id = it.toInt()
        }
        savedStateHandle.get<String>("PARAM_STATUS")?.let {
            Timber.d(it)
            paymentType = it
        }
        getCodDetail()
    }


    fun getCodDetail() {
        // Because each emission builds a fresh DetailCodState, a Success state carries no error or
        // loading flag left over from an earlier emission.
        codUseCase.invoke(id).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _codState.value = DetailCodState(response = result.data)
                }
                is Resource.Loading -> {
                    _codState.value = DetailCodState(isLoading = true)
                }
                is Resource.Error -> {
                    _codState.value = DetailCodState(appError = result.appError)
                }
            }
        }.launchIn(viewModelScope)
    }

    private val _MPU_codCode = mutableStateOf(TextFieldState())
    val codCodeContainerState: State<TextFieldState> = _MPU_codCode
    fun onCodCodeContainerEnter(value: String) {
        // Whitespace-only input counts as empty. The error state is built without the typed text,
        // so after an error the field keeps only the message.
        if (value.trim().trimIndent().isEmpty()) {
            _MPU_codCode.value = TextFieldState(
                error = "Please Enter COD CODE"
            )
            return
        }
        _MPU_codCode.value = TextFieldState(
            text = value
        )
    }

    private val _codCodeTwo = mutableStateOf(TextFieldState())
    val codCodeTwoState: State<TextFieldState> = _codCodeTwo
    fun onCodCodeTwoEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _codCodeTwo.value = TextFieldState(
                error = "Please Enter COD CODE"
            )
            return
        }
        _codCodeTwo.value = TextFieldState(
            text = value
        )
    }

    private val _codCodeThree = mutableStateOf(TextFieldState())
    val codCodeThreeState: State<TextFieldState> = _codCodeThree
    fun onCodCodeThreeEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _codCodeThree.value = TextFieldState(
                error = "Please Enter COD CODE"
            )
            return
        }
        _codCodeThree.value = TextFieldState(
            text = value
        )
    }

    fun validate() {
        // Passes each stored text back through its own handler, so a field that was never filled,
        // or was left blank, gets its error set before the check below. validated becomes true
        // only when all three error strings are empty.
        onCodCodeContainerEnter(_MPU_codCode.value.text)
        onCodCodeTwoEnter(_codCodeTwo.value.text)
        onCodCodeThreeEnter(_codCodeThree.value.text)
        validated.value = _MPU_codCode.value.error.isEmpty() &&
            _codCodeTwo.value.error.isEmpty() &&
            _codCodeThree.value.error.isEmpty()
    }

    fun clear() {
        // Fresh states drop both text and errors, leaving each field empty.
        _codCodeThree.value = TextFieldState(
            clear = true
        )
        _codCodeTwo.value = TextFieldState(
            clear = true
        )
        _MPU_codCode.value = TextFieldState(
            clear = true
        )
    }

    /**
     * Declared after the methods, but it is initialised at construction, before validate can be
     * called.
     */
    var validated: MutableState<Boolean> = mutableStateOf(false)

    fun getItemType(itemtype: String): String {
        // Only the exact lowercase values "letter" and "parcel" are mapped to their labels. Any
        // other value, including differently cased ones, is returned unchanged.
        return if (itemtype == "letter") {
            "ချောစာ"
        } else if (itemtype == "parcel") {
            "ချောထုပ်"
        } else {
            itemtype
        }
    }

    fun getParcelDate(date: String): String {
        // Parses the full timestamp and keeps only the yyyy-MM-dd part. parse throws
        // ParseException when the start of the text does not match the pattern.
        val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US)
        val date1 = DATE_FORMAT.parse(date)
        val newDateStr1 = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date1)
        return newDateStr1
    }

    fun getParcelTime(date: String): String {
        // Keeps only the time of day in 24-hour form, so an input ending in "14:05:09" returns
        // "14:05:09".
        val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val date1 = DATE_FORMAT.parse(date)
        val newDateStr1 = SimpleDateFormat("HH:mm:ss", Locale.US).format(date1)
        return newDateStr1
    }

    fun getCheckBoxText(context: Context): String {
        // Requires a loaded response. The !! throws NullPointerException if this is called before
        // a Success state arrives. A null accept_branch shows "-" for both the branch name and the
        // postcode.
        return codState.value.response!!.let {
            ViewUtil(context).getString(
                context, "${
                    it.customer_name
                }ထံ မှ ကောက်ခံရရှိသော ${
                    TextUtils.toMMNumber(it.actual_amount.toInt())
                } ကျပ် ကို ${
                    it.label.accept_branch?.name_mm ?: "-"
                } (${
                    it.label.accept_branch?.postcode ?: "-"
                })  တဆင့် ${
                    it.label.source_name
                } သို့ ပြန်လည် ပေးပို့ပါသည်။"
            )
        }
    }

    fun CODClearance(id: Int, cod_Code: String) {
        // Follows the same pattern as getCodDetail, but uses the id passed in rather than the id
        // field.
        codUseCase.CODClearance(id, cod_Code).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _codClearanceState.value = CODClearanceState(response = result.data)
                }

                is Resource.Loading -> {
                    _codClearanceState.value = CODClearanceState(isLoading = true)
                }
                is Resource.Error -> {
                    _codClearanceState.value = CODClearanceState(appError = result.appError)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun removeError() {
        // copy keeps the loaded response and loading flag, so only the errors are cleared and the
        // screen keeps its data.
        _codState.value = _codState.value.copy(appError = null)
        _codClearanceState.value = _codClearanceState.value.copy(appError = null)
    }
}
