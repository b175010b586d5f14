/*
 * Displays one bundled example photo in a full-screen viewer with a black background, where the
 * user can pinch to enlarge the photo and drag it. The gesture handler updates two pieces of
 * remembered state, scale and offset. The image applies both through a graphics layer.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import com.za.epost.manager.R

/**
 * Shows the image named by the "select_image" extra full screen, to be zoomed with two fingers and
 * moved; only the example photo ("image_example") is known.
 */
class ZoomableActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or different extra closes the activity at once. The return keeps setContent
        // from running.
        if (intent.getStringExtra("select_image") != "image_example") {
            finish()
            return
        }
        setContent {
            // Plain remember resets the zoom and position whenever the activity is recreated.
            var scale by remember { mutableStateOf(1f) }
            var offset by remember { mutableStateOf(Offset.Zero) }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black)
                    .pointerInput(Unit) {
                        // Each event's zoom factor is multiplied into scale and the result is
                        // clamped to 1..5. For example, scale 4 with zoom 1.5 gives 6, which is
                        // kept at 5. Scale 1 with zoom 0.5 stays at 1, so the photo never shrinks
                        // below full width. Rotation and the gesture centroid are ignored.
                        detectTransformGestures { _, pan, zoom, _ ->
                            scale = (scale * zoom).coerceIn(1f, 5f)
                            // The pan is added in pixels, with no bound and without dividing by
                            // scale.
                            offset += pan
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                // The layer scales the image about its centre and then shifts it by offset.
                Image(
                    painter = painterResource(id = R.drawable.example_photo),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .graphicsLayer(
                            scaleX = scale,
                            scaleY = scale,
                            translationX = offset.x,
                            translationY = offset.y
                        )
                )
            }
        }
    }
}
