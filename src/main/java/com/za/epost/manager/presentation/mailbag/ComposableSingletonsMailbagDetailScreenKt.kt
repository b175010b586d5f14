/*
 * Holds twenty-four fixed composable bodies for the mailbag detail screen. Each one is built once,
 * on first access to the object, and then reused. Each field wraps a lambda through one of three
 * private helpers, content, rowContent or boxContent, which choose the receiver scope. It then
 * passes that lambda to composableLambdaInstance with its own distinct integer key and false. The
 * result is narrowed to a Function2 or Function3 shape, either by an as-cast or through typed. The
 * fields of a Kotlin object initialize together in declaration order, so one failing cast makes
 * the whole object fail to load. No body takes parameters or reads state; the texts are fixed
 * literals, and the drawables and colors are resources.
 */
package com.za.epost.manager.presentation.mailbag

import androidx.compose.foundation.Image
import com.za.epost.manager.common.typed
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.za.epost.manager.common.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.R

object `ComposableSingletons$MailbagDetailScreenKt` {
    /**
     * Scale icon, 36dp square, because size sets both width and height. The as-cast checks only
     * the Function2 interface at runtime, since Composer, Int and Unit are erased. A wrong return
     * type throws ClassCastException while the object initializes.
     */
    internal val lambda_1 = composableLambdaInstance(1841084522, false, content {
        Icon(
            painterResource(R.drawable.ic_scale_black_24dp),
            contentDescription = "",
            modifier = Modifier.size(36.dp)
        )
    }) as Function2<Composer, Int, Unit>

    /**
     * Container icon in a RowScope body, drawn at 30dp, smaller than the 36dp icons in the
     * plain-slot bodies.
     */
    internal val lambda_2 = composableLambdaInstance(-851022011, false, rowContent {
        Icon(
            painterResource(R.drawable.ic_container),
            contentDescription = "",
            modifier = Modifier.size(30.dp)
        )
    }).typed<Function3<RowScope, Composer, Int, Unit>>()

    /**
     * The pouch number is part of the string literal, so the same text renders on every call.
     */
    internal val lambda_3 = composableLambdaInstance(-880138492, false, rowContent {
        Text(
            text = "Pouch No: 234242", style = TextStyle(
                fontWeight = FontWeight.SemiBold,
                fontSize = 16.sp,
                color = colorResource(R.color.black1)
            )
        )
    }).typed<Function3<RowScope, Composer, Int, Unit>>()
    internal val lambda_4 =
        composableLambdaInstance(910064237, false, rowContent {
            // The nested Row aligns its single Text to the top. The \n in the literal puts label
            // and number on two lines, so this body is taller than the single-line labels.
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = "Padlock No: \n42342342", style = TextStyle(
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 16.sp,
                        color = colorResource(R.color.black1)
                    )
                )
            }
        }).typed<Function3<RowScope, Composer, Int, Unit>>()

    /**
     * Parcel count with no receiver scope, so it fits a plain composable slot rather than a
     * RowScope one.
     */
    internal val lambda_5 = composableLambdaInstance(-62303602, false, content {
        Text(
            text = "No Of Parcel: 23", style = TextStyle(
                fontWeight = FontWeight.SemiBold,
                fontSize = 16.sp,
                color = colorResource(R.color.black1)
            )
        )
    }) as Function2<Composer, Int, Unit>

    internal val lambda_6 =
        composableLambdaInstance(1349091533, false, rowContent {
            Text(
                text = "Mailbag No: 90898989", style = TextStyle(
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 16.sp,
                    color = colorResource(R.color.black1)
                )
            )
        }).typed<Function3<RowScope, Composer, Int, Unit>>()

    /**
     * Same text and green style as lambda_20, but without a scope: this one fits plain slots,
     * while lambda_20 fits RowScope slots.
     */
    internal val lambda_7 = composableLambdaInstance(-1916653216, false, content {
        Text(
            text = "Available", style = TextStyle(
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp,
                color = colorResource(R.color.green)
            )
        )
    }) as Function2<Composer, Int, Unit>

    /**
     * A 14dp check icon tinted with the same green as the Available text.
     */
    internal val lambda_8 = composableLambdaInstance(-736429635, false, rowContent {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_check_circle_24),
            modifier = Modifier.size(14.dp),
            contentDescription = null,
            tint = colorResource(R.color.green)
        )
    }).typed<Function3<RowScope, Composer, Int, Unit>>()

    internal val lambda_9 = composableLambdaInstance(1567519910, false, rowContent {
        Icon(
            painter = painterResource(id = R.drawable.ic_female),
            modifier = Modifier.size(14.dp),
            contentDescription = null,
            tint = colorResource(R.color.white)
        )
    }).typed<Function3<RowScope, Composer, Int, Unit>>()
    /**
     * Because modifier is named in its own third position, the following positional argument binds
     * to the fourth parameter, tint. The back arrow is therefore white, with 20dp padding on each
     * side, adding 40dp to its width.
     */
    internal val lambda_10 = composableLambdaInstance(32609685, false, rowContent {
        Icon(
            Icons.Default.ArrowBack,
            "",
            modifier = Modifier.padding(horizontal = 20.dp),
            colorResource(R.color.white)
        )
    }).typed<Function3<RowScope, Composer, Int, Unit>>()

    /**
     * Only the width is fixed at 30dp; the height is left to the Image's own measuring of the
     * painter.
     */
    internal val lambda_11 = composableLambdaInstance(-556958274, false, rowContent {
        Row(verticalAlignment = Alignment.Top) {
            Image(
                painterResource(R.drawable.ic_undo_black_36dp),
                contentDescription = "",
                modifier = Modifier.width(30.dp)
            )
        }
    }).typed<Function3<RowScope, Composer, Int, Unit>>()

    internal val lambda_12 = composableLambdaInstance(934969654, false, rowContent {
        Image(
            painterResource(R.drawable.ic_help_black_36dp),
            contentDescription = "",
            modifier = Modifier.width(30.dp)
        )
    }).typed<Function3<RowScope, Composer, Int, Unit>>()

    internal val lambda_13 = composableLambdaInstance(1496926541, false, rowContent {
        Image(
            painterResource(R.drawable.ic_handshake_black_36dp),
            contentDescription = "",
            modifier = Modifier.width(30.dp)
        )
    }).typed<Function3<RowScope, Composer, Int, Unit>>()

    internal val lambda_14 = composableLambdaInstance(1193641476, false, rowContent {
        Image(
            painterResource(R.drawable.ic_shopping_cart_black_24dp),
            contentDescription = "",
            modifier = Modifier.width(30.dp)
        )
    }).typed<Function3<RowScope, Composer, Int, Unit>>()
    internal val lambda_15 = composableLambdaInstance(-400911890, false, content {
        Icon(
            painterResource(R.drawable.ic_person_pin_circle_black_24dp),
            contentDescription = "",
            modifier = Modifier.size(36.dp)
        )
    }) as Function2<Composer, Int, Unit>
    /**
     * Padding of 10dp on every side adds 20dp to both the measured width and the measured height
     * of the refresh icon.
     */
    internal val lambda_16 = composableLambdaInstance(280252096, false, rowContent {
        Icon(
            painter = painterResource(id = R.drawable.ic_refresh),
            contentDescription = "",
            modifier = Modifier.padding(10.dp)
        )
    }).typed<Function3<RowScope, Composer, Int, Unit>>()

    /**
     * Same nested top-aligned Row layout as lambda_11, with a different drawable.
     */
    internal val lambda_17 = composableLambdaInstance(-631210185, false, rowContent {
        Row(verticalAlignment = Alignment.Top) {
            Image(
                painterResource(R.drawable.ic_back),
                contentDescription = "",
                modifier = Modifier.width(30.dp)
            )
        }
    }).typed<Function3<RowScope, Composer, Int, Unit>>()
    /**
     * Same scale icon and size as lambda_1, but under a different key, so the two are separate
     * instances.
     */
    internal val lambda_18 = composableLambdaInstance(-1162516063, false, content {
        Icon(
            painterResource(R.drawable.ic_scale_black_24dp),
            contentDescription = "",
            modifier = Modifier.size(36.dp)
        )
    }) as Function2<Composer, Int, Unit>

    /**
     * Padding comes before fillMaxWidth, so the fill happens inside the padding. With an incoming
     * maximum width of 360dp, the text gets 328dp, since 16dp are removed on each side, plus 20dp
     * of vertical padding around its wrapped height.
     */
    internal val lambda_19 = composableLambdaInstance(1141545166, false, rowContent {
        Text(
            text = "Comments: Only 5 kilograms", style = TextStyle(
                fontWeight = FontWeight.SemiBold,
                fontSize = 16.sp,
                color = colorResource(R.color.black1)
            ),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 10.dp, bottom = 10.dp)
                .wrapContentHeight()
                .fillMaxWidth()
        )
    }).typed<Function3<RowScope, Composer, Int, Unit>>()

    internal val lambda_20 = composableLambdaInstance(-1000891195, false, rowContent {
        Text(
            text = "Available", style = TextStyle(
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp,
                color = colorResource(R.color.green)
            )
        )
    }).typed<Function3<RowScope, Composer, Int, Unit>>()

    internal val lambda_21 = composableLambdaInstance(1673940015, false, content {
        Text(
            text = "Total weight: 57kg", style = TextStyle(
                fontWeight = FontWeight.SemiBold,
                fontSize = 16.sp,
                color = colorResource(R.color.black1)
            )
        )
    }) as Function2<Composer, Int, Unit>

    internal val lambda_22 = composableLambdaInstance(-282938485, false, content {
        Text(
            text = "CPP Office", style = TextStyle(
                fontWeight = FontWeight.SemiBold,
                fontSize = 16.sp,
                color = colorResource(R.color.black1)
            )
        )
    }) as Function2<Composer, Int, Unit>

    /**
     * The only body built through boxContent. The Row centers a 25dp dark grey outline box
     * vertically within the constraints the scope supplies.
     */
    internal val lambda_23 = composableLambdaInstance(-818015180, false, boxContent {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(id = R.drawable.ic_round_check_box_outline_blank_24),
                modifier = Modifier.size(25.dp),
                contentDescription = null,
                tint = colorResource(R.color.dark_grey)
            )
        }
    }).typed<Function3<BoxWithConstraintsScope, Composer, Int, Unit>>()

    internal val lambda_24 = composableLambdaInstance(1102133598, false, rowContent {
        Image(
            painterResource(R.drawable.ic_add_location_black_24dp),
            contentDescription = "",
            modifier = Modifier.width(30.dp)
        )
    }).typed<Function3<RowScope, Composer, Int, Unit>>()

    // Typed holders so each body is lowered to the (Composer, Int) / (scope, Composer, Int) shape the runtime invokes
    private fun content(block: @Composable () -> Unit): Any = block

    /**
     * Same as content, but with a RowScope receiver, so the body may use RowScope members such as
     * weight or align.
     */
    private fun rowContent(block: @Composable RowScope.() -> Unit): Any = block

    /**
     * BoxWithConstraintsScope receiver, which gives the body access to the incoming constraints,
     * such as maxWidth.
     */
    private fun boxContent(block: @Composable BoxWithConstraintsScope.() -> Unit): Any = block
}
