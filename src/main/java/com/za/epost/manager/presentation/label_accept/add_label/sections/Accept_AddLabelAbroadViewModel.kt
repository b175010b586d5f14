/*
 * A Hilt ViewModel that holds the form state for creating an international label: sender,
 * receiver, parcel details and the service, label, instruction and priority choices, each exposed
 * to Compose as read-only State. On creation it reads the saved login data from DataStore and
 * starts loading the country list, and it resolves a chosen country name to an id with
 * getCountryId. Each onXxxEnter handler stores a field's text or a blank-field error, and
 * validate() re-runs all of them over the current values before setting validated. calculateFee()
 * and createInternationalLabel() both call validate() first and send a request model only when it
 * passes. createInternationalLabel() also reads the fee from an earlier successful calculateFee(),
 * then resets the form through clear() once the request succeeds.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

import android.util.Log

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.za.epost.manager.common.DataStoreUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.login.ResponseLogin
import com.za.epost.manager.domain.models.response.townshipList.TownshipList
import com.za.epost.manager.domain.models.response.townshipList.TownshipListItem
import com.za.epost.manager.domain.use_case.CalculateInternationalLabelUseCase
import com.za.epost.manager.domain.use_case.CountryListUseCase
import com.za.epost.manager.domain.use_case.CreateLabelEntryUseCase
import com.za.epost.manager.presentation.app_start.fetch_api.CountryState
import com.za.epost.manager.presentation.global.state.ListState
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.label_accept.add_label.CalculateInternationalLabelState
import com.za.epost.manager.presentation.label_accept.add_label.CreateLabelEntryState
import com.za.epost.manager.presentation.label_accept.add_label.arguments.CalculateInternationalLabelModel
import com.za.epost.manager.presentation.label_accept.add_label.arguments.InternationalLabelModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Holds the form state in Compose state objects and gets its use cases and DataStore through
 * constructor injection.
 */
@HiltViewModel
class Accept_AddLabelAbroadViewModel @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val countryListUseCase: CountryListUseCase,
    private val calculateFeeUseCase: CalculateInternationalLabelUseCase,
    private val useCase: CreateLabelEntryUseCase
) : ViewModel() {

    /**
     * Searched only by findTownship, which returns null while this is still null.
     */
    var townshipList: TownshipList? = null

    var selectedTitle = mutableStateOf("")
    var selectedCategory = mutableStateOf("")
    var selectedHandlingClass = mutableStateOf("")

    var code = mutableStateOf(false)

    var selectedSoucebranch = mutableStateOf("")
    var selectedSourceCountry = mutableStateOf("")

    /**
     * Holds the API value for the chosen service, "ems" or "ims". The user's choice reaches it
     * only through onServiceTypeEnter, and validate reads it to restore the dropdown selection.
     */
    var serviceType = mutableStateOf("ems")
    /**
     * API value for the chosen label type, "letter" or "parcel". When it is "parcel", validate
     * also checks the include-products field.
     */
    var labelType = mutableStateOf("letter")
    /**
     * API value for the instruction type, "treat" or "return_to_sender", set by
     * onInstructionTypeEnter and sent unchanged in the create request.
     */
    var instructionType = mutableStateOf("treat")
    /**
     * API value for the priority, "priority" or "non_priority", set by onPriorityTypeEnter.
     */
    var priorityType = mutableStateOf("priority")
    var selectedServicetype = mutableStateOf("")

    /**
     * Null until the coroutine started by getData finishes parsing the stored JSON. Code that
     * reads it before then gets null.
     */
    var loginData: ResponseLogin? = null

    /**
     * Option texts for the category field. createInternationalLabel compares the chosen text
     * against these exact strings to build category_type, so any change here must be matched
     * there.
     */
    var categoryList = mutableListOf(
        "Gift",
        "Document",
        "Commercial Sample",
        "Return Goods",
        "Other"
    )

    /**
     * Option texts for the handling-class field. createInternationalLabel maps each exact text to
     * a two-letter code, and any text it does not recognise becomes "sr".
     */
    var handlingClassList = mutableListOf(
        "FC Free of Changes",
        "IN Insured",
        "OR Ordinary",
        "PW POW/ Civilian Internee",
        "SR Service"
    )

    /**
     * English country names for the picker. getCountryList appends to it and never clears it, so
     * every Success emission adds its names after those already present.
     */
    val countryList = mutableStateListOf<String>()

    /**
     * Replaced as a whole on each emission from the country use case, so only one of loading, data
     * or error is set at a time.
     */
    private var _countryState = mutableStateOf(CountryState())
    val countryState: State<CountryState> = _countryState

    /**
     * Stays 0 until getCountryId finds a country whose English name matches, and keeps its last
     * match after that.
     */
    var countryId = mutableStateOf(0)

    /**
     * Result of the latest validate() call. It is set only at the end of validate, so calling a
     * single field handler does not update it.
     */
    var validated = mutableStateOf(false)

    /**
     * Changes only when label creation succeeds or when removeError clears its error.
     */
    private val _createLabelEntryState = mutableStateOf(CreateLabelEntryState())
    val createLabelEntryState: State<CreateLabelEntryState> = _createLabelEntryState

    /**
     * Kotlin runs initialisers in source order, so this block runs before the text-field states
     * declared below it exist. Anything started here may only touch properties declared above it.
     */
    init {

        getData()

        getCountryList()
    }

    // Sender
    // Name, PhoneNumber, Township, Address
    private val _senderNameState = mutableStateOf(TextFieldState())
    /**
     * The sender fields follow one pattern: the private mutable state is written by its onXxxEnter
     * handler, and the UI reads the public State view.
     */
    val senderNameState: State<TextFieldState> = _senderNameState
    private val _senderPhoneState = mutableStateOf(TextFieldState())
    val senderPhoneState: State<TextFieldState> = _senderPhoneState
    private val _senderTownshipState = mutableStateOf(TextFieldState())
    val senderTownshipState: State<TextFieldState> = _senderTownshipState

    // Receiver Info
    // Name, City, Forename, Email, Sub Entry, ZipCode, PostCode, Fax, Country, title, phone number
    private val _receiverNameState = mutableStateOf(TextFieldState())
    val receiverNameState: State<TextFieldState> = _receiverNameState

    private val _receiverCityState = mutableStateOf(TextFieldState())
    val receiverCityState: State<TextFieldState> = _receiverCityState

    private val _receiverForenameState = mutableStateOf(TextFieldState())
    val receiverForenameState: State<TextFieldState> = _receiverForenameState

    private val _receiverEmailState = mutableStateOf(TextFieldState())
    val receiverEmailState: State<TextFieldState> = _receiverEmailState

    private val _receiverSubEntryState = mutableStateOf(TextFieldState())
    val receiverSubEntryState: State<TextFieldState> = _receiverSubEntryState

    private val _receiverZipCodeState = mutableStateOf(TextFieldState())
    val receiverZipCodeState: State<TextFieldState> = _receiverZipCodeState

    private val _receiverPostCodeState = mutableStateOf(TextFieldState())
    val receiverPostCodeState: State<TextFieldState> = _receiverPostCodeState

    private val _receiverFaxState = mutableStateOf(TextFieldState())
    val receiverFaxState: State<TextFieldState> = _receiverFaxState

    private val _receiverItemValueState = mutableStateOf(TextFieldState())
    val receiverItemValueState: State<TextFieldState> = _receiverItemValueState

    private val _insuranceState = mutableStateOf(TextFieldState())
    val insuranceState: State<TextFieldState> = _insuranceState

    private val _receiverPhoneState = mutableStateOf(TextFieldState())
    val receiverPhoneState: State<TextFieldState> = _receiverPhoneState

    private val _receiverTitleState = mutableStateOf(TextFieldState())
    val receiverTitleState: State<TextFieldState> = _receiverTitleState

    private var _receiverAddressState = mutableStateOf(TextFieldState())
    var receiverAddressState: State<TextFieldState> = _receiverAddressState

    private var _identifierState = mutableStateOf(TextFieldState())
    var identifierState: State<TextFieldState> = _identifierState

    private var _weightState = mutableStateOf(TextFieldState())
    var weightState: State<TextFieldState> = _weightState

    private var _totalQuantityState = mutableStateOf(TextFieldState())
    var totalQuantityState: State<TextFieldState> = _totalQuantityState

    private var _includeProductsState = mutableStateOf(TextFieldState())
    var includeProductsState: State<TextFieldState> = _includeProductsState

    private val _receiverCountryState = mutableStateOf(TextFieldState())
    val receiverCountryState: State<TextFieldState> = _receiverCountryState

    /**
     * Extension functions declared inside the ViewModel can only be called where the ViewModel is
     * the receiver, so code outside must use a scope such as with(viewModel) to reach them.
     */
    fun TrackingType.toStringValue(): String {
        return when (this) {
            TrackingType.AUTO -> "auto"
            TrackingType.MANUAL -> "manual"
        }
    }

    /**
     * Maps the enum to the same lowercase strings that onServiceTypeEnter writes into serviceType.
     */
    fun ServiceType.toValue(): String {
        return when (this) {
            ServiceType.EMS -> "ems"
            ServiceType.IMS -> "ims"
        }
    }

    fun LabelType.toValue(): String {
        return when (this) {
            LabelType.LETTER -> "letter"
            LabelType.PARCEL -> "parcel"
        }
    }

    /**
     * Converts an instruction enum constant to its request string.
     */
    fun InstructionType.toValue(): String {
        return when (this) {
            InstructionType.TREAD -> "tread"
            InstructionType.RETURNTOSENDER -> "return_to_sender"
        }
    }

    // tracking type
    var trackingType =  mutableStateOf(TrackingType.AUTO)

    // Service Type
    private var _serviceState = mutableStateOf(ListState(listOf("EMS", "IMS")))
    /**
     * The dropdown texts "EMS" and "IMS" are also the exact strings onServiceTypeEnter and
     * validate compare against.
     */
    val serviceState: State<ListState> = _serviceState

    // Label Type
    private var _labelState = mutableStateOf(ListState(listOf("\u1001\u103b\u1031\u102c\u1005\u102c", "\u1001\u103b\u1031\u102c\u1011\u102f\u1015\u103a")))
    /**
     * Its two entries are the display texts that onLabelTypeEnter and validate compare against.
     * The first maps to "letter" and the second to "parcel", so a text changed here must be
     * changed in those methods too.
     */
    val labelState: State<ListState> = _labelState

    // Instruction Type
    private var _instructionState = mutableStateOf(ListState(listOf("Treat", "Return to Sender")))
    /**
     * Display texts for the instruction choice. onInstructionTypeEnter turns "Treat" into "treat"
     * and "Return to Sender" into "return_to_sender".
     */
    val instructionState: State<ListState> = _instructionState

    // Priority Type
    private var _priorityState = mutableStateOf(ListState(listOf("Priority", "Non Priority")))
    /**
     * Display texts for the priority choice. onPriorityTypeEnter turns them into "priority" or
     * "non_priority".
     */
    val priorityState: State<ListState> = _priorityState

    // Category
    private val _categoryState = mutableStateOf(TextFieldState())
    val categoryState: State<TextFieldState> = _categoryState

    // Handling Class
    private val _handlingClassState = mutableStateOf(TextFieldState())
    val handlingClassState: State<TextFieldState> = _handlingClassState

    private val _calculateInternationalFee = mutableStateOf(CalculateInternationalLabelState())
    /**
     * Holds the last fee result. createInternationalLabel reads totalPrice from it, so a
     * successful calculateFee must come before a create call.
     */
    val calculateInternationalFee: State<CalculateInternationalLabelState> = _calculateInternationalFee

    // Sender Function

    fun onSenderNameEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _senderNameState.value =
                TextFieldState(error = "\u1015\u1031\u1038\u1015\u102d\u102f\u1037\u101e\u1030\u1021\u1019\u100a\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
        } else {
            _senderNameState.value = TextFieldState(text = value)
        }
    }

    fun onSenderPhoneEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _senderPhoneState.value =
                TextFieldState(error = "\u1015\u1031\u1038\u1015\u102d\u102f\u1037\u101e\u1030\u1016\u102f\u1014\u103a\u1038\u1014\u1036\u1015\u102b\u1010\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
        } else {
            _senderPhoneState.value = TextFieldState(text = value)
        }
    }

    /**
     * Declared here rather than with the other sender fields. It is still initialised before any
     * handler or validate runs, because those are only called after construction.
     */
    private var _senderAddressState = mutableStateOf(TextFieldState())
    var senderAddressState: State<TextFieldState> = _senderAddressState
    /**
     * Treats blank input the same way as the handlers that also call trimIndent. Only trim() is
     * needed to catch whitespace-only input.
     */
    fun onSenderAddressEnter(value: String) {
        if (value.trim().isEmpty()) {
            _senderAddressState.value =
                TextFieldState(error = "\u1015\u1031\u1038\u1015\u102d\u102f\u1037\u101e\u1030 \u101c\u102d\u1015\u103a\u1005\u102c \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
        } else {
            _senderAddressState.value = TextFieldState(text = value)
        }
    }

    fun onSenderTownshipEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _senderTownshipState.value =
                TextFieldState(error = "\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a\u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u1031\u1038\u1015\u102b\u104b")
        } else {
            _senderTownshipState.value = TextFieldState(text = value)
        }
    }

    // Receiver Function

    fun onReceiverNameEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _receiverNameState.value =
                TextFieldState(error = "\u101c\u1000\u103a\u1001\u1036\u101e\u1030\u1021\u1019\u100a\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
        } else {
            _receiverNameState.value = TextFieldState(text = value)
        }
    }

    fun onReceiverCityEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _receiverCityState.value =
                TextFieldState(error = "\u101c\u1000\u103a\u1001\u1036\u101e\u1030  city \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
        } else {
            _receiverCityState.value = TextFieldState(text = value)
        }
    }

    fun onReceiverForeNameEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _receiverForenameState.value =
                TextFieldState(error = "\u101c\u1000\u103a\u1001\u1036\u101e\u1030 Forename \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
        } else {
            _receiverForenameState.value = TextFieldState(text = value)
        }
    }

    fun onReceiverEmailEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _receiverEmailState.value =
                TextFieldState(error = "\u101c\u1000\u103a\u1001\u1036\u101e\u1030 Email \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
        } else {
            _receiverEmailState.value = TextFieldState(text = value)
        }
    }

    fun onReceiverSubEntryEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _receiverSubEntryState.value =
                TextFieldState(error = "\u101c\u1000\u103a\u1001\u1036\u101e\u1030  Sub Entry \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
        } else {
            _receiverSubEntryState.value = TextFieldState(text = value)
        }
    }

    fun onReceiverZipCodeEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _receiverZipCodeState.value =
                TextFieldState(error = "\u101c\u1000\u103a\u1001\u1036\u101e\u1030  Zip Code \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
        } else {
            _receiverZipCodeState.value = TextFieldState(text = value)
        }
    }

    fun onReceiverPostCodeEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _receiverPostCodeState.value =
                TextFieldState(error = "\u101c\u1000\u103a\u1001\u1036\u101e\u1030  Post Code \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
        } else {
            _receiverPostCodeState.value = TextFieldState(text = value)
        }
    }

    fun onReceiverFaxEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _receiverFaxState.value =
                TextFieldState(error = "\u101c\u1000\u103a\u1001\u1036\u101e\u1030 FAX \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
        } else {
            _receiverFaxState.value = TextFieldState(text = value)
        }
    }

    fun onReceiverItemValueEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _receiverItemValueState.value =
                TextFieldState(error = "\u101c\u1000\u103a\u1001\u1036\u101e\u1030 \u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1010\u1014\u103a\u1016\u102d\u102f\u1038 \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
        } else {
            _receiverItemValueState.value = TextFieldState(text = value)
        }
    }

    /**
     * Updates only the insurance field. validate does not call it, so an empty insurance value
     * does not block validation.
     */
    fun onInsuranceEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _insuranceState.value =
                TextFieldState(error = "Insurance amount \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
        } else {
            _insuranceState.value = TextFieldState(text = value)
        }
    }

    fun onReceiverPhoneEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _receiverPhoneState.value =
                TextFieldState(error = "\u101c\u1000\u103a\u1001\u1036\u101e\u1030\u1016\u102f\u1014\u103a\u1038\u1014\u1036\u1015\u102b\u1010\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
        } else {
            _receiverPhoneState.value = TextFieldState(text = value)
        }
    }

    fun onReceiverTitleEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _receiverTitleState.value =
                TextFieldState(error = "Title \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1015\u102b")
        } else {
            _receiverTitleState.value = TextFieldState(text = value)
        }
    }

    /**
     * Uses trim() only, like onSenderAddressEnter. Whitespace-only input gives the error state.
     */
    fun onReceiverAddressEnter(value: String) {
        if (value.trim().isEmpty()) {
            _receiverAddressState.value =
                TextFieldState(error = "\u101c\u1000\u103a\u1001\u1036\u101e\u1030 \u101c\u102d\u1015\u103a\u1005\u102c \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
        } else {
            _receiverAddressState.value = TextFieldState(text = value)
        }
    }

    fun onIdentifierEnter(value: String) {
        if (value.trim().isEmpty()) {
            _identifierState.value =
                TextFieldState(error = "Identifier \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
        } else {
            _identifierState.value = TextFieldState(text = value)
        }
    }

    fun onWeightEnter(value: String) {
        if (value.trim().isEmpty()) {
            _weightState.value =
                TextFieldState(error = "Weight \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
        } else {
            _weightState.value = TextFieldState(text = value)
        }
    }

    /**
     * Checks only for blank text here. Whether the text is a whole number is checked later in
     * validate with toIntOrNull.
     */
    fun onTotalQuantityEnter(value: String) {
        if (value.trim().isEmpty()) {
            _totalQuantityState.value =
                TextFieldState(error = "Weight \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
        } else {
            _totalQuantityState.value = TextFieldState(text = value)
        }
    }

    fun onIncludeProductsEnter(value: String) {
        if (value.trim().isEmpty()) {
            _includeProductsState.value =
                TextFieldState(error = "\u1015\u102b\u101d\u1004\u103a\u101e\u1031\u102c \u1005\u102c/\u1015\u1005\u1039\u1005\u100a\u103a\u1038 \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
        } else {
            _includeProductsState.value = TextFieldState(text = value)
        }
    }

    /**
     * Holds the country name as typed or picked. Turning it into countryId is left to
     * getCountryId, which this handler does not call.
     */
    fun onReceiverCountryEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _receiverCountryState.value =
                TextFieldState(error = "Country \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1015\u102b")
        } else {
            _receiverCountryState.value = TextFieldState(text = value)
        }
    }

    /**
     * true selects MANUAL and false selects AUTO. For example, a switch turned on gives
     * TrackingType.MANUAL, and the request then carries tracking_type = true.
     */
    fun onTrackingTypeEnter(value: Boolean) {
        trackingType.value = if (value) 
            TrackingType.MANUAL 
        else TrackingType.AUTO
    }
    /**
     * Always records the selection in the dropdown state. serviceType changes only for the exact
     * texts "EMS" and "IMS", so any other value keeps the previous service type.
     */
    fun onServiceTypeEnter(value: String) {
        _serviceState.value = ListState(_serviceState.value.list, value)
        Timber.tag("service").d(value)
        if (value == "EMS") {
            serviceType.value = "ems"
        } else if (value == "IMS") {
            serviceType.value = "ims"
        }
    }

    /**
     * Compares against the two labelState entries. A match on the first sets "letter", a match on
     * the second sets "parcel", and any other text leaves labelType unchanged.
     */
    fun onLabelTypeEnter(value: String) {
        _labelState.value = ListState(_labelState.value.list, value)
        Timber.tag("label").d(value)
        if (value == "\u1001\u103b\u1031\u102c\u1005\u102c") {
            labelType.value = "letter"
        } else if (value == "\u1001\u103b\u1031\u102c\u1011\u102f\u1015\u103a") {
            labelType.value = "parcel"
        }
    }

    /**
     * Records the selection, then maps it. "Return to Sender" becomes "return_to_sender", and
     * unknown texts leave instructionType unchanged.
     */
    fun onInstructionTypeEnter(value: String) {
        _instructionState.value = ListState(_instructionState.value.list, value)
        Timber.tag("label").d(value)
        if (value == "Treat") {
            instructionType.value = "treat"
        } else if (value == "Return to Sender") {
            instructionType.value = "return_to_sender"
        }
    }

    /**
     * Maps "Non Priority" to "non_priority" and "Priority" to "priority". Other texts change only
     * the dropdown selection.
     */
    fun onPriorityTypeEnter(value: String) {
        _priorityState.value = ListState(_priorityState.value.list, value)
        Timber.tag("label").d(value)
        if (value == "Priority") {
            priorityType.value = "priority"
        } else if (value == "Non Priority") {
            priorityType.value = "non_priority"
        }
    }

    fun onCategoryEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _categoryState.value =
                TextFieldState(error = "Category \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1015\u102b")
        } else {
            _categoryState.value = TextFieldState(text = value)
        }
    }

    /**
     * Stores the handling-class text as shown. createInternationalLabel turns it into a code
     * later.
     */
    fun onHandlingClassEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _handlingClassState.value =
                TextFieldState(error = "Handling Class \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1015\u102b")
        } else {
            _handlingClassState.value = TextFieldState(text = value)
        }
    }

    /**
     * Reads the stored login JSON and parses it with Gson in a viewModelScope coroutine. The
     * method returns before loginData is set.
     */
    fun getData() {
        viewModelScope.launch {
            val value = DataStoreUtils.readString(dataStore, "PREF_LOGIN_DATA")
            val gson = Gson()
            loginData = gson.fromJson(value.toString(), ResponseLogin::class.java)
        }
    }

    /**
     * Collects the use-case flow in viewModelScope, so collection stops when the ViewModel is
     * cleared. Loading and Error replace the whole state, which drops any country list loaded
     * before.
     */
    fun getCountryList() {
        countryListUseCase.invoke().onEach {
            when (it) {
                is Resource.Success -> {
                    Log.d("country",it.data?.data.toString())
                    _countryState.value = CountryState(countryList = it.data)
                    _countryState.value.countryList?.data?.forEach { countryList ->
                        this.countryList.add(countryList.name_en)
                    }
                }
                is Resource.Error -> {
                    Log.d("country error --->",it.appError.toString())
                    _countryState.value =
                        CountryState(appError = it.appError)
                }
                is Resource.Loading -> {
                    _countryState.value = CountryState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Scans every loaded country, and the last one whose name_en equals value wins. If none match,
     * or countries are not loaded yet, countryId keeps its previous value, which is 0 at first.
     */
    fun getCountryId(value:String) {
        Log.d("countryListGetCountryId--->",countryList.toString() + ".")
        countryState.value.countryList?.data?.forEach { country ->
            if (country.name_en == value) {
                countryId.value = country.id
                Log.d("countryId--->",countryId.toString())
            }
        }
    }

    /**
     * Stops without sending anything when validation fails. Validation also puts error text on
     * every invalid field.
     */
    fun calculateFee() {
        validate()
        if (!validated.value) return

        // toFloat() requires weight text that parses as a number, which validate checks.
        val model = CalculateInternationalLabelModel(
            weight = _weightState.value.text.toFloat(),
            service_type = serviceType.value,
            item_type = labelType.value,
            accept_type = "walkin",
            services_fee = emptyList(),
            source_postcode = loginData?.user?.current_branch?.postcode.toString(),
            destination_postcode = if (serviceType.value == "ems") "111102" else "111803",
            destination_country = countryId.value,
            mobile = true)

        // Logs the built request model.
        Log.d("calculateInternational--->",model.toString())
        // Each emission replaces the fee state. A Success with null data leaves the previous state
        // in place, which can be a loading state.
        calculateFeeUseCase.invoke(model).onEach {
            when(it) {
                is Resource.Success -> {
                    Log.d("calculateInternationalSuccess--->",it.data.toString())
                    if (it.data != null) {
                        _calculateInternationalFee.value = CalculateInternationalLabelState(
                            calculateFee = it.data
                        )
                    }
                }
                is Resource.Error -> {
                    Log.d("calculateInternationalError--->",it.appError.toString())
                    _calculateInternationalFee.value = CalculateInternationalLabelState(
                        appError = it.appError
                    )
                }
                is Resource.Loading -> {
                    _calculateInternationalFee.value = CalculateInternationalLabelState(
                        isLoading = true
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Matches the sender township text against name_mm exactly, with no trimming or case folding.
     */
    private fun findTownship(name: String): TownshipListItem? {
        return townshipList?.find {
            it.name_mm == name
        }
    }

    /**
     * Re-runs every field handler on its current text, so all empty required fields show their
     * errors at once. Calling a handler on an error state that has text keeps it as an error.
     */
    fun validate() {
        onSenderNameEnter(_senderNameState.value.text)
        onSenderPhoneEnter(_senderPhoneState.value.text)
        onSenderTownshipEnter(_senderTownshipState.value.text)
        onSenderAddressEnter(senderAddressState.value.text)

        onReceiverTitleEnter(_receiverTitleState.value.text)
        onReceiverNameEnter(_receiverNameState.value.text)
        onReceiverForeNameEnter(_receiverForenameState.value.text)
        onReceiverCityEnter(_receiverCityState.value.text)
        onReceiverAddressEnter(receiverAddressState.value.text)
        onReceiverEmailEnter(_receiverEmailState.value.text)
        onReceiverCountryEnter(_receiverCountryState.value.text)
        onReceiverSubEntryEnter(_receiverSubEntryState.value.text)
        onReceiverZipCodeEnter(_receiverZipCodeState.value.text)
        onReceiverPostCodeEnter(_receiverPostCodeState.value.text)
        onReceiverPhoneEnter(_receiverPhoneState.value.text)
        onReceiverFaxEnter(_receiverFaxState.value.text)
        onReceiverItemValueEnter(_receiverItemValueState.value.text)
        onIdentifierEnter(identifierState.value.text)

        // Re-applies the current service and label choices so their dropdowns show the value that
        // will be sent.
        if(serviceType.value == "ems") {
            onServiceTypeEnter("EMS")
        } else if (serviceType.value == "ims") {
            onServiceTypeEnter("IMS")
        }

        if (labelType.value == "letter") {
            onLabelTypeEnter("\u1001\u103b\u1031\u102c\u1005\u102c")
        } else if (labelType.value == "parcel") {
            onLabelTypeEnter("\u1001\u103b\u1031\u102c\u1011\u102f\u1015\u103a")
        }

        // The priority dropdown is re-applied only when the instruction is "return_to_sender".
        if (instructionType.value == "treat") {
            onInstructionTypeEnter("Treat")
        } else if (instructionType.value == "return_to_sender") {
            onInstructionTypeEnter("Return to Sender")
            if (priorityType.value == "priority") {
                onPriorityTypeEnter("Priority")
            } else if (priorityType.value == "non_priority") {
                onPriorityTypeEnter("Non Priority")
            }
        }

        // The include-products field is checked only for parcels, and it is not part of the final
        // validated expression.
        if (labelType.value == "parcel") {
            onIncludeProductsEnter(includeProductsState.value.text)
        }

        // Category, weight, quantity and handling class are re-checked last, right before the
        // combined result below.
        onCategoryEnter(_categoryState.value.text)
        onWeightEnter(weightState.value.text)
        onTotalQuantityEnter(totalQuantityState.value.text)
        onHandlingClassEnter(_handlingClassState.value.text)

        // Every required text must be non-empty. Weight must parse as a Float and quantity as an
        // Int. For example, weight "1.5" with quantity "2" passes, but quantity "2.0" fails
        // because toIntOrNull returns null for it.
        validated.value = _senderNameState.value.text.isNotEmpty()
                && _senderPhoneState.value.text.isNotEmpty()
                && _senderTownshipState.value.text.isNotEmpty()
                && senderAddressState.value.text.isNotEmpty()
                && _receiverTitleState.value.text.isNotEmpty()
                && _receiverNameState.value.text.isNotEmpty()
                && _receiverForenameState.value.text.isNotEmpty()
                && _receiverCityState.value.text.isNotEmpty()
                && receiverAddressState.value.text.isNotEmpty()
                && _receiverEmailState.value.text.isNotEmpty()
                && _receiverCountryState.value.text.isNotEmpty()
                && _receiverSubEntryState.value.text.isNotEmpty()
                && _receiverZipCodeState.value.text.isNotEmpty()
                && _receiverPostCodeState.value.text.isNotEmpty()
                && _receiverPhoneState.value.text.isNotEmpty()
                && _receiverFaxState.value.text.isNotEmpty()
                && _receiverItemValueState.value.text.isNotEmpty()
                && _categoryState.value.text.isNotEmpty()
                && weightState.value.text.toFloatOrNull() != null
                && totalQuantityState.value.text.toIntOrNull() != null
                && _handlingClassState.value.text.isNotEmpty()
    }

    /**
     * Sends the create request only after a fresh validate() passes.
     */
    fun createInternationalLabel() {
        validate()
        Log.d("validated--->",validated.value.toString())
            if (validated.value) {
                // Gives null when townshipList is null or has no entry with that name.
                // source_township then becomes the text "null", because calling toString on a null
                // value returns "null".
                val townshipMMName = findTownship(_senderTownshipState.value.text)
                // Depends on an earlier successful calculateFee. If calculateFee?.totalPrice is
                // null, the !! throws a NullPointerException before any request is made.
                // class_handling maps the exact option text, for example "OR Ordinary" to "or",
                // and any other text to "sr". category_type maps "Commercial Sample" to
                // "commercial", and any unknown text to "other".
                val model = InternationalLabelModel(
                    source_name = _senderNameState.value.text,
                    source_phone = _senderPhoneState.value.text,
                    source_township = townshipMMName?.id.toString(),
                    source_address = senderAddressState.value.text,
                    service_type = serviceType.value,
                    type = labelType.value,
                    weight = weightState.value.text.toFloat(),
                    class_handling = (if (_handlingClassState.value.text == "FC Free of Changes") "fc" else if (_handlingClassState.value.text == "IN Insured") "in" else if (_handlingClassState.value.text == "OR Ordinary") "or" else if (_handlingClassState.value.text == "PW POW/ Civilian Internee") "pw" else "sr"),
                    lodging_date = "",
                    total_cost = _calculateInternationalFee.value.calculateFee?.totalPrice!!,
                    include_products = includeProductsState.value.text,
                    quantity = totalQuantityState.value.text.toInt(),
                    category_type = (if (_categoryState.value.text == "Gift") "gift" else if (_categoryState.value.text == "Document") "document" else if (_categoryState.value.text == "Commercial Sample") "commercial" else if (_categoryState.value.text == "Return Goods") "return_goods" else "other"),
                    instruction_type = instructionType.value,
                    priority_type = priorityType.value,
                    tracking_code = _identifierState.value.text,
                    tracking_type = trackingType.value == TrackingType.MANUAL,
                    destination_branch = "",
                    destination_name = receiverNameState.value.text,
                    destination_forename = receiverForenameState.value.text,
                    destination_address = receiverAddressState.value.text,
                    destination_email = receiverEmailState.value.text,
                    destination_country = receiverCountryState.value.text,
                    destination_country_id = countryId.value,
                    destination_sub_entity = receiverSubEntryState.value.text,
                    destination_zip_code = receiverZipCodeState.value.text,
                    destination_city = receiverCityState.value.text,
                    destination_phones = receiverPhoneState.value.text,
                    destination_fax = receiverFaxState.value.text,
                    destination_postcode = receiverPostCodeState.value.text,
                    value = receiverItemValueState.value.text
                )

                // Logs the full request model before it is sent.
                Log.d("Object ---> ",model.toString())
                // Collects in viewModelScope. Only Success changes createLabelEntryState, while
                // Error and Loading are only logged, so the UI sees no error state from this
                // request.
                useCase.createInternationalLabel(model).onEach {
                    when (it) {
                        is Resource.Success -> {
                            _createLabelEntryState.value =
                                CreateLabelEntryState(success = true)
                            // Resets the form only after success is published, so a failed request
                            // keeps everything the user entered.
                            clear()
                        }
                        is Resource.Error -> {
                            Log.d("createInternationalLabelError--->", it.appError.toString())
                        }
                        is Resource.Loading -> {
                            Log.d("createInternationalLabelLoading--->", "Loading")
                        }
                    }
                }.launchIn(viewModelScope)

            }
    }

    /**
     * Resets the text fields with clear = true and rebuilds the dropdown states without a
     * selection. The API strings in serviceType, labelType, instructionType and priorityType, plus
     * trackingType, countryId and loginData, keep their last values.
     */
    fun clear() {

        // Sender Data clear
        _senderNameState.value = TextFieldState(clear = true)
        _senderPhoneState.value = TextFieldState(clear = true)
        _senderTownshipState.value = TextFieldState(clear = true)
        _senderAddressState.value = TextFieldState(clear = true)

        // Receiver Info clear
        _receiverTitleState.value = TextFieldState(clear = true)
        _receiverNameState.value = TextFieldState(clear = true)
        _receiverForenameState.value = TextFieldState(clear = true)
        _receiverAddressState.value = TextFieldState(clear = true)
        _receiverEmailState.value = TextFieldState(clear = true)
        _receiverCountryState.value = TextFieldState(clear = true)
        _receiverSubEntryState.value = TextFieldState(clear = true)
        _receiverZipCodeState.value = TextFieldState(clear = true)
        _receiverPostCodeState.value = TextFieldState(clear = true)
        _receiverPhoneState.value = TextFieldState(clear = true)
        _receiverFaxState.value = TextFieldState(clear = true)
        _receiverItemValueState.value = TextFieldState(clear = true)
        _identifierState.value = TextFieldState(clear = true)

        // Rebuilt with the same option lists as at construction, so a later validate re-selects
        // the values still held in serviceType and labelType.
        _serviceState.value = ListState(listOf("EMS", "IMS"))
        _labelState.value = ListState(listOf("\u1001\u103b\u1031\u102c\u1005\u102c", "\u1001\u103b\u1031\u102c\u1011\u102f\u1015\u103a"))
        _instructionState.value = ListState(listOf("Treat", "Return to Sender"))
        _priorityState.value = ListState(listOf("Priority", "Non Priority"))

        _categoryState.value = TextFieldState(clear = true)
        _weightState.value = TextFieldState(clear = true)
        _totalQuantityState.value = TextFieldState(clear = true)
        _handlingClassState.value = TextFieldState(clear = true)
        _insuranceState.value = TextFieldState(clear = true)

        // Drops the last fee, so the next createInternationalLabel needs a new successful
        // calculateFee first.
        _calculateInternationalFee.value = CalculateInternationalLabelState(
            calculateFee = null
        )

        // Marks the reset form as not validated until validate() runs again.
        validated.value = false

    }

    /**
     * Uses copy so each state keeps its data and loading flags and loses only its error. Call it
     * after showing an error so the same error is not shown again.
     */
    fun removeError() {
        _calculateInternationalFee.value = _calculateInternationalFee.value.copy(
            appError = null
        )
        _createLabelEntryState.value = _createLabelEntryState.value.copy(
            appError = null
        )
        _countryState.value = _countryState.value.copy(
            appError = null
        )
    }

    /**
     *  Enums
     */
    enum class ServiceType {
        /**
         * Declared in the ViewModel but not used by the shown form logic, which works with the
         * strings "ems" and "ims" directly.
         */
        EMS,
        IMS
    }

    enum class LabelType {
        LETTER,
        PARCEL
    }

    enum class InstructionType {
        TREAD,
        RETURNTOSENDER
    }

    /**
     * The only enum here that holds form state, through trackingType. AUTO is the default.
     */
    enum class TrackingType {
        AUTO,
        MANUAL
    }

}
