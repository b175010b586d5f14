// Stand-in for Firebase ML Vision, which no registry serves.
package com.google.firebase.ml.vision.barcode

class FirebaseVisionBarcodeDetectorOptions private constructor(val barcodeFormats: Int) {

    class Builder {
        private var formats = FirebaseVisionBarcode.FORMAT_ALL_FORMATS

        fun setBarcodeFormats(format: Int, vararg moreFormats: Int): Builder {
            formats = moreFormats.fold(format) { all, f -> all or f }
            return this
        }

        fun build(): FirebaseVisionBarcodeDetectorOptions = FirebaseVisionBarcodeDetectorOptions(formats)
    }
}
