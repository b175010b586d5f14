/*
 * Loads one parcel's search result by tracking code and turns it into display text for a detail
 * screen, where the operator can also confirm a typed weight and approve the label. Each server
 * call is a flow from SearchResultUseCase collected in viewModelScope; its Loading, Error and
 * Success results replace one of three Compose states. The tracking code comes from the saved
 * state when the view model is created. The getters and both server actions read the cached
 * searchData, so a search must succeed before the id-based calls can run. getTitle and getWeight_2
 * also write the color and weight states as a side effect.
 */
package com.za.epost.manager.presentation.label_accept.scan_label.sections

import android.content.Context
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.za.epost.manager.SharePreferenceHelper
import com.za.epost.manager.common.Resource
import com.za.epost.manager.common.TextUtils.toMMNumber
import com.za.epost.manager.domain.models.response.searchResponse.SearchDetailResponse
import com.za.epost.manager.domain.use_case.SearchResultUseCase
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.label_accept.scan_label.ChangeWeightState
import com.za.epost.manager.presentation.label_accept.scan_label.SearchState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Hilt supplies the saved state handle, which carries the navigation arguments, and the use case.
 */
@HiltViewModel
class SearchDetailViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val searchResultUseCase : SearchResultUseCase
): ViewModel() {
    /**
     * Holds the last successful search result. It stays null until a Success arrives, and an Error
     * or Loading never clears it.
     */
    var searchData: SearchDetailResponse? = null
    var trackingCode = ""
    /**
     * Starts gray; only getTitle replaces it.
     */
    var color = mutableStateOf(Color(0xFF757575))
    var cod_fee = mutableStateOf("")
    var cod_fee2 = mutableStateOf("")
    /**
     * Written by both getWeight_2 and onWeightEnter, so whichever runs last sets the shown weight.
     */
    var weight = mutableStateOf("")
    /**
     * Set to true only by a successful approveLabel, and nothing here resets it.
     */
    var isSuccess = mutableStateOf(false)
    private val _searchDetailState = mutableStateOf(SearchState())
    val searchDetailState: State<SearchState> = _searchDetailState
    /**
     * Holds the outcome of confirmWeightManual; removeError clears its error.
     */
    private val _searchResultState = mutableStateOf(ChangeWeightState())
    val searchResultState: State<ChangeWeightState> = _searchResultState

    /**
     * Holds the outcome of approveLabel; removeError clears its error and clearState clears its
     * result.
     */
    private val _approveLabelState = mutableStateOf(ChangeWeightState())
    val approveLabelState: State<ChangeWeightState> = _approveLabelState
    private val _weightState = mutableStateOf(TextFieldState())
    val weightState: State<TextFieldState> = _weightState


    init {
        Timber.tag("viewMode SearchDetailViewModel").d("<-----SearchDetailViewModel Init Success ----->")
        // When the "TRACKING_CODE" argument is absent, no search starts and trackingCode stays
        // empty.
        savedStateHandle.get<String>("TRACKING_CODE")?.let { trackingCode ->
            Timber.d(trackingCode.toString())

            this.trackingCode = trackingCode
            searchTrackingCode(trackingCode)
        }

    }

    /**
     * Each call starts a new collection in viewModelScope without cancelling earlier ones.
     */
    fun searchTrackingCode(trackingCode: String) {

        searchResultUseCase.invoke(trackingCode).onEach { result ->
            when (result) {
                is Resource.Error -> {
                    // Each result replaces the whole SearchState, so a later Loading or Error
                    // drops the shown result even though searchData keeps it.
                    _searchDetailState.value =
                        SearchState(appError = result.appError)
                }

                is Resource.Loading -> {
                    _searchDetailState.value =
                        SearchState(isLoading = true)

                }

                is Resource.Success -> {
                    val sData = result.data
                    _searchDetailState.value =
                        SearchState(
                            searchResult = result.data
                        )
                    searchData = sData
                    Log.e("Search Data",searchData.toString())
                }
            }

        }.launchIn(viewModelScope)
    }

    /**
     * Compares service_type against three values; anything else, including null, falls through to
     * "Register Service". For example, "vpl" returns "VPL Service" and turns color orange.
     */
    fun getTitle():String {
        if (searchData == null) return "-"
        if (searchData?.service_type == "express") {
            color.value = Color(0xFF2C7604)
            return "Express Service"
        }
        else if (searchData?.service_type == "vpp") {
            color.value = Color(0xFF1424BA)
            return "VPP Service"
        }
        else if (searchData?.service_type == "vpl") {
            color.value = Color(0xFFE37912)
            return "VPL Service"
        } else {
            color.value = Color(0xFFBCCC00)
            return "Register Service"}
    }
    /**
     * Needs both searchData and its services to be non-null.
     */
    fun getFlightState(): Boolean {
        return searchData!!.services!!.flight
    }
    /**
     * For "flat_rate", the rating type string itself is both returned and stored in weight. For
     * "weight_rate", the weight is formatted with toMMNumber only when its string form parses as a
     * Double; otherwise "invalid data" is returned and weight is left unchanged.
     */
    fun getWeight_2() = when {
        searchData?.rating_type == "flat_rate" -> {
            weight.value = searchData!!.rating_type
            searchData!!.rating_type
        }

        searchData?.rating_type == "weight_rate" -> {
            if (searchData!!.weight.toString().toDoubleOrNull() == null) {
                Timber.d("invalid weight")
                "invalid data"

            } else {
                weight.value = toMMNumber(searchData!!.weight)
                toMMNumber(searchData!!.weight)
            }
        }

        else -> "no data"
    }

    /**
     * An OPS service takes precedence over the creator check. International creators get an empty
     * string, and everyone else gets the formatted shipping fee followed by the currency word.
     */
    fun getDeliveryFee(): String {
        return if (searchData?.services?.ops == true)
            "OPS"
        else if (searchData?.creator_type == "international")
            ""
        else
            searchData?.services_fee?.shipping_fee?.let { toMMNumber(it) } + " ကျပ်"
    }

     /**
      * Uses the same branch order as getCashAmount, so the title and the amount always describe
      * the same case. A null claim_amount counts as 0.
      */
     fun getCashAmountTitle(): String {
        return if ((searchData?.claim_amount ?: 0) > 0) {
            "ကောက်ခံရမည့်ငွေပမာဏ"
        } else if (searchData?.purchase_type == "cfr") {
            "ပို့ဆောင်ခကောက်ခံရန်"
        } else {
            "ငွေကောက်ရန် မလိုပါ"
        }
    }

    fun getCashAmount():String {
        return if ((searchData?.claim_amount ?: 0) > 0) {
            toMMNumber(searchData!!.claim_amount) + " ကျပ်"
        } else if (searchData?.purchase_type == "cfr") {
            // This branch is reached only when claim_amount is 0 or less, so it shows that value
            // for a cfr purchase.
            toMMNumber(searchData!!.claim_amount) + " ကျပ်"
        }
        else "-"
    }

    /**
     * Returns only the clock part; for example, an input ending in "14:07:09" gives "14:07:09".
     */
    fun getParcelTime(date : String) : String {
        val input = date
        // HH is the 24-hour field. parse throws ParseException if the text does not start with
        // this pattern.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val outputFormat = SimpleDateFormat("HH:mm:ss", Locale.US)
        val date = inputFormat.parse(input)
        return outputFormat.format(date)
    }

    /**
     * Keeps only the year-month-day part of the parsed input.
     */
    fun getParcelDate(date : String) : String {
        val input = date
        val inputFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US)
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val date = inputFormat.parse(input)
        return outputFormat.format(date)
    }
    fun onWeightEnter(value: String) {
        _weightState.value = TextFieldState(text = "")
        when(value.trim().trimIndent().isEmpty()) {
            true -> {  _weightState.value =  TextFieldState(
                error = "ပစ္စည်းအလေးချိန် ထည့်သွင်းပါ"
            )}
            else -> {
                weight.value = toMMNumber(value.toDouble())
                _weightState.value = TextFieldState(text = value)
            }
        }
    }

    fun getRating() {}

    /**
     * Checks the typed weight and, when it is filled, sends it to the server as the confirmed
     * weight.
     */
    fun changeWeight(value: String) {
        onWeightEnter(value)
        // onWeightEnter has already replaced the state synchronously, so an empty error here means
        // the input was non-blank.
        if (_weightState.value.error.isEmpty()) {
            confirmWeightManual()
        }
    }

    fun confirmWeightManual() {
        // Sends the cached search id and the text stored by onWeightEnter, with the last argument
        // fixed to true.
        searchResultUseCase.confirmWeightManual(searchData!!.id,weightState.value.text, true).onEach { result ->
            when (result) {
                is Resource.Error -> {
                    _searchResultState.value =
                        ChangeWeightState(appError = result.appError)
                }

                is Resource.Loading -> {
                    _searchResultState.value =
                        ChangeWeightState(isLoading = true)

                }

                is Resource.Success -> {
                    val sData = result.data
                    _searchResultState.value =
                        ChangeWeightState(
                            searchResult = result.data
                        )
                }
            }

        }.launchIn(viewModelScope)
    }

    fun approveLabel() {
        // The id comes from searchData, so a search must have succeeded first.
        searchResultUseCase.approveLabel(searchData!!.id).onEach { result ->
            when (result) {
                is Resource.Error -> {
                    _approveLabelState.value =
                        ChangeWeightState(appError = result.appError)
                }

                is Resource.Loading -> {
                    _approveLabelState.value =
                        ChangeWeightState(isLoading = true)

                }

                is Resource.Success -> {
                    val sData = result.data
                    _approveLabelState.value =
                        ChangeWeightState(
                            searchResult = result.data
                        )
                    // Set only here, after the approve result has been stored.
                    isSuccess.value = true
                }
            }

        }.launchIn(viewModelScope)
    }

    fun removeError() {
        // Only the error fields are cleared; loading flags, results and searchDetailState are
        // kept.
        _searchResultState.value = _searchResultState.value.copy(appError = null)
        _approveLabelState.value = _approveLabelState.value.copy(appError = null)
    }

    fun getData(context : Context) {
        SharePreferenceHelper(context).getData()
    }

    fun clearState() {
        // Only the approve result is cleared; its error, its loading flag and isSuccess keep their
        // values.
        _approveLabelState.value = _approveLabelState.value.copy(searchResult = null)
    }



}
