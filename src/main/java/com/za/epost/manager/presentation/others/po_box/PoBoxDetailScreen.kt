/*
 * Renders the details of one post office box and offers directions to it. The screen reads its
 * values straight from PoBoxDetailViewModel: coordinates, box number, address, distance and a list
 * of day/time collection entries. It asks for fine location permission when it is composed. When
 * the button is tapped with permission granted, setupLocationManager shows a progress dialog, asks
 * SingleShotLocationUtils for one fix, then hides the dialog and passes both points to openMap.
 * The dialog is kept in a file-level variable that showLoading sets and hideLoading clears.
 */
package com.za.epost.manager.presentation.others.po_box

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.za.epost.manager.R
import com.za.epost.manager.common.PoBoxLocationButton
import com.za.epost.manager.common.SingleShotLocationUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PoBoxDetailScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: PoBoxDetailViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Resolved once per composition and captured by the button lambda below as the text of the
    // progress dialog.
    val message = ViewUtil(context = context).getString(context, R.string.message_getting_your_location)

    val locationPermissionState  = rememberPermissionState(
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    // The key is the negated grant status, so the effect runs on first composition and again each
    // time that status changes.
    LaunchedEffect(!locationPermissionState.status.isGranted) {
        locationPermissionState.launchPermissionRequest()
    }

    Scaffold(modifier = Modifier) {
        // Both children start at the top-left corner, and the Column is drawn after the back
        // arrow, so it paints over it.
        Box(contentAlignment = Alignment.TopStart) {
            Image(
                painterResource(R.drawable.back_arrow),
                contentDescription = "po_box",
                modifier = Modifier.height(26.dp),
                alignment = Alignment.Center
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                ) {
                // Keeps the map inside a 300dp-high area so the info, collection row and button
                // stay below it.
                Column(
                    modifier = Modifier.height(300.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    ) {
                    PostBoxMap(model)
                }

                PoBoxInfo(model)
                Spacer(modifier = Modifier.height(12.dp))
                // Uses the ViewUtil overload that takes a literal text instead of a resource id.
                val last_collection_string = ViewUtil(context = context).getString(context, "Last Collection")
                Text(text = last_collection_string, modifier = Modifier.weight(3f),
                    fontSize = 14.sp, )

                Spacer(modifier = Modifier.height(16.dp))

                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 6.dp),
                ){
                    // Items are addressed by index. For example, three entries produce three
                    // cards, for indices 0, 1 and 2.
                    if(model.lastcollection.isNotEmpty()){
                        items(model.lastcollection.size) { collection ->
                            val day = model.lastcollection[collection].day
                            val time = model.lastcollection[collection].time
                            lastCollectionItem(day, time)
                            // Emitted inside each item, so every card, including the last, is
                            // followed by a 5dp gap.
                            Spacer(modifier = Modifier.width(5.dp))
                        }
                    }
                }

                Spacer(modifier = Modifier.height(40.dp))
                PoBoxLocationButton(navController, onClick = {
                    if (locationPermissionState.status.isGranted) {
                        setupLocationManager(
                            message = message,
                            context = context,
                            postLat = model.boxLat,
                            postLng = model.boxLng
                        )
                    } else{
                        Toast.makeText(context, "No Permission for The Location", Toast.LENGTH_LONG).show()
                    }
                })
            }
        }
    }
}
@Composable
fun lastCollectionItem(day: String, time: String) {
    // A fixed 80×80dp white rounded card. Both texts have weight 3f, so each gets half of the
    // inner height.
    Column(
        modifier = Modifier
            .height(80.dp)
            .width(80.dp)
            .background(white, RoundedCornerShape(5.dp))
            .padding(horizontal = 8.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = day, modifier = Modifier.weight(3f),
            fontSize = 14.sp, )
        Text(text = time, modifier = Modifier.weight(3f), color = primary_color,
            fontSize = 14.sp, )
    }
}

@Composable
fun PostBoxMap(viewModel: PoBoxDetailViewModel) {
    val context = LocalContext.current
    // Built from the view model's coordinates on every composition.
    val postOfficeLocation = LatLng(viewModel.boxLat, viewModel.boxLng)
    // The initializer runs only when the state is first remembered. A later change to boxLat or
    // boxLng moves the marker but not the camera.
    val cameraPositionState = rememberCameraPositionState {
        // Centred on the box at zoom level 10.
        position = CameraPosition.fromLatLngZoom(postOfficeLocation, 10f)
    }
    GoogleMap(
        modifier = Modifier,
        cameraPositionState = cameraPositionState,
    ) {
        Marker(
            state = MarkerState(position = postOfficeLocation),
            title = "${viewModel.boxNo} Location",
            snippet = "Marker in Your Location"
        )
    }
}

@Composable
fun PoBoxInfo(viewModel: PoBoxDetailViewModel) {
    Column(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        ){
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weights .5 and 3 split the row width 1:6. In a 350dp row the icon gets 50dp and
            // the box number gets 300dp.
            Image(
                painterResource(R.drawable.mail_box_icon),
                contentDescription = "po_box",
                modifier = Modifier
                    .weight(.5f)
                    .height(24.dp),
            )
            Text(text = viewModel.boxNo, modifier = Modifier.weight(3f),
                fontSize = 16.sp,
                fontWeight = FontWeight.Black)
        }

        Spacer(modifier = Modifier.height(5.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painterResource(R.drawable.pin_icon),
                contentDescription = "po_box",
                modifier = Modifier
                    .weight(.5f)
                    .height(26.dp),
                alignment = Alignment.Center
            )
            Text(text = viewModel.address, modifier = Modifier.weight(3f),
                fontSize = 14.sp, )
        }

        Spacer(modifier = Modifier.height(5.dp))
        // The 40dp start padding lines the distance up under the address text rather than under
        // the icons.
        Box(
            modifier = Modifier.padding(start = 40.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(text = viewModel.distance, modifier = Modifier,
                fontSize = 14.sp, )
        }
    }
}


/**
 * A single reference shared by showLoading and hideLoading. A second showLoading replaces it, so
 * only the newest dialog can be dismissed through it.
 */
private var mProgressDialog: ProgressDialog? = null
/**
 * Shows a progress dialog, asks for one location fix and opens turn-by-turn directions to the box
 * once it arrives. The dialog is hidden inside the success callback, and the user can cancel it
 * with back if no fix is delivered.
 */
fun setupLocationManager(message: String, context: Context, postLat: Double, postLng: Double) {

    // These start at 0.0, and the callback sets both before openMap reads them.
    var mCurrentLat:Double =0.0
    var mCurrentLon:Double =0.0
    showLoading(message, context)
    SingleShotLocationUtils.requestSingleUpdate(context,
        object : SingleShotLocationUtils.LocationCallback {
            override fun onNewLocationAvailable(location: SingleShotLocationUtils.GPSCoordinates) {
                mCurrentLat = location.latitude
                mCurrentLon = location.longitude
                hideLoading()
                openMap(
                    currentLatitude = mCurrentLat,
                    currentLongitude = mCurrentLon,
                    postLat = postLat, postLng = postLng, context = context
                )
            }

        })

}

private fun showLoading(message: String, context: Context) {
    // The positional booleans make the dialog indeterminate, showing a spinner, and cancelable.
    mProgressDialog = ProgressDialog.show(context,"",message, true, true)
}

private fun hideLoading() {
    // The null check and the reset below make extra calls do nothing, so a dialog is dismissed
    // once at most.
    if (mProgressDialog != null) {
        mProgressDialog?.dismiss()
        mProgressDialog = null
    }
}
private fun openMap(currentLatitude:Double, currentLongitude:Double, postLat: Double, postLng: Double, context: Context){
    // saddr is the start point and daddr the destination. For example, current 1.5, 2.5 and box
    // 3.0, 4.0 give saddr=1.5,2.5&daddr=3.0,4.0.
    val uri = "http://maps.google.com/maps?saddr=$currentLatitude,$currentLongitude&daddr=$postLat,$postLng"
    // ACTION_VIEW with a web URI goes to whatever app handles the link, which can be a maps app or
    // a browser.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    context.startActivity(intent)
}
