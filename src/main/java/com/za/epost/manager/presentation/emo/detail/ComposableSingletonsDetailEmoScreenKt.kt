/*
 * Holds seven composable content blocks for the emo detail screen as fields of one object, each
 * made by passing a fixed integer key, a false flag and a lambda to composableLambdaInstance. The
 * first draws a white printer icon. The other six each take a RowScope argument they ignore and
 * draw a Text label in the primary colour. Because they are vals of a singleton object, each
 * instance is created once.
 */
package com.za.epost.manager.presentation.emo.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.za.epost.manager.common.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.za.epost.manager.R
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white

internal object `ComposableSingletons$DetailEmoScreenKt` {
    @JvmField
    val lambda_1 = composableLambdaInstance(
        443583061,
        false,
        @Composable {
            // Only the width is fixed, at 24dp, and the tint recolours the drawable white.
            Icon(
                painter = painterResource(id = R.drawable.label_detail_printer),
                contentDescription = "",
                modifier = Modifier.width(24.dp),
                tint = white
            )
        }
    )

    @JvmField
    val lambda_2 = composableLambdaInstance(
        -706785677,
        false,
        @Composable { _: RowScope ->
            Text(
                text = "\u1011\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1019\u100a\u103a",
                color = primary_color
            )
        }
    )

    @JvmField
    val lambda_3 = composableLambdaInstance(
        602723298,
        false,
        @Composable { _: RowScope ->
            Text(
                text = "\u1015\u102d\u102f\u1037\u1019\u100a\u103a",
                color = primary_color
            )
        }
    )

    @JvmField
    val lambda_4 = composableLambdaInstance(
        803162612,
        false,
        @Composable { _: RowScope ->
            Text(
                text = "\u1019\u101c\u102f\u1015\u103a\u1010\u1031\u102c\u1037\u1015\u102b",
                color = primary_color
            )
        }
    )

    /**
     * Shows the same label as lambda_2 under a different key, so the two stay separate instances.
     */
    @JvmField
    val lambda_5 = composableLambdaInstance(
        149856605,
        false,
        @Composable { _: RowScope ->
            Text(
                text = "\u1011\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1019\u100a\u103a",
                color = primary_color
            )
        }
    )

    /**
     * Repeats lambda_4's label under its own key.
     */
    @JvmField
    val lambda_6 = composableLambdaInstance(
        371684276,
        false,
        @Composable { _: RowScope ->
            Text(
                text = "\u1019\u101c\u102f\u1015\u103a\u1010\u1031\u102c\u1037\u1015\u102b",
                color = primary_color
            )
        }
    )

    /**
     * This is the only label written as plain text rather than escaped characters.
     */
    @JvmField
    val lambda_7 = composableLambdaInstance(
        -281621731,
        false,
        @Composable { _: RowScope ->
            Text(
                text = "CREATE SUPPORT TICKET",
                color = primary_color
            )
        }
    )
}
