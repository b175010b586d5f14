// Stand-in for Firebase ML Vision, which no registry serves.
package com.google.firebase.ml.vision

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions

class FirebaseVision private constructor() {

    fun getVisionBarcodeDetector(options: FirebaseVisionBarcodeDetectorOptions): FirebaseVisionBarcodeDetector =
        FirebaseVisionBarcodeDetector(options)

    companion object {
        private val instance = FirebaseVision()

        // Needs no initialised FirebaseApp, unlike the library's getInstance, which throws without
        // one.
        @JvmStatic
        fun getInstance(): FirebaseVision = instance
    }
}
