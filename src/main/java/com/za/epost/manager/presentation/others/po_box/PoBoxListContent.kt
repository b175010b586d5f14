/*
 * Returns a function that, given a lazy list scope, adds one entry per post box: a poBoxItem row
 * followed by an 8 dp gap. Clicking a row navigates to a detail route built from that box's
 * fields, then calls onStop with the captured context.
 */
package com.za.epost.manager.presentation.others.po_box

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.za.epost.manager.domain.models.response.PostBoxResponse

fun PoBoxListContent(
    poBoxList: List<PostBoxResponse>,
    navController: NavController,
    context: Context
) = { listScope: LazyListScope ->
    listScope.items(poBoxList.size) { index ->
        val poBox = poBoxList[index]
        // Lat, long, distance and id go into the route without encoding, and the segment order
        // must match the destination's declared pattern.
        poBoxItem(
            poBox.box_no,
            poBox.address_mm,
            poBox.distance,
            {
                // Text fields are encoded before going into the route;
                // collection times are joined with commas into one segment.
                navController.navigate(
                    "po_box_detail_screen/${Uri.encode(poBox.box_no.toString())}/${Uri.encode(poBox.address_mm.toString())}/${poBox.lat}/${poBox.long}/${poBox.distance}/${
                        Uri.encode(poBox.lastcollection.joinToString(","))
                    }/${poBox.id}"
                )
                onStop(context)
            }
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}
