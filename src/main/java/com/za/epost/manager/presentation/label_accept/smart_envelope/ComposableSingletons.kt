/*
 * Holds shared composable lambdas as fields on nested objects, so screens reuse one instance of
 * each piece of content; the fields are internal var, so module code can swap them.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.R
import com.za.epost.manager.presentation.ui.theme.white

object ComposableSingletons {

    object CameraViewScreenKt {
        // button content, intentionally empty
        internal var lambda_1: @Composable (RowScope.() -> Unit) = {}
    }

    object CreateSmartEnvelopeScreen {
        /**
         * Draws the drawable at a fixed 30 dp width, with an empty content description.
         */
        internal var lambda_1: @Composable (() -> Unit) = {
            Image(painterResource(R.drawable.ic_miss_sort), "", Modifier.width(30.dp))
        }
        /**
         * The RowScope receiver means this only runs inside a row-scoped slot such as button
         * content.
         */
        internal var lambda_2: @Composable (RowScope.() -> Unit) = {
            Text(
                "SMART ENVELOPE SCAN \u1016\u1010\u103a\u1019\u100a\u103a",
                color = white,
                fontSize = 16.sp
            )
        }
    }
}
