/*
 * Backs a mailbag detail screen: it reads the mailbag id, direction and sub status from the saved
 * navigation state, loads the inbound or outbound detail once at creation, and then runs the
 * actions the screen starts (accept, add or remove labels, add extra counts, send outbound, check
 * or remove nested bags). Each action collects a use-case Flow of Resource in viewModelScope and
 * turns Loading, Success and Error into a fresh immutable state object held in a Compose state
 * holder, so the UI recomposes on every step. Alongside the server data it keeps a local list of
 * tracking labels with an isIncluded flag, which scanning, the select-all switch and the summary
 * checks all read and change. A set of text-field states is checked by validate before addExtar
 * sends anything, and removeError clears the error from every action state at once.
 */
package com.za.epost.manager.presentation.mailbag

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.AddLabelsModel
import com.za.epost.manager.domain.models.RemoveLabelsModel
import com.za.epost.manager.domain.models.response.PostInboundModel
import com.za.epost.manager.domain.models.response.PostInboundResponse
import com.za.epost.manager.domain.models.response.mailbagList.MailBagData
import com.za.epost.manager.domain.use_case.CreateOutboundMailbagUseCase
import com.za.epost.manager.domain.use_case.MailbagDetailUseCase
import com.za.epost.manager.presentation.app_start.fetch_api.NestedMail
import com.za.epost.manager.presentation.app_start.fetch_api.RemoveNestedState
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.mailbag.inbound.MailbagDetailState
import com.za.epost.manager.presentation.mailbag.inbound.MailbagItemState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

/**
 * Hilt supplies the two use cases and the SavedStateHandle; the handle is only read in init and is
 * not kept as a field.
 */
@HiltViewModel
class MailbagDetailViewModel @Inject constructor(
    private var mailbagDetailUseCase: MailbagDetailUseCase,
    private val createOutboundMailbagUseCase: CreateOutboundMailbagUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Filled from the "ID" argument in init and left empty when the argument is missing; it is the
     * id passed to the detail loader.
     */
    var id: String=""
    /**
     * Only the exact value "inbound" selects the inbound loader in init; any other value,
     * including a missing argument that leaves it empty, loads the outbound detail.
     */
    var status: String=""
    var subStatus: String=""

    /**
     * Set before a detail request starts and set back to false in the Success branch of the
     * loaders.
     */
    var isDetailLoading = mutableStateOf(false)
    var isAcceptMailbagLoading = mutableStateOf(false)
    var isAcceptMailbagSuccess = mutableStateOf(false)
    var code = mutableStateOf("000")
    var nestedTrackingCode = mutableStateOf("");

    /**
     * Every Resource event replaces the whole state, so while Loading is shown mailbagItem is
     * null; getServiceTypes, addExtar and removeLabels dereference it with !! and so need a
     * finished Success first.
     */
    var _mailbagState = mutableStateOf(MailbagDetailState())
    val mailbagState: State<MailbagDetailState> = _mailbagState



    var _acceptMailbagState = mutableStateOf(MailbagItemState())
    val acceptMailbagState: State<MailbagItemState> = _acceptMailbagState

    /**
     * Read by selectedTrackingCode: true marks every local label as included, false clears every
     * flag.
     */
    var checkStatus = mutableStateOf(false)

    /**
     * One entry per tracking label with an isIncluded flag; filled from the server labels by the
     * detail loaders and extended by checkItem and addToList. removeLabels uses the same index for
     * this list and for the server labels, so server labels must stay at the front in their server
     * order.
     */
    val mailbagItemList = mutableStateListOf<MailbagItem>()
    /**
     * Holds only the tracking codes appended by the two detail loaders, without the isIncluded
     * flag.
     */
    val itemList = mutableStateListOf<String>()


    /**
     * Built in the same order as nestedTermList, one item per nested bag, so a position in one
     * list matches the same position in the other.
     */
    val nestedBagItemList = mutableStateListOf<MailbagItem>()

    /**
     * Set to true by makeAvailable whenever it passes an item whose label differs from the one it
     * was asked for. The class also has a function named checkItem; Kotlin keeps the property and
     * the function apart.
     */
    var checkItem = mutableStateOf(false)
    var addItem = mutableStateOf(false)
    var tCode = mutableStateOf("")
    /**
     * Chooses which prefix group checkItem accepts: "EX" or "SE" for the express group, "MB" or
     * "SR" for the ordinary group; null or any other value makes checkItem do nothing.
     */
    var code_analystic:String?=null
    /**
     * Holds the data of the most recent successful addExtar call.
     */
    var response: PostInboundResponse?=null
    /**
     * Filled by getLabelsList_2, which appends to what it already holds.
     */
    var labelsList = mutableListOf<String>()
    var submit = mutableStateOf(false)
    var selectedMMpostTsp = mutableStateOf("")
    var predictionMMpostTsp = mutableListOf<String>()
    /**
     * Keeps the raw nested bag records of the latest detail response, in the same order as
     * nestedBagItemList.
     */
    var nestedTermList = mutableStateListOf<MailBagData>()

    /**
     * Arguments are read before the branch below, so the choice of loader sees the final status
     * value.
     */
    init {
        Timber.tag("viewModeMailBagDetail").d("<-----Mail Bag Detail ViewModel Init Success ----->")
        savedStateHandle.get<String>("ID")?.let {
            Timber.d(it.toString())
            id = it
        }
        savedStateHandle.get<String>("PARAM_STATUS")?.let {
            Timber.d(it.toString())
            status = it
        }

        savedStateHandle.get<String>("PARAM_SUB_STATUS")?.let {
            Timber.d(it.toString())
            subStatus = it
        }

        if(status=="inbound") {
            getInboundDetail(id)
        }else{
            getOutboundDetail(id)
        }



    }

    /**
     * Each call launches a new collector in viewModelScope, which is cancelled when the ViewModel
     * is cleared.
     */
    fun getInboundDetail(id: String) {
        isDetailLoading.value = true
        mailbagDetailUseCase.inBoundDetail(id).onEach { result ->
            when (result) {

                is Resource.Success -> {
                    isDetailLoading.value = false
                    _mailbagState.value = MailbagDetailState(mailbagItem = result.data)
                    // Both the labels and the nested_bags lists are dereferenced with !!, so a
                    // response without either one throws inside the collector.
                    val labelList = _mailbagState.value.mailbagItem!!.data.labels
                    val nestedBag = _mailbagState.value.mailbagItem!!.data.nested_bags
                    // Both branches append each label as a not-included item and record its code;
                    // mailbagItemList is appended to here without being cleared first.
                    if(subStatus=="pending"){
                        labelList!!.forEach {
                            val item = MailbagItem(it.tracking_code, false)
                            mailbagItemList.add(item)
                            itemList.add((it.tracking_code))
                        }
                    }else{
                        labelList!!.forEach {
                            val item = MailbagItem(it.tracking_code, false)
                            mailbagItemList.add(item)
                            itemList.add((it.tracking_code))
                        }
                    }
                    // The nested lists are emptied before they are rebuilt so they mirror the
                    // latest response only.
                    nestedBagItemList.clear();
                    nestedTermList.clear();
                    nestedBag!!.forEach {
                        nestedTermList.add(it)
                        val item = MailbagItem((it.tracking_code.toString()), false)
                        nestedBagItemList.add(item)
                    }

                }

                is Resource.Loading -> {
                    // Replacing the state drops any earlier mailbagItem and error until the next
                    // event arrives.
                    _mailbagState.value = MailbagDetailState(isLoading = true)
                }
                is Resource.Error -> {
                    _mailbagState.value =
                        MailbagDetailState(appError = result.appError)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Same flow as the inbound loader, but mailbagItemList is cleared first, so a reload replaces
     * the local items instead of adding to them.
     */
    fun getOutboundDetail(id: String) {
        isDetailLoading.value = true
        mailbagDetailUseCase.outBoundDetail(id).onEach { result ->
            when (result) {

                is Resource.Success -> {
                    isDetailLoading.value = false
                    _mailbagState.value = MailbagDetailState(mailbagItem = result.data)
                    val labelList = _mailbagState.value.mailbagItem!!.data.labels
                    val nestedBag = _mailbagState.value.mailbagItem!!.data.nested_bags


                    // Clearing also drops labels added locally by checkItem since the last load.
                    mailbagItemList.clear()
                    labelList!!.forEach {
                        val item = MailbagItem(it.tracking_code, false)
                        mailbagItemList.add(item)
                        itemList.add((it.tracking_code))
                    }
                    nestedBagItemList.clear();
                    nestedTermList.clear();
                    nestedBag!!.forEach {
                        nestedTermList.add(it)
                        val item = MailbagItem((it.tracking_code.toString()), false)
                        nestedBagItemList.add(item)
                    }

                }

                is Resource.Loading -> {
                    _mailbagState.value = MailbagDetailState(isLoading = true)
                }
                is Resource.Error -> {
                    _mailbagState.value =
                        MailbagDetailState(appError = result.appError)
                }
            }
        }.launchIn(viewModelScope)
    }


    /**
     * The model is passed to the use case unchanged; on Success both the loading and success flags
     * are updated along with the state.
     */
    fun acceptMailbagInboundLabel(postInboundModel: PostInboundModel) {
        isAcceptMailbagLoading.value = true

        mailbagDetailUseCase.acceptMailbagInboundLabel(postInboundModel).onEach { result ->
            when (result) {

                is Resource.Success -> {
                    isAcceptMailbagLoading.value = false
                    isAcceptMailbagSuccess.value = true
                    _acceptMailbagState.value = MailbagItemState(mailbagItem = result.data)
                }

                is Resource.Loading -> {
                    _acceptMailbagState.value = MailbagItemState(isLoading = true)
                }
                is Resource.Error -> {
                    _acceptMailbagState.value =
                        MailbagItemState(appError = result.appError)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Only changed through onNestedCheckEnter.
     */
    var nestedCheck = mutableStateOf(false)
    fun onNestedCheckEnter(value: Boolean) {
        nestedCheck.value = value
    }

    private var _nestedMailState = mutableStateOf(NestedMail())
    var nestedMailState: State<NestedMail> = _nestedMailState
    /**
     * The three arguments go to the use case unchanged; progress is only reported through the
     * isLoading field of the nested mail state.
     */
    fun checkNestedForDetail(
        mailbagTrackingCode: String,
        destination_branch_id: Int,
        transactionId: Int
    ) {



        createOutboundMailbagUseCase.checkNestedForDetail(
            mailbagTrackingCode,
            destination_branch_id,
            transactionId
        ).onEach { result ->
            when (result) {

                is Resource.Success -> {
                    _nestedMailState.value = NestedMail(response = result.data)
                }

                is Resource.Loading -> {
                    _nestedMailState.value = NestedMail(isLoading = true)
                }
                is Resource.Error -> {
                    _nestedMailState.value = NestedMail(appError = result.appError)
                }
            }
        }.launchIn(viewModelScope)




    }

    /**
     * Reports the server result only; nestedBagItemList and nestedTermList are left as they are
     * after a removal.
     */
    private var _removeNestedState = mutableStateOf(RemoveNestedState())
    var removeNestedState: State<RemoveNestedState> = _removeNestedState
    fun removeNestedBag(transactionId: Int, mailbageId: Int) {
        createOutboundMailbagUseCase.removeNestedMailbag(transactionId, mailbageId).onEach { result ->
            when (result) {

                is Resource.Success -> {
                    _removeNestedState.value = RemoveNestedState(response = result.data)
                }


                is Resource.Loading -> {
                    _removeNestedState.value = RemoveNestedState(isLoading = true)
                }
                is Resource.Error -> {
                    _removeNestedState.value = RemoveNestedState(appError = result.appError)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * A mailbag type of "express" maps to the first label and every other value, including null,
     * maps to "VP/ PL/ Reg"; the current detail must already be loaded.
     */
    fun getServiceTypes(): String {
        return when(_mailbagState.value.mailbagItem!!.data.type){
            "express" -> "\u1021\u1019\u103c\u1014\u103a\u1001\u103b\u1031\u102c"
            else -> "VP/ PL/ Reg"
        }
    }
    /**
     * Sender township field state; onSenderTownshipEnter sets it, and validate does not check it.
     */
    private val _senderTownshipState = mutableStateOf(TextFieldState())
    val senderTownshipState: State<TextFieldState> = _senderTownshipState

    /**
     * Text that is empty or only whitespace becomes an error state; any other text is stored
     * unchanged, surrounding spaces included.
     */
    fun onSenderTownshipEnter(value: String) {

        if (value.trim().trimIndent().isEmpty()) {
            _senderTownshipState.value = TextFieldState(
                error = "Tracking Code \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u1031\u1038\u1015\u102b\u104b"
            )
        } else {
            _senderTownshipState.value = TextFieldState(
                text = value
            )
        }

    }
    /**
     * Splits on the exact, case-sensitive substring "to" and keeps the result only when there are
     * exactly two parts. "Yangon to Mandalay" gives "Yangon " and " Mandalay" with their spaces;
     * "Toronto to X" splits into three parts and gives an empty list, as does null.
     */
    fun splitPostOffice(value: String?):List<String>{
        return value?.split("to")?.takeIf {
            it.size==2
        }?: listOf()
    }



    /**
     * In the true branch makeAvailable runs once per item; in the false branch every item's flag
     * ends up false. The map calls are used only for their side effects, and their results are
     * dropped.
     */
    fun selectedTrackingCode() {
        if (checkStatus.value) {
            mailbagItemList.forEach { item ->
                makeAvailable(item.tracking_label)
            }
        } else {
            mailbagItemList.forEach { item ->
                mailbagItemList.map {
                    if (it.tracking_label == item.tracking_label) {
                        it.isIncluded = false
                    }
                }
            }
        }
    }


    /**
     * Returns true only when every item is included, so an empty list gives true.
     */
    fun checkAllGreen(): Boolean {
        var isIncludedBn: Boolean = true
        mailbagItemList.forEach {
            if (!it.isIncluded) {
                isIncludedBn = false
            }
        }
        return isIncludedBn
    }

    /**
     * Returns true when at least one item is included, so an empty list gives false.
     */
    fun checkGreen(): Boolean {

        var anyGreen: Boolean = false
        mailbagItemList.forEach {
            if (it.isIncluded) {
                anyGreen = true
            }
        }
        return anyGreen
    }


    // The label's two-letter prefix must fit the mailbag type held in code_analystic.
    fun checkItem(id: Int, tracking_label: String, context: Context) {

        // Labels shorter than two characters make substring throw StringIndexOutOfBoundsException.
        val prefix = tracking_label.substring(0, 2)
        // With code_analystic "EX", a label starting "EP" passes, while one starting "VP" gets the
        // not-express toast.
        if (code_analystic == "EX" || code_analystic == "SE") {
            if (("EL" == prefix) || ("EP" == prefix) || ("EI" == prefix) || ("SE" == prefix)) {
                // The duplicate check compares the whole label exactly. A new label is added
                // locally as not included before addLabel reports back from the server.
                val item = mailbagItemList.find { it.tracking_label == tracking_label }
                if (item==null) {

                    val item = MailbagItem(tracking_label, false)
                    mailbagItemList.add(item)

                    addLabel(AddLabelsModel(id.toString(), tracking_label))
                } else {
                    Toast.makeText(context,"Already Added",Toast.LENGTH_LONG).show()
                }
            } else {
                Toast.makeText(context,"This tracking code is not express!",Toast.LENGTH_LONG).show()
            }
        } else if ((code_analystic == "MB") || (code_analystic == "SR")) {
            if (("VL" == prefix) || ("VP" == prefix) || ("RL" == prefix) || ("RP" == prefix) || ("SR" == prefix) || ("SI" == prefix)) {
                val item = mailbagItemList.find { it.tracking_label == tracking_label }
                if (item==null) {

                    val item = MailbagItem(tracking_label, false)
                    mailbagItemList.add(item)

                    addLabel(AddLabelsModel(id.toString(), tracking_label))

                } else {
                    Toast.makeText(context,"Already Added",Toast.LENGTH_LONG).show()
                }
            } else {
                Toast.makeText(context,"This tracking code is not ordinary!",Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Appends without the prefix or duplicate checks that checkItem does.
     */
    fun addToList(tracking_label: MailbagItem) {
        mailbagItemList.add(tracking_label)
    }

    /**
     * Sets the flag on every item whose label matches, duplicates included. For items [A, B],
     * makeAvailable("A") includes A and sets checkItem because of B; a one-item list that matches
     * leaves checkItem unchanged.
     */
    fun makeAvailable(tracking_label: String) {
        mailbagItemList.map {
            if (it.tracking_label == tracking_label) {
                it.apply { isIncluded = true }
            } else {
                checkItem.value = true
            }
        }
    }

    /**
     * Collects the included labels in list order into labelsList.
     */
    fun getLabelsList_2() {
        mailbagItemList.forEach {
            if (it.isIncluded) {
                labelsList.add(it.tracking_label)
            }
        }
    }

    /**
     * Each entry field below follows the same pattern as this one: blank text stores only an
     * error, other text is stored with no error. validate re-runs all seven of these handlers.
     */
    private val _chawLetterState = mutableStateOf(TextFieldState())
    val chawLetterState: State<TextFieldState> = _chawLetterState
    fun onChawLetterEnter(value: String) {

        if (value.trim().trimIndent().isEmpty()) {
            _chawLetterState.value = TextFieldState(
                error = "\u1019\u103e\u1010\u103a\u1015\u102f\u1036\u1010\u1004\u103a\u1001\u103b\u1031\u102c\u1005\u102c\u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b"
            )
        } else {
            _chawLetterState.value = TextFieldState(
                text = value
            )
        }

    }

    private val _chawMailbagState = mutableStateOf(TextFieldState())
    val chawMailbagState: State<TextFieldState> = _chawMailbagState
    fun onChawMailbagEnter(value: String) {

        if (value.trim().trimIndent().isEmpty()) {
            _chawMailbagState.value = TextFieldState(
                error = "\u1019\u103e\u1010\u103a\u1015\u102f\u1036\u1010\u1004\u103a\u1001\u103b\u1031\u102c\u1011\u102f\u1010\u103a\u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b"
            )
        } else {
            _chawMailbagState.value = TextFieldState(
                text = value
            )
        }

    }

    private val _normalChawState = mutableStateOf(TextFieldState())
    val normalChawState: State<TextFieldState> = _normalChawState
    fun onNormalChawEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _normalChawState.value = TextFieldState(
                error = "\u101b\u102d\u102f\u1038\u101b\u102d\u102f\u1038\u1001\u103b\u1031\u102c\u1005\u102c\u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b"
            )
        } else {
            _normalChawState.value = TextFieldState(
                text = value
            )
        }

    }

    private val _voucherState = mutableStateOf(TextFieldState())
    val voucherState: State<TextFieldState> = _voucherState
    fun onVoucherEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _voucherState.value = TextFieldState(
                error = "\u1004\u103d\u1031\u1015\u102d\u102f\u1037\u101c\u103d\u103e\u102c\u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b"
            )
        } else {
            _voucherState.value = TextFieldState(
                text = value
            )
        }

    }

    private val _vppState = mutableStateOf(TextFieldState())
    val vppState: State<TextFieldState> = _vppState
    fun onVppEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _vppState.value = TextFieldState(
                error = "\u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b"
            )
        } else {
            _vppState.value = TextFieldState(
                text = value
            )
        }

    }

    private val _vplState = mutableStateOf(TextFieldState())
    val vplState: State<TextFieldState> = _vplState
    fun onVpLEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _vplState.value = TextFieldState(
                error = "\u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b"
            )
        } else {
            _vplState.value = TextFieldState(
                text = value
            )
        }

    }

    private val _weightState = mutableStateOf(TextFieldState())
    val weightState: State<TextFieldState> = _weightState
    fun onWeightEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _weightState.value = TextFieldState(
                error = "\u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b"
            )
        } else {
            _weightState.value = TextFieldState(
                text = value
            )
        }

    }

    /**
     * Runs every handler on its field's current text, so a field that was never typed into also
     * gets its error. validated is true only when all seven fields have an empty error. The sender
     * township and weight entry fields are not part of this check.
     */
    var validated = mutableStateOf(false)
    fun validate() {
        onChawLetterEnter(chawLetterState.value.text)
        onChawMailbagEnter(chawMailbagState.value.text)
        onNormalChawEnter(normalChawState.value.text)
        onVoucherEnter(voucherState.value.text)
        onVppEnter(vppState.value.text)
        onVpLEnter(vplState.value.text)
        onWeightEnter(weightState.value.text)

        validated.value = _chawLetterState.value.error.isEmpty()
                && _chawMailbagState.value.error.isEmpty()
                && _normalChawState.value.error.isEmpty()
                && _voucherState.value.error.isEmpty()
                && _vppState.value.error.isEmpty()
                && _vplState.value.error.isEmpty()
                && _weightState.value.error.isEmpty()
    }

    /**
     * Every field is reset with clear set, and the scanned items are dropped. Server data and
     * the nested lists are left unchanged.
     */
    fun clear() {
        mailbagItemList.clear()

        _chawLetterState.value = TextFieldState(
            clear = true
        )
        _chawMailbagState.value = TextFieldState(
            clear = true
        )
        _normalChawState.value = TextFieldState(
            clear = true
        )
        _voucherState.value = TextFieldState(
            clear = true
        )
        _vppState.value = TextFieldState(
            clear = true
        )
        _vplState.value = TextFieldState(
            clear = true
        )
        _weightState.value = TextFieldState(
            clear = true
        )

    }

    var _addExtarState = mutableStateOf(MailbagItemState())
    val addExtarState: State<MailbagItemState> = _addExtarState

    /**
     * Nothing is sent unless validate passes and every field parses as a number. Each value sent
     * is the server's current extra total plus the entered amount: extra_register_letter_count 3
     * with "2" typed sends 5, and extra_weight 1.5 with "0.25" sends 1.75.
     */
    fun addExtar(context: Context) {
        validate()
        if (validated.value) {
            val data = _mailbagState.value.mailbagItem!!.data
            // Text such as "abc" or "2.5" in an integer field makes toIntOrNull return null, and
            // the function returns at that point without sending a request or showing a message.
            val letterCount = data.extra_register_letter_count + (_chawLetterState.value.text.toIntOrNull() ?: return)
            val mailbagCount =
                data.extra_register_parcel_count + (chawMailbagState.value.text.toIntOrNull() ?: return)
            val chawCount = data.extra_ordinary_letter_count + (normalChawState.value.text.toIntOrNull() ?: return)
            val orderCount = data.extra_money_order + (voucherState.value.text.toIntOrNull() ?: return)
            val vppCount = data.extra_vpp_count + (vppState.value.text.toIntOrNull() ?: return)
            val vplCount = data.extra_vpl_count + (vplState.value.text.toIntOrNull() ?: return)
            val extraWeight = data.extra_weight + (weightState.value.text.toDoubleOrNull() ?: return)

            mailbagDetailUseCase.addExtar(
                data.id,
                letterCount,
                mailbagCount,
                chawCount,
                orderCount,
                vppCount,
                vplCount,
                extraWeight
            ).onEach { result ->
                when (result) {
                    is Resource.Success -> {
                        // The response is kept in the field as well as in the state.
                        response = result.data

                        _addExtarState.value = MailbagItemState(mailbagItem = result.data)
                        Toast.makeText(context,"Successful!",Toast.LENGTH_LONG).show()
                    }

                    is Resource.Loading -> {
                        _addExtarState.value = MailbagItemState(isLoading = true)
                    }
                    is Resource.Error -> {
                        _addExtarState.value = MailbagItemState(appError = result.appError)
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    var isAddLabelLoading = mutableStateOf(false)
    var isAddLabelSuccess = mutableStateOf(false)
    var _addLabelState = mutableStateOf(MailbagItemState())
    val addLabelState: State<MailbagItemState> = _addLabelState

    /**
     * On Success, result.data and its success field are both dereferenced with !!, so both must be
     * present.
     */
    fun addLabel(addLabelsModel: AddLabelsModel) {
        isAddLabelLoading.value = true

        mailbagDetailUseCase.addLabel(addLabelsModel).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    isAddLabelLoading.value = false
                    // The success flag copies what the server reports, so it can be false even
                    // when the request itself completed.
                    isAddLabelSuccess.value = result.data!!.success!!
                    _addLabelState.value = MailbagItemState(mailbagItem = result.data)
                }

                is Resource.Loading -> {
                    _addLabelState.value = MailbagItemState(isLoading = true)
                }
                is Resource.Error -> {
                    _addLabelState.value = MailbagItemState(appError = result.appError)
                }
            }
        }.launchIn(viewModelScope)
    }

    var isMailOutboundLoading = mutableStateOf(false)
    var isOutboundSuccess = mutableStateOf(false)
    private var _OutboundState = mutableStateOf(MailbagItemState())
    val OutboundState: State<MailbagItemState> = _OutboundState

    /**
     * On Success both the loading and success flags change along with the state; Error and Loading
     * only replace the state.
     */
    fun mailbagOutboundSend(tracking_cod:String,weight:String) {
        // The weight is parsed here, so text that is not a number sends nothing.
        val weightValue = weight.toDoubleOrNull() ?: return
        isMailOutboundLoading.value = true
        mailbagDetailUseCase.mailbagOutboundSend(tracking_cod,weightValue)
            .onEach { result ->
                when (result) {
                    is Resource.Success -> {
                        isMailOutboundLoading.value = false
                        isOutboundSuccess.value = true
                        _OutboundState.value = MailbagItemState(mailbagItem = result.data)
                    }

                    is Resource.Error -> {
                        _OutboundState.value = MailbagItemState(appError = result.appError)
                    }
                    is Resource.Loading -> {
                        _OutboundState.value = MailbagItemState(isLoading = true)
                    }
                }
            }.launchIn(viewModelScope)

    }

    var removeLabel = mutableStateOf(false)
    var removeIndex = mutableStateOf(0)
    var isRemoveLoading = mutableStateOf(false)
    var isRemoveSuccess = mutableStateOf(false)
    var _removeLabelState = mutableStateOf(MailbagItemState())
    val removeLabelState: State<MailbagItemState> = _removeLabelState
    /**
     * The index must be valid both for the server labels, read here before any request, and for
     * mailbagItemList, which loses that position after a successful removal. The request carries
     * the mailbag id and the id of the chosen label.
     */
    fun removeLabels(context: Context,index:Int) {

        // An index outside the server labels throws here, before the loading flag is set or the
        // request starts.
        val data = _mailbagState.value.mailbagItem!!.data.labels!![index]
        val id = _mailbagState.value.mailbagItem!!.data.id
       val model =  RemoveLabelsModel(id,data.id)
        isRemoveLoading.value = true
        mailbagDetailUseCase.removeLabels(model).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    isRemoveLoading.value = false
                    isRemoveSuccess.value = true
                    _removeLabelState.value = MailbagItemState(mailbagItem = result.data)
                    Toast.makeText(context,"Successful!",Toast.LENGTH_LONG).show()
                    // Only the local list shrinks; the loaded detail in mailbagState keeps the
                    // removed label until the next reload.
                    mailbagItemList.removeAt(index)

                }

                is Resource.Error -> {
                    _removeLabelState.value = MailbagItemState(appError = result.appError)
                }
                is Resource.Loading -> {
                    _removeLabelState.value = MailbagItemState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }


    /**
     * Each copy keeps the state's data and loading fields and clears only appError, so the screen
     * can dismiss an error without losing what was loaded. Eight action states are reset; the
     * text-field states are left as they are.
     */
    fun removeError() {
        _mailbagState.value = mailbagState.value.copy(
            appError = null
        )
        _acceptMailbagState.value = acceptMailbagState.value.copy(
            appError = null
        )
        _addExtarState.value = addExtarState.value.copy(
            appError = null
        )
        _addLabelState.value = addLabelState.value.copy(
            appError = null
        )
        _OutboundState.value = OutboundState.value.copy(
            appError = null
        )
        _removeLabelState.value = removeLabelState.value.copy(
            appError = null
        )
        _nestedMailState.value = nestedMailState.value.copy(
            appError = null
        )
        _removeNestedState.value = removeNestedState.value.copy(
            appError = null
        )



    }

    /**
     * Kept apart from weightState, so validate and addExtar do not read it.
     */
    private val _weightEntryState = mutableStateOf(TextFieldState())
    val weightEntryState: State<TextFieldState> = _weightEntryState
    fun onWeightEntryState(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _weightEntryState.value = TextFieldState(
                error = "\u1015\u1031\u1038\u1015\u102d\u102f\u1037\u101e\u1030\u1021\u102d\u1019\u103a\u1021\u1019\u103e\u1010\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b"
            )
        } else {
            _weightEntryState.value = TextFieldState(
                text = value
            )
        }

    }


}
