/*
 * Loads the label detail stored as JSON when the view model is built, and turns it into what the
 * print screens show: a QR bitmap of the tracking code, the weight text and the receiver address
 * split into lines. The bitmap properties hold no images of their own. Each one calls a capture
 * lambda that another component assigns, and the lambda runs again on every read.
 */
package com.za.epost.manager.presentation.bluetoothPrint

import android.graphics.Bitmap
import android.graphics.Color
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.za.epost.manager.common.DataStoreUtils
import com.za.epost.manager.common.TextUtils
import com.za.epost.manager.domain.models.response.labelDetail.LabelDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

@HiltViewModel
class BluetoothPrintViewModel @Inject constructor(
    private val dataStore: DataStore<Preferences>,
) : ViewModel() {

    /**
     * getQrCode dereferences this with !!, so it must be non-null before that method is called.
     */
    var labelDetail: LabelDetail? = null

    // Snapshots of the preview sections, taken when read (the previews are drawn after composition)
    var captureBm1: () -> Bitmap? = { null }
    var captureBm2: () -> Bitmap? = { null }
    var captureBm3: () -> Bitmap? = { null }
    var captureBm4: () -> Bitmap? = { null }
    var captureShareBitmap: () -> Bitmap? = { null }
    /**
     * Each read calls the lambda again, so two reads can give different bitmaps. A read gives null
     * until the default lambda is replaced.
     */
    val bm1: Bitmap? get() = captureBm1()
    val bm2: Bitmap? get() = captureBm2()
    val bm3: Bitmap? get() = captureBm3()
    val bm4: Bitmap? get() = captureBm4()
    val shareBitmap: Bitmap? get() = captureShareBitmap()
    /**
     * The stored JSON is read before the screen composes, as the receipts need labelDetail. An abroad
     * label's detail is kept only while it is the last one opened.
     */
    init {
        runBlocking {
            // If the international entry is null or empty, the domestic key is read instead.
            val label = DataStoreUtils.readString(dataStore, "PREF_INTERNATIONAL_LABEL_DETAIL").takeUnless { it.isNullOrEmpty() }
                ?: DataStoreUtils.readString(dataStore, "PREF_LABEL_DETAIL")
            // A null string becomes the text "null" before it is parsed.
            labelDetail = Gson().fromJson(label.toString(), LabelDetail::class.java)
        }
    }


    fun getQrCode(): Bitmap {

        val tracking_code = labelDetail!!.tracking_code
        val height = 512
        val width = 512

        val writer = QRCodeWriter()

        // The bitmap takes its size from the matrix, not from the 512 requested, so pixel indices
        // stay in range.
        val data: BitMatrix = writer.encode(tracking_code, BarcodeFormat.QR_CODE, width, height)
        val w: Int = data.width
        val h: Int = data.height
        // Every pixel is either black or white, so a format with no alpha channel is enough.
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
        for (i in 0 until w) {
            for (j in 0 until h) {
                val color = if (data.get(i, j)) Color.BLACK else Color.WHITE
                bitmap.setPixel(i, j, color)

            }
        }
        return bitmap

    }

    fun getWeight(): String{
        // Flat-rate labels show only the number. Weight-rate labels add a kilogram unit, for
        // example 2 → "၂ ကီလိုဂရမ်". Any other rating type gives an empty string.
        return if(labelDetail?.rating_type == "flat_rate") {
            TextUtils.toMMNum(labelDetail!!.weight.toString())
        }else if(labelDetail?.rating_type == "weight_rate") {
            TextUtils.toMMNum(labelDetail!!.weight.toString()) + " ကီလိုဂရမ်"
        } else {
            ""
        }
    }

    // Breaks the address into lines of 50 characters (at most three lines)
    fun getReceiverAddress(): String {
        var address = labelDetail?.destination_address ?: ""
        // For example, 120 characters give lines of 50, 50 and 20. The third line holds everything
        // after character 100, whatever its length.
        if(address.length > 100){
            val s1 = address.substring(0,50)
            val s2 = address.substring(50)
            val s3 = s2.substring(0,50)
            val s4 = s2.substring(50)
            return "$s1\n$s3\n$s4"
        } else if (address.length > 50) {
            val s1 = address.substring(0,50)
            val s2 = address.substring(50)
            return "$s1\n$s2"
        } else {
            return address
        }
    }

}
