/*
 * Backs a walk-in label acceptance form. It holds one Compose state per input, checks each input
 * when it changes, and looks up the receiver's branch by name in the normal or special branch
 * list. It then calls use cases to price the entry, check insurance and flights, and submit the
 * label. The login record read from DataStore supplies the source postcode and company id. Order
 * matters for submission: calculateEntry stores the fee in totalAmount, checkInsurance decides
 * whether insurance is sent, and configuration supplies the insurance type. createEntry then
 * bundles all field texts into one request and clears the form after a successful response.
 */
package com.za.epost.manager.presentation.label_accept.add_label

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.za.epost.manager.common.DataStoreUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.branchList.BranchList
import com.za.epost.manager.domain.models.response.branchList.BranchListItem
import com.za.epost.manager.domain.models.response.login.ResponseLogin
import com.za.epost.manager.domain.models.response.specialBranchList.SpecialBranchList
import com.za.epost.manager.domain.models.response.specialBranchList.SpecialBranchListItem
import com.za.epost.manager.domain.models.response.townshipList.TownshipList
import com.za.epost.manager.domain.models.response.townshipList.TownshipListItem
import com.za.epost.manager.domain.use_case.CalculateEntryFeeUseCase
import com.za.epost.manager.domain.use_case.CreateLabelEntryUseCase
import com.za.epost.manager.presentation.global.state.ListState
import com.za.epost.manager.presentation.global.state.TextFieldQrState
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.label_accept.add_label.arguments.AgentCreateModel
import com.za.epost.manager.presentation.label_accept.add_label.arguments.CalculateCostModel
import com.za.epost.manager.presentation.label_accept.add_label.arguments.Services
import com.za.epost.manager.presentation.label_accept.add_label.arguments.ServicesFee

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Injected by Hilt. The DataStore supplies the saved login JSON. The fee use case serves pricing,
 * configuration, insurance amount and flight checks. The create use case serves the insurance
 * check and the final submission.
 */
@HiltViewModel
class Accept_AddLabelViewModel @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val calculateEntryFeeUseCase: CalculateEntryFeeUseCase,
    private val createLabelEntryUseCase: CreateLabelEntryUseCase,
) : ViewModel() {

    /**
     * The branch, township and special-branch lists are read by the find helpers and by
     * getServiceType_2 but never assigned in this class, so the screen must set them before a
     * receiver branch or sender township is entered.
     */
    var branchList: BranchList? = null
    var townshipList: TownshipList? = null
    val branchInitialized = mutableStateOf(false)
    val townInitialized = mutableStateOf(false)
    /**
     * Filled asynchronously by getData. Every postcode and company id sent to the server is read
     * from here through safe calls.
     */
    var loginData: ResponseLogin? = null
    /**
     * The last normal branch whose name matched in getServiceType_2; when a later name matches
     * nothing, the earlier match stays.
     */
    var branch: BranchListItem? = null
    var specialBranch: SpecialBranchListItem? = null
    var specialBranchList: SpecialBranchList? = null
    val specialBranchInitialized = mutableStateOf(false)
    var validated = mutableStateOf(false)
    /**
     * The fee from the last successful calculateEntry, or 0 when the response had no data or after
     * clear(). createEntry sends it as both the cost and the total.
     */
    var totalAmount = mutableStateOf(0)
    /**
     * Lower-case value sent to the server. onServiceTypeEnter maps the displayed
     * "Register"/"Express" choice onto it.
     */
    var serviceType = mutableStateOf("register")
    /**
     * acceptBranchId comes from the login branch. deliveryBranchId is never written here;
     * createEntry uses it as the booking id for normal delivery, and both flight checks send it.
     */
    val acceptBranchId = mutableStateOf(0)
    val deliveryBranchId = mutableStateOf(0)
    var selectedSoucebranch = mutableStateOf("")
    var selectedDeliveryBranch = mutableStateOf("")
    var selectedServicetype = mutableStateOf("")
    var code = mutableStateOf(false)
    var reciver = mutableStateOf(false)


    private val _insuranceAmountState = mutableStateOf(InsuranceState())
    val insuranceAmountState: State<InsuranceState> = _insuranceAmountState

    private val _configurationState = mutableStateOf(CnofigrationState())
    val configurationState: State<CnofigrationState> = _configurationState

    /**
     * Property initializers and init blocks run in textual order, and the state these two calls
     * write (acceptBranchId, _configurationState) is declared above this block.
     */
    init {
        getData()
        configuration()
    }

    private val _checkInsuranceState = mutableStateOf(CheckInsuranceState())
    val checkInsuranceState: State<CheckInsuranceState> = _checkInsuranceState

    /**
     * The three toggles start as normal delivery, home receipt and letter; clear() restores all
     * three.
     */
    var deliveryType = mutableStateOf(DeliveryType.NORMAL)
    var receiveType = mutableStateOf(ReceiveType.HOME)
    var labelType = mutableStateOf(LabelType.LETTER)

    /**
     * Starts offering only Register. onDeliveryEnter and getServiceType_2 replace the whole
     * ListState, never mutate it.
     */
    private var _serviceState = mutableStateOf(ListState(listOf("Register")))
    val serviceState: State<ListState> = _serviceState


    /**
     * OPS and stamp share this one value, so the two options exclude each other, and switching
     * either off returns it to NONE.
     */
    var registerType = mutableStateOf(RegisterType.NONE)
    var checkStamp = mutableStateOf(false)
    var checkOps = mutableStateOf(false)
    var onpayAddress = mutableStateOf(false)
    /**
     * Sent as the channel in createEntry. Only switching pay-of-addressed on changes it, to "cfr";
     * switching it off leaves the value as it was.
     */
    var purchaseType = mutableStateOf("cash")
    var payofAddressed = mutableStateOf(false)

    var useSmartInvoice = mutableStateOf(false)
    private val _smartInvoiceState = mutableStateOf(TextFieldQrState())
    val smartInvoiceState: State<TextFieldQrState> = _smartInvoiceState

    var useEInvoice = mutableStateOf(false)
    private val _eInvoiceState = mutableStateOf(TextFieldQrState())
    val eInvoiceState: State<TextFieldQrState> = _eInvoiceState

    var hasAirline = mutableStateOf(false)
    var airlineFree = mutableStateOf(false)
    var hasParcelLocker = mutableStateOf(false)
    var useParcelLocker = mutableStateOf(false)

    /**
     * The user's own insurance choice. createEntry sends it only when the checkInsurance response
     * allows insurance on the route.
     */
    var insurance = mutableStateOf(true)


    private val _senderNameState = mutableStateOf(TextFieldState())
    val senderNameState: State<TextFieldState> = _senderNameState

    private val _senderPhoneState = mutableStateOf(TextFieldState())
    val senderPhoneState: State<TextFieldState> = _senderPhoneState

    private val _senderHomeNoState = mutableStateOf(TextFieldState())
    val senderHomeNoState: State<TextFieldState> = _senderHomeNoState

    private val _senderStreetState = mutableStateOf(TextFieldState())
    val senderStreetState: State<TextFieldState> = _senderStreetState

    private val _senderQuarterState = mutableStateOf(TextFieldState())
    val senderQuarterState: State<TextFieldState> = _senderQuarterState

    private val _senderTownshipState = mutableStateOf(TextFieldState())
    val senderTownshipState: State<TextFieldState> = _senderTownshipState

    private val _receiverNameState = mutableStateOf(TextFieldState())
    val receiverNameState: State<TextFieldState> = _receiverNameState

    private val _insuranceState = mutableStateOf(TextFieldState())
    val insuranceState: State<TextFieldState> = _insuranceState

    private val _receiverPhoneState = mutableStateOf(TextFieldState())
    val receiverPhoneState: State<TextFieldState> = _receiverPhoneState

    private val _receiverBranchState = mutableStateOf(TextFieldState())
    val receiverBranchState: State<TextFieldState> = _receiverBranchState

    private val _receiverHomeNoState = mutableStateOf(TextFieldState())
    val receiverHomeNoState: State<TextFieldState> = _receiverHomeNoState

    private val _receiverStreetState = mutableStateOf(TextFieldState())
    val receiverStreetState: State<TextFieldState> = _receiverStreetState

    private val _receiverQuarterState = mutableStateOf(TextFieldState())
    val receiverQuarterState: State<TextFieldState> = _receiverQuarterState

    private val _includeItemState = mutableStateOf(TextFieldState())
    val includeItemState: State<TextFieldState> = _includeItemState

    private val _weightState = mutableStateOf(TextFieldState())
    val weightState: State<TextFieldState> = _weightState


    private val _calculateEntryState = mutableStateOf(CalculateEntryState())
    val calculateEntryState: State<CalculateEntryState> = _calculateEntryState

    private val _checkFlightState = mutableStateOf(CheckFlight())
    val checkFlightState: State<CheckFlight> = _checkFlightState

    private val _createLabelEntryState = mutableStateOf(CreateLabelEntryState())
    val createLabelEntryState: State<CreateLabelEntryState> = _createLabelEntryState

    /**
     * Reads the stored login JSON, parses it with Gson, then takes the accept branch id from the
     * current branch, or 0 when that id is null.
     */
    fun getData() {
        viewModelScope.launch {
            loginData = Gson().fromJson(
                DataStoreUtils.readString(dataStore, "PREF_LOGIN_DATA").toString(),
                ResponseLogin::class.java
            )
            acceptBranchId.value = loginData!!.user!!.current_branch!!.id ?: 0
        }
    }

    /**
     * Normal delivery offers only Register, while special delivery also offers Express; both
     * preselect Register. The receiver branch is emptied because it is looked up in a different
     * list for each delivery type.
     */
    fun onDeliveryEnter(value: Boolean) {
        deliveryType.value = if (value) DeliveryType.SPECIAL else DeliveryType.NORMAL

        if (deliveryType.value == DeliveryType.NORMAL) {

            _serviceState.value = ListState(
                listOf("Register"), "Register"
            )

            _receiverBranchState.value = TextFieldState()

        } else {

            _serviceState.value = ListState(
                listOf("Register", "Express"), "Register"
            )


            _receiverBranchState.value = TextFieldState()

        }
    }


    fun onReceiveTypeEnter(value: Boolean) {
        receiveType.value = if (value) ReceiveType.OFFICE else ReceiveType.HOME
    }

    fun onLabelTypeEnter(value: Boolean) {
        labelType.value = if (value) LabelType.PARCEL else LabelType.LETTER
    }


    /**
     * Keeps the offered list and only changes the selection. Values other than "Register" or
     * "Express" leave serviceType as it was.
     */
    fun onServiceTypeEnter(value: String) {
        _serviceState.value = ListState(
            _serviceState.value.list, value
        )
        Timber.tag("service").d(value)

        if (value == "Register") {
            serviceType.value = "register"
        } else if (value == "Express") {
            serviceType.value = "express"

        }
    }

    /**
     * Switching OPS off also clears a stamp choice, because both live in registerType.
     */
    fun onRegisterOPSEnter(value: Boolean) {
        registerType.value = if (value) RegisterType.OPS else RegisterType.NONE
    }

    fun onRegisterStampEnter(value: Boolean) {
        registerType.value = if (value) RegisterType.STAMP else RegisterType.NONE
    }


    /**
     * Only the true case writes purchaseType, so the "cfr" channel persists after the box is
     * unticked.
     */
    fun onPayOfAddressdEnter(value: Boolean) {
        payofAddressed.value = value
        if (payofAddressed.value) {
            purchaseType.value = "cfr"
        }
    }


    /**
     * Only the flag changes. The invoice text is checked by validate() and read by createEntry
     * while the flag is on.
     */
    fun onUseSmartInvoiceEnter(value: Boolean) {
        Timber.tag("smart").d(smartInvoiceState.value.text)
        useSmartInvoice.value = value

    }

    /**
     * Blank input (after trim) stores only an error, dropping the text. Non-blank input stores the
     * untrimmed text with no error. hasQr is carried through either way.
     */
    fun onSmartInvoiceEnter(value: String, hasQr: Boolean = false) {

        if (value.trim().isEmpty()) {
            _smartInvoiceState.value = TextFieldQrState(error = "Smart Invoice ဖြည့်သွင်းပါ။", hasQr = hasQr)
        } else {
            _smartInvoiceState.value = TextFieldQrState(text = value, hasQr = hasQr)
        }
    }

    /**
     * Rebuilding the state keeps the text but drops the QR mark and any error.
     */
    fun smartInvoiceRemoveQr() {
        _smartInvoiceState.value = TextFieldQrState(text = smartInvoiceState.value.text, hasQr = false)
    }

    /**
     * Smart invoice takes precedence in createEntry, so this flag only matters while
     * useSmartInvoice is off.
     */
    fun onUseEInvoiceEnter(value: Boolean) {
        useEInvoice.value = value
    }

    fun onEInvoiceEnter(value: String, hasQr: Boolean = false) {
        if (value.trim().isEmpty()) {
            _eInvoiceState.value = TextFieldQrState(error = "E Invoice ဖြည့်သွင်းပါ။", hasQr = hasQr)
        } else {
            _eInvoiceState.value = TextFieldQrState(text = value, hasQr = hasQr)
        }
    }

    fun eInvoiceRemoveQr() {
        _eInvoiceState.value = TextFieldQrState(text = eInvoiceState.value.text, hasQr = false)
    }

    fun onAirlineFeeEnter(value: Boolean) {
        airlineFree.value = value
    }

    fun onUseParcelLockerEnter(value: Boolean) {
        useParcelLocker.value = value
    }

    fun onInnsuranceEnter(value: Boolean) {
        insurance.value = value
    }

    /**
     * Like each text setter below, this rebuilds the whole state: blank input leaves only an error
     * and no text, and other input clears any earlier error. validate() re-runs these setters on
     * the stored text.
     */
    fun onSenderNameEnter(value: String) {
        if (value.trim().isEmpty()) {
            _senderNameState.value = TextFieldState(error = "ပေးပို့သူအမည် ဖြည့်သွင်းပါ။")
        } else {
            _senderNameState.value = TextFieldState(text = value)
        }
    }

    fun onSenderPhoneEnter(value: String) {
        if (value.trim().isEmpty()) {
            _senderPhoneState.value = TextFieldState(error = "ပေးပို့သူဖုန်းနံပါတ် ဖြည့်သွင်းပါ။")
        } else {
            _senderPhoneState.value = TextFieldState(text = value)
        }
    }

    fun onSenderHomeNoEnter(value: String) {
        if (value.trim().isEmpty()) {
            _senderHomeNoState.value = TextFieldState(error = "ပေးပို့သူအိမ်အမှတ် ဖြည့်သွင်းပါ။")
        } else {
            _senderHomeNoState.value = TextFieldState(text = value)
        }
    }

    fun onSenderStreetEnter(value: String) {
        if (value.trim().isEmpty()) {
            _senderStreetState.value = TextFieldState(error = "ပေးပို့သူလမ်း ဖြည့်သွင်းပါ။")
        } else {
            _senderStreetState.value = TextFieldState(text = value)
        }
    }

    fun onSenderQuarterEnter(value: String) {
        if (value.trim().isEmpty()) {
            _senderQuarterState.value = TextFieldState(error = "\u1015\u1031\u1038\u1015\u102d\u102f\u1037\u101e\u1030\u101b\u1000\u103a\u1000\u103d\u1000\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
        } else {
            _senderQuarterState.value = TextFieldState(text = value)
        }

    }

    fun onSenderTownshipEnter(value: String) {
        if (value.trim().isEmpty()) {
            _senderTownshipState.value = TextFieldState(error = "မြို့နယ်ဖြည့်သွင်းပေးပါ။")
        } else {
            _senderTownshipState.value = TextFieldState(text = value)
        }

    }


    fun onReceiverNameEnter(value: String) {
        if (value.trim().isEmpty()) {
            _receiverNameState.value = TextFieldState(error = "လက်ခံသူအမည် ဖြည့်သွင်းပါ။")
        } else {
            _receiverNameState.value = TextFieldState(text = value)
        }

    }

    fun onInsuranceEnter(value: String) {
        if (value.trim().isEmpty()) {
            _insuranceState.value = TextFieldState(error = "Insurance amount ဖြည့်သွင်းပါ။")
        } else {
            _insuranceState.value = TextFieldState(text = value)
        }

    }

    fun onReceiverPhoneEnter(value: String) {
        if (value.trim().isEmpty()) {
            _receiverPhoneState.value = TextFieldState(error = "လက်ခံသူဖုန်းနံပါတ် ဖြည့်သွင်းပါ။")
        } else {
            _receiverPhoneState.value = TextFieldState(text = value)
        }
    }


    /**
     * ariBackup and lockerBackup carry the user's earlier airline and locker choices. When
     * validate() re-runs this setter, those flags are re-applied instead of reset.
     */
    fun onReceiverBranchEnter(
        value: String,
        ariBackup: Boolean = false,
        lockerBackup: Boolean = false
    ) {
        if (value.trim().isEmpty()) {
            _receiverBranchState.value = TextFieldState(error = "မြို့နယ်ဖြည့်သွင်းပေးပါ။")
        } else {
            _receiverBranchState.value = TextFieldState(text = value)


            // Airline and locker support are recomputed only for normal delivery with Register
            // selected; in other cases the earlier flags stay.
            if (deliveryType.value == DeliveryType.NORMAL && _serviceState.value.selectedItem == "Register") {
                val branch = findBranch(_receiverBranchState.value.text)

                hasAirline.value = branch?.flight ?: false

                // The stored choice is restored only when the branch supports flights; otherwise
                // airlineFree keeps its current value while hasAirline turns false.
                if (hasAirline.value) {
                    airlineFree.value = ariBackup
                }

                hasParcelLocker.value = branch!!.locker_support ?: false

                if (hasParcelLocker.value) {
                    useParcelLocker.value = lockerBackup
                }
            }

            // Rebuilds the offered services for the new branch. The rebuilt list carries no
            // selection argument, which is why validate() selects the service again afterwards.
            getServiceType_2()
        }
    }

    fun onReceiverHomeNoEnter(value: String) {
        if (value.trim().isEmpty()) {
            _receiverHomeNoState.value = TextFieldState(error = "လက်ခံသူအိမ်အမှတ် ဖြည့်သွင်းပါ။")
        } else {
            _receiverHomeNoState.value = TextFieldState(text = value)
        }
    }

    fun onReceiverStreetEnter(value: String) {
        if (value.trim().isEmpty()) {
            _receiverStreetState.value = TextFieldState(error = "လက်ခံသူလမ်း ဖြည့်သွင်းပါ။")
        } else {
            _receiverStreetState.value = TextFieldState(text = value)
        }
    }

    fun onReceiverQuarterEnter(value: String) {
        if (value.trim().isEmpty()) {
            _receiverQuarterState.value = TextFieldState(error = "\u101c\u1000\u103a\u1001\u1036\u101e\u1030\u101b\u1000\u103a\u1000\u103d\u1000\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
        } else {
            _receiverQuarterState.value = TextFieldState(text = value)
        }
    }

    fun onIncludeItemEnter(value: String) {
        if (value.trim().isEmpty()) {
            _includeItemState.value = TextFieldState(error = "စာ/ပစ္စည်း ဖြည့်သွင်းပါ။")
        } else {
            _includeItemState.value = TextFieldState(text = value)
        }
    }

    /**
     * The weight is typed in kilograms and compared in grams. Express allows up to 30001 g, a
     * Register letter up to 2001 g, and a Register parcel up to 10001 g. Example: "2.5" becomes
     * 2500 g, which is an error for a letter but accepted for a parcel. Text that does not parse
     * keeps the text and shows an error. With no recognised selection there is no limit.
     */
    fun onWeightEnter(value: String) {
        if (value.trim().isEmpty()) {
            _weightState.value = TextFieldState(error = "အလေးချိန် ဖြည့်သွင်းပါ။")
        } else if (value.toDoubleOrNull() == null) {
            _weightState.value = TextFieldState(text = value, error = "အလေးချိန် ဖြည့်သွင်းပါ။")
        } else {


            if (_serviceState.value.selectedItem == "Express") {
                if (value.toDouble() * 1000 > 30001) {
                    _weightState.value = TextFieldState(text = value, "Not Allow more than 30kg")
                } else {
                    _weightState.value = TextFieldState(text = value)
                }
            } else if (_serviceState.value.selectedItem == "Register") {
                val weight = value.toDouble() * 1000
                if (labelType.value == LabelType.LETTER) {
                    if (weight > 2001) {
                        _weightState.value = TextFieldState(text = value, "Not Allow more than 2kg")

                    } else {
                        _weightState.value = TextFieldState(text = value)

                    }
                } else if (labelType.value == LabelType.PARCEL) {
                    if (weight > 10001) {
                        _weightState.value = TextFieldState(text = value, "Not Allow more than 10kg")
                    } else {
                        _weightState.value = TextFieldState(text = value)
                    }
                }
            } else {
                _weightState.value = TextFieldState(text = value)
            }

        }
    }

    /**
     * Scans the whole list, so when two branches share a name the last one wins. A normal branch
     * offers Express only when its express flag is true; special delivery always offers both
     * services.
     */
    fun getServiceType_2() {
        if (deliveryType.value == DeliveryType.NORMAL) {
            branchList!!.forEach { it: BranchListItem ->
                if (it.name_mm == _receiverBranchState.value.text) {
                    branch = it
                }
            }
            if (branch!!.express == true) {
                _serviceState.value = ListState(
                    listOf("Register", "Express")
                )
            } else {
                _serviceState.value = ListState(
                    listOf("Register")
                )
            }

        } else if (deliveryType.value == DeliveryType.SPECIAL) {
            specialBranchList!!.forEach { it: SpecialBranchListItem ->
                if (it.name_mm == _receiverBranchState.value.text) {
                    specialBranch = it
                }
            }

            _serviceState.value = ListState(
                listOf(
                    "Register",
                    "Express"
                )
            )
        }
    }

    /**
     * Each finder returns the first item whose name_mm equals the text, or null when the list is
     * unset or nothing matches.
     */
    private fun findBranch(name: String): BranchListItem? {
        val find = branchList?.find { it.name_mm == name }
        return find
    }

    private fun findTownship(name: String): TownshipListItem? {
        val find = townshipList?.find { it.name_mm == name }
        return find
    }

    private fun findSpecialBranch(name: String): SpecialBranchListItem? {
        val find = specialBranchList?.find { it.name_mm == name }
        return find
    }


    /**
     * Re-runs each setter on the current text, so fields the user never touched also show their
     * errors. validated ends up true only when none of the errors named in the final expression is
     * set.
     */
    fun validate() {
        onSenderNameEnter(_senderNameState.value.text)
        onSenderPhoneEnter(_senderPhoneState.value.text)
        onSenderTownshipEnter(_senderTownshipState.value.text)
        onSenderHomeNoEnter(_senderHomeNoState.value.text)
        onSenderStreetEnter(_senderStreetState.value.text)
        onSenderQuarterEnter(_senderQuarterState.value.text)
        onReceiverNameEnter(_receiverNameState.value.text)
        onReceiverPhoneEnter(_receiverPhoneState.value.text)
        // Passing the current airline and locker choices back in keeps them from being reset by
        // the branch lookup.
        onReceiverBranchEnter(_receiverBranchState.value.text, airlineFree.value, useParcelLocker.value)
        onWeightEnter(_weightState.value.text)

        onInsuranceEnter(_insuranceState.value.text)

        // The branch setter above rebuilt the service list without a selection, so the stored
        // serviceType is selected again here.
        if (serviceType.value == "register") {
            onServiceTypeEnter("Register")
        } else if (serviceType.value == "express") {
            onServiceTypeEnter("Express")
        }

        var valid = true

        // The receiver's home number, street and quarter are required only for home receipt;
        // office receipt skips them and leaves valid true.
        if (receiveType.value == ReceiveType.HOME) {
            onReceiverHomeNoEnter(_receiverHomeNoState.value.text)
            onReceiverStreetEnter(_receiverStreetState.value.text)
            onReceiverQuarterEnter(_receiverQuarterState.value.text)
            valid = _receiverHomeNoState.value.error.isEmpty() &&
                    _receiverStreetState.value.error.isEmpty() &&
                    _receiverQuarterState.value.error.isEmpty()
        }

        onIncludeItemEnter(_includeItemState.value.text)


        // Invoice numbers are checked only while their option is on.
        if (useSmartInvoice.value) {
            onSmartInvoiceEnter(_smartInvoiceState.value.text)
        }

        if (useEInvoice.value) {
            onEInvoiceEnter(_eInvoiceState.value.text)
        }




        // One combined check: any listed field error, or a failed home-address check under home
        // receipt, makes the form invalid.
        validated.value = !(_senderNameState.value.error.isNotEmpty() || _senderTownshipState.value.error.isNotEmpty() || _senderHomeNoState.value.error.isNotEmpty() || _senderStreetState.value.error.isNotEmpty() || _senderQuarterState.value.error.isNotEmpty() || _receiverNameState.value.error.isNotEmpty() || _receiverPhoneState.value.error.isNotEmpty() || _receiverBranchState.value.error.isNotEmpty() || (receiveType.value == ReceiveType.HOME && !valid) || _includeItemState.value.error.isNotEmpty() || _weightState.value.error.isNotEmpty())
    }

    /**
     * Resets the form to its starting values. createLabelEntry calls this after a successful
     * submission.
     */
    fun clear() {
        deliveryType.value = DeliveryType.NORMAL
        _senderNameState.value = TextFieldState(clear = true)
        _senderPhoneState.value = TextFieldState(clear = true)
        _senderTownshipState.value = TextFieldState(clear = true)
        _senderHomeNoState.value = TextFieldState(clear = true)
        _senderStreetState.value = TextFieldState(clear = true)
        _senderQuarterState.value = TextFieldState(clear = true)
        _receiverNameState.value = TextFieldState(clear = true)
        _receiverPhoneState.value = TextFieldState(clear = true)
        _receiverBranchState.value = TextFieldState(clear = true)
        _receiverHomeNoState.value = TextFieldState(clear = true)
        _receiverStreetState.value = TextFieldState(clear = true)
        _receiverQuarterState.value = TextFieldState(clear = true)
        _includeItemState.value = TextFieldState(clear = true)
        _weightState.value = TextFieldState(clear = true)
        _eInvoiceState.value = TextFieldQrState(clear = true)
        receiveType.value = ReceiveType.HOME
        // Back to offering only Register, with an empty selection.
        _serviceState.value = ListState(listOf("Register"), "")
        registerType.value = RegisterType.NONE
        useEInvoice.value = false
        _eInvoiceState.value = TextFieldQrState(clear = true)
        useSmartInvoice.value = false
        _smartInvoiceState.value = TextFieldQrState(clear = true)
        labelType.value = LabelType.LETTER

        code.value = false

        // Dropping the response (while keeping the other fields) means the next entry is sent
        // uninsured until checkInsurance runs again.
        _checkInsuranceState.value = _checkInsuranceState.value.copy(respone = null)

        totalAmount.value = 0

        insurance.value = true

        _insuranceAmountState.value = _insuranceAmountState.value.copy(response = null)
    }

    /**
     * Prices the entry only after a full validation pass. The weight text can then be converted
     * with toFloat, because a weight that fails to parse leaves an error and blocks validation.
     */
    fun calculateEntry() {
        validate()
        if (validated.value) {

            val formDistrict: String?
            val toDistrict: String?

            formDistrict = loginData?.user?.current_branch?.postcode

            // The destination postcode comes from whichever branch list matches the current
            // delivery type.
            if (deliveryType.value == DeliveryType.NORMAL) {
                val branch = findBranch(_receiverBranchState.value.text)
                toDistrict = branch?.postcode

            } else {
                val branch = findSpecialBranch(_receiverBranchState.value.text)
                toDistrict = branch?.postcode
            }

            // Pricing always sends a services fee of all zeros, serialised to JSON.
            val servicesFee = ServicesFee(0, 0, 0, 0)
            val servicesFeeModel = Gson().toJson(servicesFee)
            calculateEntryFee(
                CalculateCostModel(
                    service_type = serviceType.value,
                    weight = _weightState.value.text.toFloat(),
                    source_postcode = formDistrict.toString(),
                    destination_postcode = toDistrict.toString(),
                    item_type = labelType.value.toStringValue(),
                    accept_type = "walkin",
                    services_fee = servicesFeeModel,
                    free_flight_fee = airlineFree.value,
                    pickupls = useParcelLocker.value
                )
            )
        }
    }

    /**
     * Folds each Resource emission into a fresh CalculateEntryState. On success the fee also
     * becomes totalAmount, or 0 when the data is null.
     */
    private fun calculateEntryFee(calculateCostModel: CalculateCostModel) {
        calculateEntryFeeUseCase(calculateCostModel)
            .onEach { result ->
                when (result) {
                    is Resource.Success -> {
                        _calculateEntryState.value =
                            CalculateEntryState(fee = result.data)

                        totalAmount.value = result.data ?: 0


                    }
                    is Resource.Error -> {
                        _calculateEntryState.value =
                            CalculateEntryState(appError = result.appError)

                    }
                    is Resource.Loading -> {
                        _calculateEntryState.value =
                            CalculateEntryState(isLoading = true)
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Started once from init. The response's insurance type is read later by insuranceAmount and
     * createEntry.
     */
    fun configuration() {
        calculateEntryFeeUseCase.configuration().onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _configurationState.value = CnofigrationState(response = result.data)
                }
                is Resource.Error -> {
                    _configurationState.value = CnofigrationState(appError = result.appError)
                }
                is Resource.Loading -> {
                    _configurationState.value = CnofigrationState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The insurance type stays empty until configuration() has returned. When insuranceState text
     * is not an integer, the field shows an error and no request is sent.
     */
    fun insuranceAmount() {
        var value = ""
        if (configurationState.value.response != null) {
            value = configurationState.value.response!!.insurance.type
        }
        // The first model sends the flag true together with the configured insurance type, or an
        // empty type while the configuration has not yet arrived.
        val servicesModel = ServicesModel(
            true,
            value
        )
        val insuranceValue = insuranceState.value.text.trim().toIntOrNull() ?: run {
            _insuranceState.value = TextFieldState(text = insuranceState.value.text, error = "Insurance amount ဖြည့်သွင်းပါ။")
            return
        }
        // Example: an insurance text of " 50000 " is trimmed, parsed to 50000, and wrapped as the
        // services fee body.
        val servicesModel2 = ServicesFeeModel(
            insuranceValue
        )
        // Like the other request builders, this takes the source postcode from the login branch
        // and the destination postcode from the branch list for the current delivery type.
        val formDistrict: String?
        val toDistrict = if (deliveryType.value == DeliveryType.SPECIAL) {
            val branch = findSpecialBranch(_receiverBranchState.value.text)
            branch?.postcode
        } else {
            val branch = findBranch(_receiverBranchState.value.text)
            branch?.postcode
        }

        formDistrict = loginData?.user?.current_branch?.postcode
        calculateEntryFeeUseCase.insuranceAmount(
            Gson().toJson(servicesModel),
            Gson().toJson(servicesModel2),
            formDistrict.toString(),
            toDistrict.toString()
        ).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _insuranceAmountState.value =
                        InsuranceState(response = result.data)
                }
                is Resource.Error -> {
                    _insuranceAmountState.value =
                        InsuranceState(appError = result.appError)
                }
                is Resource.Loading -> {
                    _insuranceAmountState.value =
                        InsuranceState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The response's data flag decides whether createEntry sends insurance at all. The third
     * argument is "cfr" when onpayAddress is set, otherwise empty.
     */
    fun checkInsurance() {
        var toDistrict: String? = ""
        val formDistrict: String? = loginData?.user?.current_branch?.postcode

        toDistrict = if (deliveryType.value == DeliveryType.SPECIAL) {
            val branch = findSpecialBranch(_receiverBranchState.value.text)
            branch?.postcode
        } else {
            val branch = findBranch(_receiverBranchState.value.text)
            branch?.postcode
        }


        createLabelEntryUseCase.checkInsurance(
            formDistrict.toString(), toDistrict.toString(), if (onpayAddress.value) {
                "cfr"
            } else {
                ""
            }
        ).onEach { result ->
            when (result) {
                is Resource.Success -> {


                    _checkInsuranceState.value = CheckInsuranceState(respone = result.data)
                }
                is Resource.Error -> {
                    _checkInsuranceState.value = CheckInsuranceState(appError = result.appError)
                }
                is Resource.Loading -> {
                    _checkInsuranceState.value = CheckInsuranceState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * A success carrying null data leaves the flight state untouched; errors and loading replace
     * it.
     */
    fun checkFlight() {
        calculateEntryFeeUseCase.checkFlight(
            acceptBranchId = acceptBranchId.value,
            deliveryBranchId = deliveryBranchId.value
        ).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    if (result.data != null) {
                        _checkFlightState.value = CheckFlight(respone = result.data)
                    }
                }
                is Resource.Error -> {
                    _checkFlightState.value = CheckFlight(appError = result.appError)
                }
                is Resource.Loading -> {
                    _checkFlightState.value = CheckFlight(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Same handling as checkFlight, but this calls the special-delivery variant of the use case.
     */
    fun checkFlightForSpecial() {
        calculateEntryFeeUseCase.checkFlightForSpecial(
            acceptBranchId = acceptBranchId.value,
            deliveryBranchId = deliveryBranchId.value
        ).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    if (result.data != null) {
                        _checkFlightState.value = CheckFlight(respone = result.data)
                    }
                }
                is Resource.Error -> {
                    _checkFlightState.value = CheckFlight(appError = result.appError)
                }
                is Resource.Loading -> {
                    _checkFlightState.value = CheckFlight(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Without a checkInsurance() response, the entry is sent as uninsured. Without a
     * configuration() response, the insurance type stays empty.
     */
    fun createEntry() {
        validate()

        if (validated.value) {
            val formDistrict: String?
            val ameId: Int
            val arrivalBranchId: Int
            val isService: Boolean
            val bookingId: Int
            val toDistrict: String
            var insuranceType = ""

            formDistrict = loginData?.user?.current_branch?.postcode
            ameId = loginData?.user?.company?.id ?: 0
            isService = receiveType.value == ReceiveType.OFFICE
            val airlineFree = airlineFree.value
            val isLocker = useParcelLocker.value

            // Special delivery sends the destination postcode and the arrival branch from the
            // login branch pivot, with booking id 0. Normal delivery sends an empty postcode,
            // arrival 0, and deliveryBranchId as the booking id.
            if (deliveryType.value == DeliveryType.SPECIAL) {
                val branch = findSpecialBranch(_receiverBranchState.value.text)
                toDistrict = branch?.postcode ?: ""
                arrivalBranchId = loginData?.user?.current_branch?.pivot?.branch_id ?: 0
                bookingId = 0
            } else {
                toDistrict = ""
                arrivalBranchId = 0
                bookingId = deliveryBranchId.value
            }


            val channel = purchaseType.value

            val mailClass = labelType.value.toStringValue()

            val type = serviceType.value

            val content = _includeItemState.value.text

            // When both invoice options are on, the smart invoice number wins; when neither is on,
            // the flag stays false and the number stays empty.
            val eInvoiceEnable = false
            val eInvoice = mutableStateOf(eInvoiceEnable)
            var eNo = ""

            if (useSmartInvoice.value) {
                eInvoice.value = useSmartInvoice.value
                eNo = _smartInvoiceState.value.text
            } else if (useEInvoice.value) {
                eInvoice.value = useEInvoice.value
                eNo = _eInvoiceState.value.text

            }


            val weight = _weightState.value.text

            // The services image list always holds a single empty string.
            val image = arrayListOf<String>("")

            val costC = totalAmount.value

            val isOps = registerType.value == RegisterType.OPS
            val isStamp = registerType.value == RegisterType.STAMP

            // insurance is only requested when the route supports it
            val insured = if (_checkInsuranceState.value.respone?.data == true) {
                insurance.value
            } else {
                false
            }
            // The insurance type is attached under the same route check as the insured flag, so an
            // unsupported route sends an empty type.
            if (_checkInsuranceState.value.respone?.data == true) {
                insuranceType = configurationState.value.response?.insurance?.type ?: ""
            }

            // Positional arguments: two false flags, the images, then non-OPS, OPS, stamp, insured
            // and the type. The first two parameters of Services are not shown, so keep this
            // order.
            val services = Services(false, false, image, !isOps, isOps, isStamp, insured, insuranceType)

            val serviceModel = Gson().toJson(services)

            // The declared amount is sent only when the user kept insurance on, the route allows
            // it and text was entered. Text that does not parse as an Int marks the insurance
            // field with an error and stops the entry.
            val acceptAmount =
                if (insurance.value && _checkInsuranceState.value.respone?.data == true && insuranceState.value.text.isNotEmpty()) {
                    // A return here leaves createEntry entirely, so no request is built or sent.
                    insuranceState.value.text.trim().toIntOrNull() ?: run {
                        _insuranceState.value = TextFieldState(text = insuranceState.value.text, error = "Insurance amount ဖြည့်သွင်းပါ။")
                        return
                    }
                } else {
                    0
                }

            // Example: a fee of 3500 and an insured amount of 50000 give ServicesFee(0, 0, 3500,
            // 50000); when insurance is not sent, the last value is 0.
            val fee = ServicesFee(0, 0, costC, acceptAmount)

            val serviceFeeModel = Gson().toJson(fee)

            // The sender's township, town and region ids are taken from the township whose name
            // matches the sender township text.
            val township = findTownship(senderTownshipState.value.text)
            val postCode = if (deliveryType.value == DeliveryType.SPECIAL) {
                val branch = findSpecialBranch(_receiverBranchState.value.text)
                branch?.postcode
            } else {
                val branch = findBranch(_receiverBranchState.value.text)
                branch?.postcode
            }

            val reciName = _receiverNameState.value.text
            // The receiver phone goes out as a one-element JSON array of the text, or "-" when
            // empty; the sender phone below is always wrapped.
            val reciPhone = if (receiverPhoneState.value.text.isNotEmpty()) {
                Gson().toJson(listOf(receiverPhoneState.value.text))
            } else {
                "-"
            }
            val useEInvoiceValue = eInvoice.value
            val receiverHomeNo = _receiverHomeNoState.value.text
            val receiverStreet = _receiverStreetState.value.text
            val receiverQuarter = _receiverQuarterState.value.text
            // Safe to convert because validate() has already rejected weights that fail to parse.
            val weightValue = weight.toFloat()
            val senderName = senderNameState.value.text
            val phone = Gson().toJson(listOf(senderPhoneState.value.text))
            val senderHomeNo = senderHomeNoState.value.text
            val senderStreet = senderStreetState.value.text
            val senderQuarter = senderQuarterState.value.text
            val townshipId = township?.id.toString()
            val townId = township?.town?.id.toString()
            val regionId = township?.region?.id.toString()

            val total = totalAmount.value

            // The arguments are positional, so their order must follow AgentCreateModel's
            // constructor exactly; the literal strings and zeros sit in fixed slots.
            val request = AgentCreateModel(
                isLocker,
                "walkin",
                reciName,
                arrivalBranchId,
                toDistrict,
                reciPhone,
                bookingId,
                isService,
                useEInvoiceValue,
                eNo,
                airlineFree,
                receiverHomeNo,
                receiverStreet,
                receiverQuarter,
                channel,
                mailClass,
                type,
                serviceModel,
                content,
                "weight_rate",
                weightValue,
                0,
                0,
                "",
                senderName,
                phone,
                senderHomeNo,
                senderStreet,
                senderQuarter,
                formDistrict.toString(),
                postCode.toString(),
                serviceFeeModel,
                ameId,
                townshipId,
                townId,
                regionId,
                "",
                "",
                "",
                total
            )

            Timber.tag("requestData").d(request.toString())
            createLabelEntry(request)
        }
    }

    /**
     * Maps the submission's Resource states onto CreateLabelEntryState. Only a success clears the
     * form, so after an error the entered data stays for another attempt.
     */
    private fun createLabelEntry(agentCreateModel: AgentCreateModel) {
        createLabelEntryUseCase(agentCreateModel).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _createLabelEntryState.value = CreateLabelEntryState(success = true)
                    clear()

                }
                is Resource.Error -> {
                    _createLabelEntryState.value =
                        CreateLabelEntryState(appError = result.appError)
                }
                is Resource.Loading -> {
                    _createLabelEntryState.value =
                        CreateLabelEntryState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Copies each state with only appError cleared, so loaded responses and fees survive
     * dismissing an error.
     */
    fun removeError() {
        _calculateEntryState.value = _calculateEntryState.value.copy(appError = null)
        _createLabelEntryState.value = _createLabelEntryState.value.copy(appError = null)
        _checkFlightState.value = _checkFlightState.value.copy(appError = null)
        _configurationState.value = _configurationState.value.copy(appError = null)
        _insuranceAmountState.value = _insuranceAmountState.value.copy(appError = null)
        _checkInsuranceState.value = _checkInsuranceState.value.copy(appError = null)
    }


}

/**
 * The lower-case item type sent as item_type and mail class.
 */
fun LabelType.toStringValue(): String =
    when (this) {
        LabelType.LETTER -> "letter"
        LabelType.PARCEL -> "parcel"
    }

/**
 * Display labels; NONE shows as "-".
 */
fun ServiceType.toValue(): String =
    when (this) {
        ServiceType.NONE -> "-"
        ServiceType.REGISTER -> "Register"
        ServiceType.EXPRESS -> "Express"
    }

/**
 * The inverse of toValue for "Register" and "Express". Any other text, including "-", maps to
 * NONE.
 */
fun String.toServiceType(): ServiceType =
    when (this) {
        "Register" -> ServiceType.REGISTER
        "Express" -> ServiceType.EXPRESS
        else -> ServiceType.NONE
    }
