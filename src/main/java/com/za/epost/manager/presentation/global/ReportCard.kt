/*
 * Renders a tappable rounded card with two rows, one for income with a green up arrow and one for
 * outcome with a primary-colored down arrow, each showing a label, a dash and the amount, with the
 * date pinned to the top-right corner. Amounts are formatted by TextUtils.toMMNumber and given a
 * fixed suffix. Every displayed string passes through ViewUtil(context).getString, so the
 * composable needs a Context from LocalContext. The only callback is onPressed, which defaults to
 * a no-op.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ralvitix.fontawesomecomposelib.FaIcon
import com.ralvitix.fontawesomecomposelib.FaIcons
import com.za.epost.manager.common.TextUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.green
import com.za.epost.manager.presentation.ui.theme.primary_color

@Composable
fun ReportCard(
    income:Double,
    outcome:Double,
    date:String,
    onPressed:(()->Unit) = {}
) {
    // Context is read once here and reused by each ViewUtil call below.
    val context = LocalContext.current
    // The 12/6 dp padding comes first, so it acts as an outer margin that is neither filled nor
    // clickable; background then paints the rounded shape, and clip keeps the click ripple and
    // Surface's own fill inside the same 10 dp corners.
    val modifier = Modifier
        .padding(horizontal = 12.dp, vertical = 6.dp)
        .fillMaxWidth()
        .background(
            MaterialTheme.colors.surface,
            RoundedCornerShape(10.dp)
        )
        .clip(RoundedCornerShape(10.dp))
    // clickable is chained after the margin but before the 12 dp inner padding, so the whole
    // visible card, including that inner padding, reacts to taps.
    Surface(
        modifier = modifier.then(
            Modifier
                .clickable {
                    onPressed.invoke()
                }.padding(12.dp)
        )
    ) {
        // A Box lets the date be laid over the top-right of the column instead of taking a row of
        // its own.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Column(

                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    FaIcon(
                        faIcon = FaIcons.arrowUp,
                        size = 18.dp,
                        tint = green
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    // The fixed 50 dp label width keeps the dash and amount in this row lined up
                    // with those in the outcome row below, whatever the label's length.
                    Text(
                        text = ViewUtil(context).getString(context,"\u101b\u1004\u103d\u1031"),
                        modifier = Modifier.width(50.dp),
                        fontSize = 14.sp
                    )

                    Text(
                        text = "-",
                        modifier = Modifier.padding(horizontal = 12.dp)
                    )

                    // The amount is formatted first and the fixed suffix appended before the whole
                    // string goes through getString.
                    Text(
                        text = ViewUtil(context).getString(context,"${TextUtils.toMMNumber(income)} \u1000\u103b\u1015\u103a"),
                        color = green,
                        fontSize = 14.sp
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    FaIcon(
                        faIcon = FaIcons.arrowDown,
                        size = 18.dp,
                        tint = primary_color
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    // This label uses the same 50 dp width as the first row's label, so the two
                    // rows line up.
                    Text(
                        text = ViewUtil(context).getString(context,"\u101e\u102f\u1036\u1038\u1004\u103d\u1031"),
                        modifier = Modifier.width(50.dp),
                        fontSize = 14.sp
                    )

                    Text(
                        text = "-",
                        modifier = Modifier.padding(horizontal = 12.dp)
                    )

                    Text(
                        text = ViewUtil(context).getString(context,"${TextUtils.toMMNumber(outcome)} \u1000\u103b\u1015\u103a"),
                        color = primary_color,
                        fontSize = 14.sp
                    )
                }
            }
            // Because the column fills the full width, this date can overlap the end of the income
            // row when that row is long enough.
            Text(
                text = ViewUtil(context).getString(context,date),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    ,
                fontSize = 12.sp
            )
        }
    }
}
