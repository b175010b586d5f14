// Stand-in for Firebase ML Vision, which no registry serves.
package com.google.firebase.ml.vision.common

import android.graphics.Bitmap

class FirebaseVisionImage private constructor(val bitmap: Bitmap) {

    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap): FirebaseVisionImage = FirebaseVisionImage(bitmap)
    }
}
