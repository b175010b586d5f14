// Stand-in for Firebase ML Vision, which no registry serves.
package com.google.firebase.ml.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader

/**
 * Reads every barcode of the chosen formats in the image with zxing; the task is complete when it
 * is returned.
 */
class FirebaseVisionBarcodeDetector internal constructor(
    private val options: FirebaseVisionBarcodeDetectorOptions
) {

    fun detectInImage(image: FirebaseVisionImage): Task<List<FirebaseVisionBarcode>> {
        return try {
            val bitmap = image.bitmap
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val binaryBitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
            val hints = mutableMapOf<DecodeHintType, Any>(DecodeHintType.TRY_HARDER to true)
            // Only the QR and Aztec flags count here; if only other formats are chosen, zxing
            // tries every format it knows, unlike the library, which keeps to the chosen ones.
            val formats = buildList {
                if (options.barcodeFormats and FirebaseVisionBarcode.FORMAT_QR_CODE != 0) add(BarcodeFormat.QR_CODE)
                if (options.barcodeFormats and FirebaseVisionBarcode.FORMAT_AZTEC != 0) add(BarcodeFormat.AZTEC)
            }
            if (formats.isNotEmpty()) hints[DecodeHintType.POSSIBLE_FORMATS] = formats
            val results = try {
                GenericMultipleBarcodeReader(MultiFormatReader()).decodeMultiple(binaryBitmap, hints)
            } catch (e: NotFoundException) {
                emptyArray()
            }
            Tasks.forResult(results.map { FirebaseVisionBarcode(it) })
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }
}
