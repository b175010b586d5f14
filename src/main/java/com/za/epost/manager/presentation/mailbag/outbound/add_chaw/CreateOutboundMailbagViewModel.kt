/*
 * Holds the Compose state for a screen that builds an outbound mailbag. At construction it loads
 * the branch list and the logged-in user. It then validates text input, collects tracking codes
 * and nested mailbags into observable lists, and submits the bag. Network calls go through two use
 * cases whose flows emit Resource values, and each emission replaces one of three private holders
 * (branch, create, nested) with a fresh object carrying isLoading, a response or an appError. The
 * validate functions re-run the field handlers on the stored text and record whether the error
 * came out empty. The stored user must be loaded before getFromBranch is called.
 */
package com.za.epost.manager.presentation.mailbag.outbound.add_chaw

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.za.epost.manager.common.DataStoreUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.request.login.CreateOutboundMailbagModel
import com.za.epost.manager.domain.models.response.login.ResponseLogin
import com.za.epost.manager.domain.use_case.BranchListUseCase
import com.za.epost.manager.domain.use_case.CreateOutboundMailbagUseCase
import com.za.epost.manager.presentation.app_start.fetch_api.BranchState
import com.za.epost.manager.presentation.app_start.fetch_api.MailbagCreateState
import com.za.epost.manager.presentation.app_start.fetch_api.NestedMail
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.label_accept.smart_envelope.BranchVO
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class
CreateOutboundMailbagViewModel @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    savedStateHandle: SavedStateHandle,
    private val branchListUseCase: BranchListUseCase,
    private val createOutboundMailbagUseCase: CreateOutboundMailbagUseCase
) : ViewModel(){
    // Written only by createOutboundMailbag when an error has code "422", so it keeps the last
    // parsed body until another such error replaces it.
    var message : MailBagError ?= null
    // Null until the coroutine launched by getUserInfo_2 finishes reading the stored login;
    // getFromBranch dereferences it with !!.
    var userInfo: ResponseLogin? = null
    var selectedValue: MutableState<String> = mutableStateOf("အမြန်ချော")
    private var _branchState = mutableStateOf(BranchState())
    val branchState: State<BranchState> = _branchState
    // Filled by getMailBagBranchPostCode, which appends and never clears, so each Success emission
    // adds its branches to whatever is already here.
    val branchList = mutableStateListOf<BranchVO>()
    // Becomes true only once at least one branch has been appended; an empty or null branch list
    // leaves it false.
    var isBrandchSuccess: MutableState<Boolean> = mutableStateOf( false)
    var selectedMMpostTsp: MutableState<String> = mutableStateOf("")
    // A plain list, not Compose state, so reassigning it does not by itself trigger recomposition.
    var predictionMMpostTsp: List<BranchVO> = arrayListOf()
    // Sent as the branch id in checkNested; it stays 0 until a selection writes it.
    var selectedMMPOstTspId: MutableState<Int> = mutableStateOf( 0)
    var selectedInfo_mm: MutableState<String> = mutableStateOf( "")
    var selectedPostcode: MutableState<String> = mutableStateOf( "")
     var selectedPostFlight: MutableState<Boolean> = mutableStateOf(false)
    var selectedExpress_check: MutableState<Boolean> = mutableStateOf(false)
    var labelList = mutableStateListOf<LabelTrackingCode>()
    var nestedMailbagList = mutableStateListOf<MailbagNested>()
    var code : MutableState<String> = mutableStateOf("000")
    var totalCount : MutableState<String> = mutableStateOf("")
    var bagType : MutableState<String> = mutableStateOf("")
    // This and `private` are sent as the first two query values of the branch request in
    // getMailBagBranchPostCode.
    var select : String = "true"
    var `private` : String = "true"
    // Written only by getLoginData.
    var source_branch : String = ""
    // This class only ever sets this to true, on a successful create.
    var isCreateMailbagSuccess : MutableState<Boolean> = mutableStateOf(false)
    // Chooses which prefix set makeLableList accepts; only "EX" and "MB" are handled, and with any
    // other value makeLableList adds nothing and shows no toast.
    var serviceKey : MutableState<String> = mutableStateOf("EX")
    var nestedTrackingCode : MutableState<String> = mutableStateOf("")
    // The writable holder is private and exposed through the read-only createMailbagState, so only
    // this class replaces it; the branch and nested holders use the same pattern.
    private var _createMailbagState = mutableStateOf(MailbagCreateState())
    var createMailbagState: State<MailbagCreateState> = _createMailbagState
    private var _nestedMailState = mutableStateOf(NestedMail())
    var nestedMailState: State<NestedMail> = _nestedMailState
    var receiveType: MutableState<Boolean> = mutableStateOf(false)
    var nestedCheck: MutableState<Boolean> = mutableStateOf(false)
    var trackingCode : MutableState<String> = mutableStateOf("")
    var fromToBranch : MutableState<String> = mutableStateOf("")

    // Both calls start asynchronous work and return at once, so userInfo and the branch state are
    // still at their defaults right after construction.
    init {
        getUserInfo_2()
        getMailBagBranchPostCode()
    }

    fun checkNested(mailbagTrackingCode: String){
        // The selected branch id is read at call time, so the destination should be chosen first.
        // Each emission replaces the whole NestedMail, so a Loading emission drops any earlier
        // response or error.
        createOutboundMailbagUseCase.checkNested(mailbagTrackingCode, selectedMMPOstTspId.value).onEach { result ->
            when(result){
                is Resource.Success -> {
                    _nestedMailState.value = NestedMail(
                        response = result.data
                    )
                }
                is Resource.Loading -> {
                    _nestedMailState.value = NestedMail(isLoading = true)
                }
                is Resource.Error -> {
                    _nestedMailState.value = NestedMail(
                        appError = result.appError,
                    )
                }
            }
        }.launchIn(viewModelScope)
    }


    fun createOutboundMailbag(
        createOutboundMailbagModel: CreateOutboundMailbagModel,
        force: Boolean
    ){
        android.util.Log.d("DATA", createOutboundMailbagModel.toString())
        // force is passed straight to the use case; the create state follows the same
        // replace-per-emission pattern as checkNested.
        createOutboundMailbagUseCase.createOutboundMailbag(createOutboundMailbagModel, force).onEach { result ->
            when(result){
                is Resource.Success -> {
                    _createMailbagState.value = MailbagCreateState(
                        response = result.data
                    )
                    isCreateMailbagSuccess.value = true

                }
                is Resource.Loading -> {
                    _createMailbagState.value = MailbagCreateState(isLoading = true)
                }
                is Resource.Error -> {
                    _createMailbagState.value = MailbagCreateState(
                        appError = result.appError,
                    )
                    // For a "422" code the error message text is parsed as JSON into MailBagError;
                    // any other error code leaves message unchanged.
                    if(result!!.appError!!.code == "422"){
                        message  = Gson().fromJson(result.appError!!.message, MailBagError::class.java)
                        Timber.tag("422").d(message.toString())
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    fun onReceiveTypeEnter(value: Boolean) {
        receiveType.value = value
    }
    fun onNestedCheckEnter(value: Boolean) {
        nestedCheck.value = value
    }

    // Runs once from init. Each branch is mapped to a BranchVO. A null name, type, location or
    // postcode becomes the text "null" through toString, while a null id, flight or express throws
    // through !!.
    private fun getMailBagBranchPostCode(){
        branchListUseCase.getMailBagBranchPostCode(select, `private`,"mpost").onEach { result ->
            when(result){
                is Resource.Success -> {
                    _branchState.value = BranchState(
                        branchList = result.data
                    )


                    // Reads back the state just written, so this is the same list as result.data.
                    if (_branchState.value.branchList != null) {
                        for ( i in _branchState.value.branchList!!){
                           branchList.add(
                               BranchVO(
                                    i.name_mm.toString(),
                                    i.id!!,
                                    i.type.toString(),
                                    i.location_info_mm.toString(),
                                    i.postcode.toString(),
                                    i.flight!!,
                                    i.express!!
                               )
                           )

                            isBrandchSuccess.value = true
                       }
                    }

                }
                is Resource.Loading -> {
                    _branchState.value = BranchState(isLoading = true)
                }
                is Resource.Error -> {
                    _branchState.value = BranchState(
                        appError = result.appError,
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    // copy keeps each holder's loading flag and response and only sets its appError to null, for
    // all three holders at once.
    fun removeError(){
        _branchState.value = _branchState.value.copy(
            appError = null
        )
            _createMailbagState.value = _createMailbagState.value.copy(
                appError = null
            )
        _nestedMailState.value = _nestedMailState.value.copy(
            appError = null
        )

    }

    // Reads the same stored login as getUserInfo_2 but keeps only the branch's name_mm in
    // source_branch; the !! on branch throws if the stored user has no branch.
    private suspend fun getLoginData(){
        val response = DataStoreUtils.readString( dataStore,"PREF_LOGIN_DATA").toString()
        Gson().fromJson(response, ResponseLogin::class.java).also {
            source_branch = it.user?.branch!!.name_mm.toString()
            Timber.tag("pref").d("data -> ${it.user?.branch?.name_mm}")
        }
    }

    // Each input has a private writable TextFieldState and a read-only State view; every
    // on...Enter function replaces the whole state instead of merging into it.
    private val _newMailbagState = mutableStateOf(TextFieldState())
    val newMailbagState: State<TextFieldState> = _newMailbagState

    private val _nestedMailbageState = mutableStateOf(TextFieldState())
    val nestedMailbagState: State<TextFieldState> = _nestedMailbageState

    private val _addItemState = mutableStateOf(TextFieldState())
    val addItemState: State<TextFieldState> = _addItemState

    // These hold the outcome of the last validatedNested, validate and addItemValidate calls and
    // stay false until those run.
    var validatedNested = mutableStateOf(false)
    var validated = mutableStateOf(false)
    var addItemValidate = mutableStateOf(false)


    private val _extraRegisterLetterState = mutableStateOf(TextFieldState())
    val extraRegisterLetterState: State<TextFieldState> = _extraRegisterLetterState

    private val _extraRegisterParcelState = mutableStateOf(TextFieldState())
    val extraRegisterParcelState: State<TextFieldState> = _extraRegisterParcelState

    private val _extraOrdinaryLetterState = mutableStateOf(TextFieldState())
    val extraOrdinaryLetterState: State<TextFieldState> = _extraOrdinaryLetterState

    private val _extraMoneyOrderState = mutableStateOf(TextFieldState())
    val extraMoneyOrderlState: State<TextFieldState> = _extraMoneyOrderState

    private val _extraSimpleVPPState = mutableStateOf(TextFieldState())
    val extraSimpleVppState: State<TextFieldState> = _extraSimpleVPPState

    private val _extraSimpleVpLState = mutableStateOf(TextFieldState())
    val extraSimpleVpLState: State<TextFieldState> = _extraSimpleVpLState

    private val _extraWeightState = mutableStateOf(TextFieldState())
    val extraWeightState: State<TextFieldState> = _extraWeightState


    // True only when the last extraValidate found all seven extra fields non-blank.
    var extraValidated = mutableStateOf(false)


    fun onNewMailbagEnter(value: String) {
        // trim already removes surrounding whitespace, so a value of only spaces or line breaks
        // counts as empty. The error state is built without the value, so the entered text is not
        // kept.
        if(value.trim().trimIndent().isEmpty()){
            _newMailbagState.value = TextFieldState(
               error =  "Please Enter Mailbag Label!"
            )
        }else{
            _newMailbagState.value = TextFieldState(text = value)

        }

    }

    fun onNestedMailbagEnter(value: String) {
        if(value.trim().trimIndent().isEmpty()){
            _nestedMailbageState.value = TextFieldState(
                error =  "Please Enter Mailbag Label!"
            )
        }else{
            _nestedMailbageState.value = TextFieldState(text = value)

        }

    }

    fun onAddItemEnter(value: String) {
        Log.d("Data", " $value ")
        // Same blank rule as onNewMailbagEnter; the value is also logged under tag Data.
        if(value.trim().trimIndent().isEmpty()){
            _addItemState.value = TextFieldState(
                error =  "ချောစာ/ထုပ် Tracking ကုဒ် ထည့်သွင်းပါ!"
            )
        }else{
            _addItemState.value = TextFieldState(text = value)

        }

    }


    // Re-runs the field's own check on its stored text, so a field that was never edited is
    // checked too. It then records whether that check left the error empty.
    fun validatedNested() {
        onNestedMailbagEnter(_nestedMailbageState.value.text)

        validatedNested.value = _nestedMailbageState.value.error.isEmpty()
    }

    // Same pattern for the new-mailbag field: validated becomes true only when the stored text is
    // non-blank.
    fun validate() {
        onNewMailbagEnter(_newMailbagState.value.text)

        validated.value = _newMailbagState.value.error.isEmpty()
    }

    // Same pattern for the add-item field.
    fun addItemValidate() {
        onAddItemEnter(_addItemState.value.text)
        addItemValidate.value = _addItemState.value.error.isEmpty()
    }

    // Resets only the new-mailbag and add-item fields; the nested field, the extra fields and both
    // lists are left as they are.
    fun clear() {
        _newMailbagState.value = TextFieldState(
            clear = true
        )
        _addItemState.value = TextFieldState(
            clear = true
        )
    }

    // Launched in viewModelScope, so it is cancelled with the ViewModel. It parses the stored
    // login JSON into userInfo.
    fun getUserInfo_2(){
        viewModelScope.launch {
            val response = DataStoreUtils.readString( dataStore,"PREF_LOGIN_DATA")
            Gson().fromJson(response, ResponseLogin::class.java).also {
                userInfo = it
                Timber.tag("pref").d("data -> ${userInfo!!.user?.branch?.company?.name}")
            }
        }
    }

    fun getFromBranch(){

        // Requires userInfo with a current_branch that has a name_mm, or the !! throws. Example:
        // current branch "A" with postcode "100" and selection "B" with "200" gives "A(100) မှ
        // B(200)".
        fromToBranch.value  = userInfo!!.user!!.current_branch!!.name_mm!! + "("+  userInfo!!.user!!.current_branch!!.postcode + ") မှ "+ selectedInfo_mm.value +"("+ selectedPostcode.value+")"
    }

    // Each service key accepts only its own tracking-code prefixes; duplicates are rejected.
    fun makeLableList(lablecode: String, context: Context){
        // The checks use startsWith on the raw code, so prefixes are case-sensitive and no
        // trimming is done. EX accepts six prefixes and MB eight.
        if(serviceKey.value == "EX"){
            if(lablecode.startsWith("EP")||lablecode.startsWith("EE")||lablecode.startsWith("EL")||lablecode.startsWith("SE")||lablecode.startsWith("EI")||lablecode.startsWith("SD")){
                // The duplicate check compares whole tracking codes; a new entry is appended with
                // flag true.
                val isAdd = labelList.firstOrNull { it.trackingCode == lablecode }
                if(isAdd ==null){
                    labelList.add(LabelTrackingCode(lablecode, true))
                    Toast.makeText(context,"Item added.", Toast.LENGTH_LONG).show()
                }else{
                    Toast.makeText(context,"Already Added", Toast.LENGTH_LONG).show()
                }
            }else{
                Toast.makeText(context,"This $lablecode is not express!", Toast.LENGTH_LONG).show()
            }

        }else if(serviceKey.value == "MB"){
            if(lablecode.startsWith("VL")|| lablecode.startsWith("RR") ||lablecode.startsWith("CP") ||lablecode.startsWith("VP")||lablecode.startsWith("RL")||lablecode.startsWith("RP")||lablecode.startsWith("SR") ||lablecode.startsWith("SI")){
                val isAdd = labelList.firstOrNull { it.trackingCode == lablecode }
                if(isAdd ==null){
                    labelList.add(LabelTrackingCode(lablecode, true))
                    Toast.makeText(context,"Item added.", Toast.LENGTH_LONG).show()
                }else{
                    Toast.makeText(context,"Already Added", Toast.LENGTH_LONG).show()
                }
            }else{
                Toast.makeText(context,"This $lablecode is not ordinary!", Toast.LENGTH_LONG).show()
            }

        }

    }

    // The duplicate check is on mailbagnested_Code only; id may be null and is stored as given.
    fun makeNestedPackList(mailBag: String, context: Context, id: Int?){

        val isAdd = nestedMailbagList.firstOrNull { it.mailbagnested_Code == mailBag }
        if(isAdd ==null){
            nestedMailbagList.add(MailbagNested(mailBag, true, id))
            Toast.makeText(context,"Item added.", Toast.LENGTH_LONG).show()
        }else{
            Toast.makeText(context,"Already Added", Toast.LENGTH_LONG).show()
        }

        // Runs whether or not the bag was added, so after this call nestedMailState holds no
        // response until checkNested runs again.
        _nestedMailState.value = _nestedMailState.value.copy(
            response = null
        )
    }

    // index must be within labelList, since removeAt throws otherwise; the toast shows only after
    // the removal succeeds.
    fun removeLavel(index: Int, context: Context){
        labelList.removeAt(index)
        Toast.makeText(context,"Deleted Item!", Toast.LENGTH_LONG).show()
    }

    // Same index rule as removeLavel, applied to nestedMailbagList.
    fun removeNestedMailbag(index: Int, context: Context){
        nestedMailbagList.removeAt(index)
        Toast.makeText(context,"Deleted Item!", Toast.LENGTH_LONG).show()
    }

    // Each extra-field handler uses the blank check of onNewMailbagEnter with its own message.
    fun onExtraRegisterLetterEnter(value: String) {
        if(value.trim().trimIndent().isEmpty()){
            _extraRegisterLetterState.value = TextFieldState(
                error =  "မှတ်ပုံတင်ချောစာ ထည့်သွင်းပါ!"
            )
        }else{
            _extraRegisterLetterState.value = TextFieldState(text = value)

        }


    }

    fun onExtraRegisterParcelEnter(value: String) {
        if(value.trim().trimIndent().isEmpty()){
            _extraRegisterParcelState.value = TextFieldState(
                error =  "မှတ်ပုံတင်ချောထုတ် ထည့်သွင်းပါ!"
            )
        }else{
            _extraRegisterParcelState.value = TextFieldState(text = value)

        }


    }

    fun onExtraOrdinaryLetterEnter(value: String) {
        Log.d("Data", " $value ")
        if(value.trim().trimIndent().isEmpty()){
            _extraOrdinaryLetterState.value = TextFieldState(
                error =  "ရိုးရိုးချောစာ ထည့်သွင်းပါ!"
            )
        }else{
            _extraOrdinaryLetterState.value = TextFieldState(text = value)

        }


    }

    fun onExtraMoneyOrderEnter(value: String) {
        if(value.trim().trimIndent().isEmpty()){
            _extraMoneyOrderState.value = TextFieldState(
                error =  "ငွေပို့လွှာ ထည့်သွင်းပါ!"
            )
        }else{
            _extraMoneyOrderState.value = TextFieldState(text = value)

        }

    }

    fun onExtraSimpleVppEnter(value: String) {
        if(value.trim().trimIndent().isEmpty()){
            _extraSimpleVPPState.value = TextFieldState(
                error =  "ရိုးရိုး VPP ထည့်သွင်းပါ!"
            )
        }else{
            _extraSimpleVPPState.value = TextFieldState(text = value)

        }


    }

    fun onExtraSimpleVpLEnter(value: String) {
        if(value.trim().trimIndent().isEmpty()){
            _extraSimpleVpLState.value = TextFieldState(
                error =  "ရိုးရိုး VPL ထည့်သွင်းပါ!"
            )
        }else{
            _extraSimpleVpLState.value = TextFieldState(text = value)

        }


    }

    fun onExtraWeightEnter(value: String) {
        if(value.trim().trimIndent().isEmpty()){
            _extraWeightState.value = TextFieldState(
                error =  "အလေးချိန် ထည့်သွင်းပါ!"
            )
        }else{
            _extraWeightState.value = TextFieldState(text = value)

        }
    }

    // All seven handlers run before the result is combined, so every blank field gets its error
    // set even when an earlier field already failed.
    fun extraValidate() {
        onExtraRegisterLetterEnter(_extraRegisterLetterState.value.text)
        onExtraRegisterParcelEnter(_extraRegisterParcelState.value.text)
        onExtraOrdinaryLetterEnter(_extraOrdinaryLetterState.value.text)
        onExtraMoneyOrderEnter(_extraMoneyOrderState.value.text)
        onExtraSimpleVppEnter(_extraSimpleVPPState.value.text)
        onExtraSimpleVpLEnter(_extraSimpleVpLState.value.text)
        onExtraWeightEnter(_extraWeightState.value.text)

        extraValidated.value =
            _extraRegisterLetterState.value.error.isEmpty() && _extraRegisterParcelState.value.error.isEmpty() && _extraOrdinaryLetterState.value.error.isEmpty() && _extraMoneyOrderState.value.error.isEmpty() && _extraSimpleVPPState.value.error.isEmpty() && _extraSimpleVpLState.value.error.isEmpty() && _extraWeightState.value.error.isEmpty()
    }

    // Sums the six extra counts into totalCount; a blank or non-numeric count adds nothing.
    fun addMoreItems(
        registerLetter: TextFieldState,
        registerParcel: TextFieldState,
        ordinaryLetter: TextFieldState,
        moneyOrder: TextFieldState,
        simpleVpp: TextFieldState,
        simpleVpL: TextFieldState
    ) {
        // Example: texts "3", "", "x", "2", "-1", "5" give 3+0+0+2-1+5 = 9, stored as "9". The
        // weight field is not part of the sum.
        totalCount.value = listOf(registerLetter, registerParcel, ordinaryLetter, moneyOrder, simpleVpp, simpleVpL)
            .sumOf { it.text.toIntOrNull() ?: 0 }.toString()
    }


}
