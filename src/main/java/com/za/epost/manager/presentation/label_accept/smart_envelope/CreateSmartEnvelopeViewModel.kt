/*
 * Drives the screen for accepting a smart envelope, holding every value as Compose state that the
 * screen reads and writes directly. On creation it loads the branch list, and only after that
 * succeeds does it read the stored login data to fill the source branch. A photo is scanned for a
 * barcode that gives the tracking code, and the weight comes either from typed text or from a
 * Bluetooth scale polled on its own thread, with both going through the same checks. Once the
 * weight is confirmed and a branch chosen, loadingImage resizes the photo and uploads it with the
 * tracking code, weight, branch, flight flag and item type. A failed upload is written to a local
 * Room table. getConnet must run before getWeight_2, because it supplies the scale address and the
 * connected flag that the connect step reads.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.widget.Toast

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.Room

import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.gson.Gson
import com.za.epost.manager.common.AppDatabase
import com.za.epost.manager.common.DataStoreUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.ErrorLog
import com.za.epost.manager.domain.models.SmartEnvelopeFlightCalculateModel
import com.za.epost.manager.domain.models.response.login.ResponseLogin
import com.za.epost.manager.domain.use_case.BranchListUseCase
import com.za.epost.manager.domain.use_case.CreateSmartEnvelopeUseCase
import com.za.epost.manager.presentation.app_start.fetch_api.BranchState
import com.za.epost.manager.presentation.global.state.TextFieldState

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import timber.log.Timber

@HiltViewModel
class CreateSmartEnvelopeViewModel @Inject constructor(
    private val branchListUseCase: BranchListUseCase,
    private val createSmartEnvelopeUseCase: CreateSmartEnvelopeUseCase,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {
    /**
     * UUID given to createRfcommSocketToServiceRecord when getWeight_2 opens the scale socket.
     */
    val sspUUID =
        java.util.UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

    /**
     * Created by getWeight_2 on a new "scale" thread. It is checked with isInitialized before
     * being quit, because it stays unset until the first connect.
     */
    lateinit var handler: Handler
    /**
     * Set false when a valid weight is confirmed and set true again on every scale reading, which
     * shows the weight input once more.
     */
    var show = mutableStateOf(true)
    var showScan = mutableStateOf(false)
    /**
     * Its path names the file that loadingImage overwrites with the resized photo, and that path
     * is stored in the error log.
     */
    var imageUri = mutableStateOf(EMPTY_IMAGE_URI)
    /**
     * Must be set before loadingImage, which force-unwraps it to build the resized image.
     */
    var bitmap: Bitmap? = null
    var serviceTypeList = listOf("Letter", "Parcel")
    var type = mutableStateOf("")
    var status = mutableStateOf(true)
    /**
     * Cleared and refilled on each successful scan. Only its first entry becomes the tracking
     * code.
     */
    var qrList: MutableList<QrCode> = mutableListOf()
    var filePart: MultipartBody.Part? = null
    var address = mutableStateOf("")
    var resultText = mutableStateOf("")
    /**
     * Tracking code from the last scan. Its "SE" or "SP" prefix decides the item type sent with
     * the upload.
     */
    var qrResult = mutableStateOf("")
    /**
     * Copied from weightState only when ConfirmScans finds a valid weight, and sent to the server
     * as text.
     */
    var weight = mutableStateOf("")
    var selectedImage = mutableStateOf(false)
    /**
     * Filled only by getBranchListByType, which appends without clearing. That method is called
     * only from init, so the list is built once per ViewModel.
     */
    val branchList = mutableStateListOf<BranchVO>()
    private var _branchState = mutableStateOf(BranchState())
    var isBranchListLoading = mutableStateOf(false)
    var isBrandchSuccess = mutableStateOf(false)
    val branchState: State<BranchState> = _branchState
    var selectedMMpostTsp = mutableStateOf("")
    var predictionMMpostTsp = mutableListOf<BranchVO>()
    /**
     * A value of 0 means no branch is chosen, and loadingImage refuses to upload in that case or
     * when the branch name is empty.
     */
    var selectedMMPOstTspId = mutableStateOf(0)
    var selectedInfo_mm = mutableStateOf("")
    var selectedPostcode = mutableStateOf("")
    var selectedPostFlight = mutableStateOf(false)
    var selectedExpress_check = mutableStateOf(false)
    /**
     * Sent as free_flight_fee with the upload, and stored as text in the error log.
     */
    var flight_check = mutableStateOf(false)
    /**
     * Built by smartEnvelopeFlightCalculate from a fixed label, the fee for the current item type
     * and a fixed suffix.
     */
    var flight_cheeck_text = mutableStateOf("")

    private var _sEFlightCalState =
        mutableStateOf(SmartEnvelopeFlightCalculateState())
    var sEFlightCalState: State<SmartEnvelopeFlightCalculateState> =
        _sEFlightCalState
    var isFlightCalLoading = mutableStateOf(false)
    var isFlightCalSuccess = mutableStateOf(false)

    var showCustom = mutableStateOf(false)

    private var _sEnvelopeLoadState =
        mutableStateOf(SmartEnvelopeLoadState())
    var sEnvelopeLoadState: State<SmartEnvelopeLoadState> =
        _sEnvelopeLoadState
    var isSEnvelopeLoading = mutableStateOf(false)
    var isSEnvelopeSuccess = mutableStateOf(false)

    /**
     * Filled by getLoginData with the user's branch name, after the branch list has loaded.
     */
    var source_branch = ""
    /**
     * Starts as "letter". It picks the letter or parcel fee in the flight text and is the item
     * type sent for "SE" tracking codes.
     */
    var item_type_se = mutableStateOf("letter")


    //bluetooth
    private var mOutputStream: OutputStream? = null
    var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Read from PREF_CONNECT by getConnet. getWeight_2 closes any old socket only while this is
     * true.
     */
    var connected = mutableStateOf(false)
    var mBluetoothDevice: BluetoothDevice? = null
    var mBluetoothSocket: BluetoothSocket? = null
    /**
     * Holds the raw scale text after it is reversed, before it is cut at a separator.
     */
    var bluetoothWeight = mutableStateOf("")
    /**
     * Holds the cut, Float-normalised reading that receiveData passes to onWeightEnter.
     */
    var data = ""
    var confirm = mutableStateOf(false)
    var isScansVisible = mutableStateOf(true)
    var isScanningImageVisible = mutableStateOf(true)
    var weightInfoVisible = mutableStateOf(false)
    var item_type = ""
    /**
     * Counts failed scale connects. getWeight_2 calls itself again while the count is below 3.
     */
    var count = 0
    //bluetooth


    init {

        Timber.tag("viewModel_SmartEnvelope").d("<----- Envelope ViewModel Init Success ----->")

        // The branch list is requested as soon as the ViewModel exists, so it is usually ready
        // when the screen first draws.
        getBranchListByType()
    }

    private val _weightState = mutableStateOf(TextFieldState())
    val weightState: State<TextFieldState> = _weightState
    var validated = mutableStateOf(false)

    /**
     * Collects the branch flow. Loading marks the state busy, and Error stores the app error.
     * Success keeps the raw list in the state, maps each entry to a BranchVO and then reads the
     * login data. Nullable names go through toString, so a missing name becomes the text "null".
     * The id, flight and express fields are force-unwrapped, so an entry missing any of them
     * throws inside the collection.
     */
    private fun getBranchListByType() {
        isBranchListLoading.value = true
        // Collected in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        branchListUseCase.invoke(true, null).onEach { resource ->
            (when (resource) {
                is Resource.Success -> {
                    isBranchListLoading.value = false
                    _branchState.value = BranchState(branchList = resource.data)
                    // A null list in the response adds nothing to branchList, yet the success flag
                    // is still set.
                    _branchState.value.branchList?.forEach()
                    {
                        branchList.add(
                            BranchVO(
                                it.name_mm.toString(),
                                it.id!!,
                                it.type.toString(),
                                it.location_info_mm.toString(),
                                it.postcode.toString(),
                                it.flight!!,
                                it.express!!
                            )
                        )
                    }
                    isBrandchSuccess.value = true

                    // Runs only after a successful branch load. getLoginData is a suspend
                    // function, which the onEach lambda is allowed to call.
                    getLoginData()
                }

                is Resource.Error -> {
                    isBranchListLoading.value = false
                    _branchState.value = BranchState(appError = resource.appError)
                }

                is Resource.Loading -> {
                    _branchState.value = BranchState(isLoading = true)
                }
            })
        }.launchIn(viewModelScope)
    }

    /**
     * Asks the use case for the flight fee of the given model and mirrors loading, success and
     * error into the state flags. On success the data is force-unwrapped to build the fee text for
     * the screen.
     */
    fun smartEnvelopeFlightCalculate(smartenvelopeflightCalculateModel: SmartEnvelopeFlightCalculateModel) {

        isFlightCalLoading.value = true
        createSmartEnvelopeUseCase.smartEnvelopeFlightCalculate(smartenvelopeflightCalculateModel)
            .onEach { resource ->
                (when (resource) {

                    is Resource.Success -> {
                        isFlightCalLoading.value = false
                        _sEFlightCalState.value =
                            SmartEnvelopeFlightCalculateState(data = resource.data)
                        isFlightCalSuccess.value = true
                        // Only the exact text "letter" uses the letter fee; any other value, such
                        // as "parcel", shows the parcel fee.
                        if (item_type_se.value == "letter") {
                            flight_cheeck_text.value =
                                "လေကြောင်းခ " + _sEFlightCalState.value.data!!.letter + "/\u1000\u103b\u1015\u103a \u1019\u1000\u1031\u102c\u1000\u103a\u1001\u1036\u1015\u102b"
                        }else{
                            flight_cheeck_text.value =
                                "လေကြောင်းခ " + _sEFlightCalState.value.data!!.parcel + "/\u1000\u103b\u1015\u103a \u1019\u1000\u1031\u102c\u1000\u103a\u1001\u1036\u1015\u102b"
                        }
                    }
                    is Resource.Loading -> {
                        _sEFlightCalState.value = SmartEnvelopeFlightCalculateState(isLoading = true)
                    }

                    is Resource.Error -> {
                        isFlightCalLoading.value = false
                        _sEFlightCalState.value = SmartEnvelopeFlightCalculateState(appError = resource.appError)
                    }
                })
            }.launchIn(viewModelScope)
    }

    /**
     * Uploads the scanned envelope. It needs imageUri with a path, bitmap set, and a chosen branch
     * with both a name and an id. The File is built before the branch check, so a null path throws
     * even when the check would return early. Without a branch, str is shown as a toast and
     * nothing is sent.
     */
    fun loadingImage(context: Context, str: String) {
        var file = File(imageUri.value.path!!)
        if (selectedMMpostTsp.value.length == 0 || selectedMMPOstTspId.value == 0) {
            Toast.makeText(context, str, Toast.LENGTH_LONG).show()
            return
        }
        // Opening the stream truncates the photo's own file, so the original image is replaced by
        // the resized copy.
        val out = FileOutputStream(file)
        // Always scales to 1000 by 1000 without filtering, so photos that are not square are
        // stretched. PNG is lossless, so the quality value 90 has no effect.
        var resized_bitmap = Bitmap.createScaledBitmap(this.bitmap!!, 1000, 1000, false)
        resized_bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
        out.flush()
        out.close()
        var fileReqBody: RequestBody =
            file.asRequestBody("image/*".toMediaTypeOrNull())
        var part = MultipartBody.Part.createFormData("image", file.name, fileReqBody)
        Log.d("file", part.toString())
        var id = ""
        // The item type comes from the code prefix. "SE12" sends item_type_se, such as "letter",
        // "SP12" sends "parcel", and any other prefix sends an empty string.
        if (qrResult.value.startsWith("SE")) {
            id = item_type_se.value
        } else if (qrResult.value.startsWith("SP")) {
            id = "parcel"
        }
        smartEnvelopeLoad(
            qrResult.value,
            weight.value,
            selectedMMPOstTspId.value,
            flight_check.value,
            id,
            part,
            context
        )
    }


    /**
     * Sends the upload through the use case and mirrors its loading, success and error into the
     * state. An error that carries an appError is also stored in the local errorlog database.
     */
    fun smartEnvelopeLoad(
        trackingCode: String,
        weight: String,
        deliver_branch_id: Int,
        free_flight_fee: Boolean,
        item_type: String,
        image: MultipartBody.Part,

        contex: Context

    ) {
        isSEnvelopeLoading.value = true
        createSmartEnvelopeUseCase.smartEnvelopeLoad(
            trackingCode,
            weight,
            deliver_branch_id,
            free_flight_fee,
            item_type,
            image
        )
            .onEach { resource ->
                when (resource) {

                    is Resource.Success -> {
                        isSEnvelopeLoading.value = false
                        _sEnvelopeLoadState.value =
                            SmartEnvelopeLoadState(data = resource.data)
                        isSEnvelopeSuccess.value = true
                    }
                    is Resource.Loading -> {
                        _sEnvelopeLoadState.value = SmartEnvelopeLoadState(isLoading = true)
                    }

                    is Resource.Error -> {
                        isSEnvelopeLoading.value = false
                        _sEnvelopeLoadState.value =
                            SmartEnvelopeLoadState(appError = resource.appError)
                        // A new Room database named "errorlog" is built for each error and closed
                        // after use. fallbackToDestructiveMigration drops the stored rows if the
                        // schema version changes.
                        if (resource.appError != null) {
                            val db = Room.databaseBuilder(
                                contex,
                                AppDatabase::class.java, "errorlog"
                            ).fallbackToDestructiveMigration().build()

                            // GlobalScope runs the insert on a background dispatcher, where Room
                            // allows queries, and lets it finish even if the ViewModel is cleared.
                            // The tracking code and branch id are read from the current state when
                            // the coroutine runs, not taken from the parameters.
                            GlobalScope.launch {
                                db.errorDao().insertAll(
                                    ErrorLog(
                                        qrResult.value,
                                        selectedMMPOstTspId.value,
                                        weight,
                                        item_type,
                                        resource.appError.code.toString(),
                                        imageUri.value.path,
                                        resource.appError.message,
                                        free_flight_fee.toString()
                                    )
                                )
                                // Prints every stored error row to standard output after the
                                // insert.
                                db.errorDao().getAll()?.forEach { error ->
                                    println(error)
                                }
                                db.close()

                            }
                        }


                    }

                }
            }.launchIn(viewModelScope)
    }

    /**
     * Stores either an error message or the accepted text in weightState. For example, "" gives
     * the empty error, "." and "abc" give the invalid error, "1.5" gives the limit error, and
     * "0.5" and "1" are accepted.
     */
    fun onWeightEnter(value: String) {
        Log.d("Data", " $value KG")
        when {
            // The checks are applied in order: empty, then not a number (such as a lone "."), then
            // over the limit. This order keeps such text away from toFloat, which would throw on it.
            value.trim().trimIndent().isEmpty()                                     -> _weightState.value =
                TextFieldState(error = "ပစ္စည်းအလေးချိန် ထည့်သွင်းပါ")

            isInvalidCharater(value)                                                -> _weightState.value =
                TextFieldState(error = "\u1021\u101c\u1031\u1038\u1001\u103b\u102d\u1014\u103a\u1011\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1019\u103e\u102f\u1019\u103e\u102c\u1038\u1014\u1031\u1015\u102b\u101e\u100a\u103a")

            isoverLimitWeight(value)                                                -> _weightState.value =
                TextFieldState(error = "\u1041\u1043\u1040\u1040 \u1010\u1014\u103a \u1021\u102d\u1010\u103a\u1019\u103b\u102c\u1038\u101e\u100a\u103a \u1040.\u1045 \u1000\u102e\u101c\u102d\u102f \u1011\u1015\u103a\u1019\u1015\u102d\u102f\u101b\n\u1041\u1048\u1045\u1040 \u1010\u1014\u103a \u1021\u102d\u1010\u103a\u1019\u103b\u102c\u1038\u101e\u100a\u103a \u1041 \u1000\u102e\u101c\u102d\u102f\u1011\u1015\u103a\u1019\u1015\u102d\u102f\u101b")

            else                                                                    -> _weightState.value =
                TextFieldState(text = value)
        }
    }

    /**
     * && binds tighter than ||, so this is true for a lone "." or for any text that toFloatOrNull
     * cannot parse.
     */
    private fun isInvalidCharater(value: String) =
        value.length == 1 && value.equals(".") || value.toFloatOrNull() == null

    /**
     * Called only after parsing has succeeded. The test is strictly greater than 1, so "1" passes
     * and "1.01" fails.
     */
    private fun isoverLimitWeight(value: String) =
        value.toFloat() > 1f

    /**
     * Runs the checks again on the stored text. validated becomes true only when the resulting
     * error text has length 0.
     */
    fun validate() {
        onWeightEnter(weightState.value.text)
        validated.value = _weightState.value.error.length == 0
    }

    /**
     * Events sent from the weight input: a change in the text, or the request to confirm it.
     */
    sealed class SmartEnvelopeEvent {
        data class EnteredWeight(val value: String) : SmartEnvelopeEvent()
        object ConfirmScans : SmartEnvelopeEvent()
    }

    /**
     * Routes text changes to the checks. Confirmation moves the weight forward only when it is
     * valid, and otherwise leaves the error in weightState.
     */
    fun onWeightEvent(event: SmartEnvelopeEvent) {
        when (event) {
            is SmartEnvelopeEvent.EnteredWeight -> onWeightEnter(event.value)
            SmartEnvelopeEvent.ConfirmScans -> {
                validate()
                // A valid weight is kept for the flight fee and the upload, and the weight dialog
                // closes.
                if (validated.value) {
                    weight.value = _weightState.value.text
                    isScansVisible.value = false
                    show.value = false
                }
            }
        }
    }

    /**
     * Starts the upload: the screen sees confirm and loads the photo with the chosen branch.
     */
    fun acceptSmartEnvelope() {
        confirm.value = true
    }

    /**
     * Replaces the weight state with one flagged as clear, which drops any text and error held
     * before.
     */
    fun clear() {
        _weightState.value =
            TextFieldState(clear = true)
    }

    /**
     * Reads barcodes from the photo with Firebase ML Vision, accepting every format. Detection is
     * asynchronous, so qrResult and resultText change later in the success listener, not when this
     * returns. A failure only shows a toast.
     */
    fun runBarcodeScanner(bitmap: Bitmap, uri: Uri, contex: Context) {
        val image = FirebaseVisionImage.fromBitmap(bitmap)
        val options = FirebaseVisionBarcodeDetectorOptions.Builder()
            .setBarcodeFormats(FirebaseVisionBarcode.FORMAT_ALL_FORMATS)
            .build()
        val detector = FirebaseVision.getInstance().getVisionBarcodeDetector(options)
        val result = detector.detectInImage(image)
            .addOnSuccessListener { barcodes ->
                qrList.clear()
                for (barcode in barcodes) {
                    val valueType = barcode.valueType
                    when (valueType) {
                        // Each barcode type keeps a different field. WiFi keeps the SSID, URL
                        // keeps the display value, contact keeps the title and driver licence
                        // keeps the licence number. Plain text falls to the else branch and keeps
                        // its display value.
                        FirebaseVisionBarcode.TYPE_WIFI -> {
                            qrList.add(QrCode("WiFi", barcode.wifi?.ssid))
                        }
                        FirebaseVisionBarcode.TYPE_URL -> {
                            qrList.add(QrCode("URL", barcode.displayValue))
                        }

                        FirebaseVisionBarcode.TYPE_CONTACT_INFO -> {
                            qrList.add(QrCode("Contact", barcode.contactInfo?.title))
                        }

                        FirebaseVisionBarcode.TYPE_DRIVER_LICENSE -> {
                            qrList.add(
                                QrCode(
                                    "Driver License",
                                    barcode.driverLicense?.licenseNumber
                                )
                            )
                        }

                        else -> {
                            qrList.add(QrCode("Generic", barcode.displayValue))
                        }
                    }
                }
                // Only the first detected barcode is used as the tracking code.
                if (qrList.isNotEmpty()) {
                    qrResult.value = qrList[0].value.toString()
                    resultText.value = "လက်ခံပြေစာအမှတ် ~ ${qrResult.value}"
                } else {
                    // When no barcode is found, qrResult is left unchanged, so an earlier tracking
                    // code stays in place.
                    resultText.value = "Scan ဖတ်မရသဖြင့် နောက်တကြိမ်ကြိုးစားပါ။"
                }
            }
            .addOnFailureListener {
                Toast.makeText(contex, "Sorry, something went wrong!", Toast.LENGTH_LONG)
                    .show()
            }.addOnCompleteListener {

            }
    }

    /**
     * Parses the login JSON stored under PREF_LOGIN_DATA with Gson. The user's branch is
     * force-unwrapped, so a stored login without a branch throws here.
     */
    private suspend fun getLoginData() {
        val data = DataStoreUtils.readString(dataStore, "PREF_LOGIN_DATA")
        val response = Gson().fromJson(data.toString(), ResponseLogin::class.java)
        source_branch = response.user?.branch!!.name_mm.toString()
        Timber.tag("pref").d("data -> ${response.user?.branch?.name_mm}")
    }

    /**
     * The branch state is replaced outright, which also drops its list and loading flag. The other
     * two states keep their data and lose only the error.
     */
    fun removeError() {
        _branchState.value = BranchState(appError = null)
        _sEFlightCalState.value = _sEFlightCalState.value.copy(appError = null)
        _sEnvelopeLoadState.value = _sEnvelopeLoadState.value.copy(appError = null)
    }


//bluetooth

    suspend fun getConnet() {
        // Reads the saved scale address. The connected flag is read only when an address is
        // stored, so with no address connected keeps its earlier value.
        var add =
            DataStoreUtils.readString(dataStore, "PREF_SCALE_ADDRESS") as String? ?: ""
        address.value = add

        if (address.value.length > 0) {
            val connect =
                DataStoreUtils.readBoolean(dataStore, "PREF_CONNECT") as Boolean
            Timber.tag("pref").d("id -> $connect ${address.value}")
            connected.value = connect
        }
    }

    /**
     * Connects to the scale at the stored address and starts polling it. Any previous socket is
     * closed first while connected is true. connect blocks the calling thread until it succeeds or
     * throws. A failure closes the socket and retries through recursion.
     */
    fun getWeight_2() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter!!.isEnabled) {
            if (address.value != null || address.value != "") {
                if (connected.value) {
                    if (mBluetoothSocket != null) {
                        try {
                            mOutputStream?.close();
                            mBluetoothSocket!!.close();
                        } catch (ex: Exception) {
                            Log.d("error///", ex.toString())
                            ex.printStackTrace()
                        }
                    }
                }
            }
        } else {
            Log.d("bluetoothAdapter", bluetoothAdapter?.isEnabled.toString())

        }

        try {

            // A poll left from an earlier connect stops, and the new one runs on its own thread,
            // since the socket read blocks until the scale sends.
            if (::handler.isInitialized) handler.looper.quitSafely()
            handler = Handler(HandlerThread("scale").apply { start() }.looper)
            mBluetoothDevice = bluetoothAdapter!!.getRemoteDevice(address.value);

            mBluetoothSocket =
                mBluetoothDevice!!.createRfcommSocketToServiceRecord(sspUUID);
            // An ongoing device discovery slows a Bluetooth connection, so it is cancelled before
            // connecting.
            bluetoothAdapter!!.cancelDiscovery();
            mBluetoothSocket!!.connect();


            class MyRunnable(val handler: Handler, var i: Int) : Runnable {
                override fun run() {
                    // Reschedules itself before reading, so polling continues every 3000 ms even
                    // if a reading fails. The counter i is incremented but never read, and its
                    // starting value of 3000 has no effect.
                    handler.postDelayed(this, 3000)
                    Log.d("receiveData", "")
                    i++
                    try {
                        receiveData()
                    } catch (ex: Exception) {
                        Log.d("receiveData", ex.toString())
                    }
                }
            }

            // Posts the first run at once. Each later run is scheduled by the previous one, until
            // the poll's thread is quit by the next connect or by weightScaleClose.
            handler.post(MyRunnable(handler, 3000))

        } catch (ex: Exception) {
            Log.d("error???", ex.toString())
            ex.printStackTrace();
            try {
                // The socket is null if it was never created, for example when getRemoteDevice
                // threw.
                mBluetoothSocket?.close();
                mBluetoothSocket = null;
            } catch (exx: IOException) {
                Log.d("error>>>???", exx.toString())
            }
            // Starting from 0, the first and second failures retry, and the third leaves count at
            // 3 and stops.
            count++;

            if (count < 3) {
                Log.d("error>>>>>", ex.toString())
                getWeight_2();
            }

        }
    }

    /**
     * Runs on the scale thread from the poll. read blocks until the scale sends data. The text is
     * reversed and cut at a separator, normalised through Float and passed to onWeightEnter, so
     * scale readings get the same checks as typed ones. For example, a reversed text of "0.50=12"
     * becomes "0.5".
     */
    fun receiveData() {


        if (mBluetoothSocket!!.isConnected) {
            val input = mBluetoothSocket!!.inputStream;
            val rawBytes = ByteArray(256);
            val bytes = input.read(rawBytes);
            // The scale's bytes arrive in reverse order, so the text is reversed before parsing.
            // The read can return fewer than 256 bytes, and only the count actually read is
            // decoded. A read of -1 at end of stream makes this String call throw, and the poll
            // skips that reading.
            val string = String(rawBytes, 0, bytes);
            bluetoothWeight.value = string.reversed().toString()

            // the reversed reading is cut at the first '=' or '-'
            if (bluetoothWeight.value.length > 0) {
                // '=' is checked before '-', so text holding both is cut at '='. split()[0] keeps
                // everything before the first separator.
                data = if (bluetoothWeight.value.contains("=")) {

                    bluetoothWeight.value.split("=")[0]
                } else {
                    if (bluetoothWeight.value.contains("-")) {
                        bluetoothWeight.value.split("-")[0]
                    } else {
                        bluetoothWeight.value
                    }

                }
                Log.d("data", " $data ")
                // Normalizes the cut value through Float, so "0.50" becomes "0.5". Text that is
                // not a number throws NumberFormatException here, and the poll skips that reading.
                data = data.toFloat().toString()

                // Each reading shows the weight input again, even after an earlier weight was
                // confirmed.
                show.value = true

                // A reading only fills weightState. It reaches weight only after ConfirmScans
                // validates it.
                onWeightEnter(data)




            } else {
                // A read of 0 bytes gives empty text, which becomes "0.0" and passes the checks as
                // a valid weight.
                data = "0.0"

                onWeightEnter(data)
            }
        } else {
            Log.d("receiveData////", "${mBluetoothSocket?.isConnected} ")
        }

    }

    /**
     * Stops the poll and closes the socket. The stream and socket are closed only while the socket
     * reports that it is connected, and otherwise the fields stay set.
     */
    fun weightScaleClose() {
        // The poll stops first, so no later run reads the closed socket.
        if (::handler.isInitialized) handler.looper.quitSafely()
        if (mBluetoothSocket?.isConnected == true) {
            try {
                mOutputStream?.close();
                mBluetoothSocket!!.close();
                mBluetoothSocket = null;
                mOutputStream = null;

            } catch (ex: Exception) {
                Log.d("error///", ex.toString())
                ex.printStackTrace()
            }
        }

    }

    /**
     * Stops the scale thread and releases the socket when the ViewModel is destroyed.
     */
    override fun onCleared() {
        weightScaleClose()
    }
//bluetooth


}
