/*
 * Shows a list of post boxes near the device, each opening from its card. On first composition a
 * progress dialog opens, the view model stores a position and then requests the list with lat, lng
 * and max. The dialog is kept in a file-level variable that PoBoxScreen and onStop share, so only
 * one dialog is tracked at a time. It is dismissed on any composition where postListLoading is
 * false, and an empty list after loading shows a no-data message over the list.
 */
package com.za.epost.manager.presentation.others.po_box

import android.app.ProgressDialog
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.DefaultTopBar
import com.za.epost.manager.presentation.ui.theme.primary_color

/**
 * Null when no dialog is open; PoBoxScreen sets it, and onStop dismisses it and resets it.
 */
private var mProgressDialog: ProgressDialog? = null

@Composable
fun PoBoxScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: PostBoxListViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val message = ViewUtil(context).getString(context, R.string.message_getting_your_location)
    val poBoxList = model.postBoxList.value

    // The nearest boxes are searched from the position MainActivity last stored
    LaunchedEffect(key1 = Unit) {
        // The order matters: lat and lng are read after getLatLng returns, so the list request
        // uses whatever position it stored.
        mProgressDialog = ProgressDialog.show(context, "", message)
        model.getLatLng(context)
        model.getPostOficeList(model.lat.value, model.lng.value, model.max.value)
    }
    // Runs on every composition while not loading; once the reference is null, the safe call in
    // onStop does nothing.
    if (!model.postListLoading.value) {
        onStop(context)
    }

    Scaffold(
        modifier = Modifier,
        topBar = { DefaultTopBar(navController, scaffoldState, stringResource(id = R.string.po_box)) }
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            content = PoBoxListContent(poBoxList, navController, context)
        )
        // The message is drawn in the same content as the LazyColumn, on top of it, and only after
        // loading has finished with no boxes.
        if (poBoxList.isEmpty() && !model.postListLoading.value) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(text = ViewUtil(context).getString(context, "အချက်အလက်များမရှိပါ"))
            }
        }
    }
}

@Composable
fun poBoxItem(
    boxNo: String,
    address: String,
    distance: String,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // clip comes before clickable, so the press ripple stays inside the rounded corners, and the
    // inner padding is applied after both, so the whole card responds to clicks.
    Surface(modifier = Modifier
        .padding(horizontal = 12.dp, vertical = 6.dp)
        .fillMaxWidth()
        .background(
            color = MaterialTheme.colors.surface,
            shape = RoundedCornerShape(10.dp)
        )
        .clip(RoundedCornerShape(10.dp))
        .clickable { onClick() }
        .padding(12.dp)) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Weights 0.5 and 3 give the icon one seventh of the row width and the box number
                // the rest.
                Image(
                    painter = painterResource(id = R.drawable.mail_box_icon),
                    contentDescription = "po_box",
                    modifier = Modifier
                        .weight(0.5f)
                        .height(24.dp)
                )
                Text(
                    text = ViewUtil(context).getString(context, boxNo),
                    modifier = Modifier.weight(3f),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Text(text = ViewUtil(context).getString(context, address), fontSize = 14.sp)
            Text(text = distance, color = primary_color, fontSize = 14.sp)
        }
    }
}

/**
 * Takes down the loading dialog; it is a window of the activity, so leaving the list does not
 * remove it.
 */
fun onStop(context: Context) {
    mProgressDialog?.dismiss()
    // Resetting to null means a second call does nothing and no dismissed dialog is kept.
    mProgressDialog = null
}
