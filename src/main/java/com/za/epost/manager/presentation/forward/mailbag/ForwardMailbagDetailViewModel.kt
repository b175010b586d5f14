/*
 * Loads a forward mailbag record stored as JSON in shared preferences, derives display text from
 * it, and sends check-in and check-out requests for its tracking code. getForwardData must run
 * first, because the getters and both requests dereference searchData with !! and throw while it
 * is still null. Check-in and check-out write to the same observable state, and each emission of
 * the use-case flow replaces that state. So makeCheckOutState shows loading, success or error from
 * whichever request emitted last. Each request takes a Context only to show its success toast.
 */
package com.za.epost.manager.presentation.forward.mailbag

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.za.epost.manager.SharePreferenceHelper
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.forwardMailbagList.Data
import com.za.epost.manager.domain.use_case.ForwardMailbagListUseCase
import com.za.epost.manager.presentation.mailbag.inbound.ForwardMailbagCheckState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class ForwardMailbagDetailViewModel @Inject constructor(
    private val forwardMailbagListUseCase: ForwardMailbagListUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Stays null until getForwardData runs.
     */
    var searchData : Data? =null
    var status = ""

    init {
        Timber.tag("viewModel_ForwardMailbagDetailViewModel")
            .d("<----- Detail ForwardMailbag Detail ViewModel Init Success ----->")
        // When the PARAM_STATUS argument is absent, status keeps its initial value.
        savedStateHandle.get<String>("PARAM_STATUS")?.let { statusL ->
            Timber.d(statusL)
            status = statusL
        }

    }

    //Check Out ViewModel
    private val _makeCheckOutState = mutableStateOf(ForwardMailbagCheckState())
    val makeCheckOutState: State<ForwardMailbagCheckState> = _makeCheckOutState

    fun getForwardData(context: Context){
        val data = SharePreferenceHelper(context)
        val dataStr = data.getForwardMailbagData()
        val gson = Gson()
        // Gson maps the stored JSON onto Data, and malformed JSON makes fromJson throw.
        val obj: Data? = gson.fromJson(dataStr, Data::class.java)
        searchData = obj
    }

    fun getParcelDate(date:String):String{
        val parseFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // DateFormat.parse reads only as much text as the pattern needs, so a longer value keeps
        // just its leading date. Text that does not match the pattern throws ParseException.
        val date: Date? = parseFormat.parse(date)
        val newDate =  SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date?.let { date })
        return newDate
    }

    fun getParcelTime(date:String):String{
        // The pattern uses 24-hour "HH", so 09:15 and 21:15 stay apart.
        val parseFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:", Locale.US)
        val date: Date? = parseFormat.parse(date)
        // The output drops the date part and keeps hour, minute and the trailing colon.
        val newTime = SimpleDateFormat("HH:mm:", Locale.US).format(date?.let { date })
        return newTime
    }

    fun getServiceTypes(): String {
        // A tracking code that begins with EX or SE, such as EX123, gets the escaped Unicode
        // label. Any other code, such as RR1, gets VP/ PL/ Reg.
        return if(searchData!!.tracking_code!!.startsWith("EX") || searchData!!.tracking_code!!.startsWith("SE"))  "\u1021\u1019\u103c\u1014\u103a\u1001\u103b\u1031\u102c" else  "VP/ PL/ Reg"
    }

    fun getProductCount(): String {
        // Adds letter_count to parcel_count with + and returns the result as text. It throws
        // NullPointerException if searchData or either count is null.
        return (searchData!!.letter_count!! + searchData!!.parcel_count!!).toString()
    }


    fun makeCheckOut(context: Context){
        // The flow is collected in viewModelScope, so collection is cancelled when the ViewModel
        // is cleared.
        forwardMailbagListUseCase.makeCheckOut(
            searchData!!.tracking_code.toString()
        ).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    // Each emission builds a fresh state with only one field set, so success
                    // clears the loading flag and any earlier error.
                    _makeCheckOutState.value =
                        ForwardMailbagCheckState(
                            response = result.data
                        )
                    Toast.makeText(context, "CheckOut Successful", Toast.LENGTH_LONG).show()
                }
                is Resource.Loading -> {
                    _makeCheckOutState.value =
                        ForwardMailbagCheckState(
                            isLoading = true
                        )
                }
                is Resource.Error -> {
                    _makeCheckOutState.value =
                        ForwardMailbagCheckState(
                            appError = result.appError
                        )
                }
            }
        }.launchIn(viewModelScope)
    }

    fun makeCheckIn(context: Context){
        forwardMailbagListUseCase.makeCheckIn(
            searchData!!.tracking_code.toString()
        ).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    // Check-in writes to the same state holder as check-out, so both requests
                    // share one loading flag and one error.
                    _makeCheckOutState.value =
                        ForwardMailbagCheckState(
                            response = result.data
                        )
                    Toast.makeText(context, "CheckIn Successful", Toast.LENGTH_LONG).show()
                }
                is Resource.Loading -> {
                    _makeCheckOutState.value =
                        ForwardMailbagCheckState(
                            isLoading = true
                        )
                }
                is Resource.Error -> {
                    _makeCheckOutState.value =
                        ForwardMailbagCheckState(
                            appError = result.appError
                        )
                }
            }
        }.launchIn(viewModelScope)
    }


    fun removeError() {
        // copy keeps response and isLoading and clears only appError.
        _makeCheckOutState.value = makeCheckOutState.value.copy(appError = null)
    }
}
