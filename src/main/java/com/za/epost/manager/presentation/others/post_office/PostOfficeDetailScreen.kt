/*
 * Shows a post office on a map with its name and address, and opens an external maps app for
 * directions from the user's current position. The screen composable reads the coordinates, name
 * and address from the view model, asks for fine location permission, and draws a map with an info
 * card and a location button over its lower part. When permission is granted, pressing the button
 * shows a cancelable progress dialog and requests one location fix. When the fix arrives, the
 * dialog is dismissed and a view intent starts with the current position as start and the post
 * office as destination.
 */
package com.za.epost.manager.presentation.others.post_office

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.za.epost.manager.R
import com.za.epost.manager.common.CurrentLocationButton
import com.za.epost.manager.common.MarshMallowPermissionUtils
import com.za.epost.manager.common.SingleShotLocationUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.TopBarWithBackArrow

/**
 * Holds the dialog from showLoading until hideLoading dismisses it and clears it. It is file-level
 * so the location callback, which has no reference to the dialog, can still reach it.
 */
private var mProgressDialog: ProgressDialog? = null
private var mPermissionUtils: MarshMallowPermissionUtils? = null

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PostOfficeDetailScreen(
    navController: NavController,
    scaffoldState : ScaffoldState,
    authExpired: () -> Unit,
    model: PostOfficeDetailViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Resolved during composition and captured by the click handler, so the dialog text comes from
    // resources without a lookup at click time.
    val message: String = ViewUtil(context).getString(context,R.string.message_getting_your_location)
    val locationPermissionState = rememberPermissionState(
        android.Manifest.permission.ACCESS_FINE_LOCATION
    )

    // The request runs when the effect first enters composition and again whenever the key flips
    // between granted and not granted.
    LaunchedEffect(!locationPermissionState.status.isGranted) {
        locationPermissionState.launchPermissionRequest()
    }

    Scaffold(
        modifier = Modifier,
        topBar = {
            TopBarWithBackArrow(title = model.postOfficeName.toString() ?: "-", navController = navController)
        }
    ) {
        // Children draw in order, so the second column, which fills the full height and pushes its
        // content to the bottom, sits on top of the 490dp map.
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart)
        {
            Column(
                modifier = Modifier.height(490.dp)

            ) {
                PostOfficeMap(model)
            }


            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.End
            ) {

                PostOfficeInfo(model.postOfficeName.toString(),model.postAddress.toString())
                Spacer(modifier = Modifier.height(16.dp))
                // The click handler checks permission again at press time, because the user may
                // have denied the request launched above.
                CurrentLocationButton(
                    navController = navController,
                    latPost = model.lat,
                    lngPost = model.lng,
                    onClick = {
                        if (locationPermissionState.status.isGranted) {
                            setupLocationManager(message, context, model.lat, model.lng)
                        } else {
                            Toast.makeText(
                                context,
                                "No Permission for The Location",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                )
            }
        }
    }
}


/**
 * The marker is created on every composition, but the camera only uses the coordinates the first
 * time. Later coordinate changes move the marker without moving the camera.
 */
@Composable
fun PostOfficeMap(viewModel: PostOfficeDetailViewModel) {
    val context = LocalContext.current
    Log.d("location", "${viewModel.lat} ${viewModel.lng}")
    val currentLocation = LatLng(viewModel.lat, viewModel.lng)
    val cameraPositionState: CameraPositionState =
        rememberSaveable(saver = CameraPositionState.Saver) {
            CameraPositionState().apply {
                // A zoom of 10 frames roughly city level around the post office point.
                position = CameraPosition.fromLatLngZoom(currentLocation, 10f)
            }
        }
    GoogleMap(
        modifier = Modifier,
        cameraPositionState = cameraPositionState,
    ) {
        val markerState =
            MarkerState(position = currentLocation)
        Marker(
            state = markerState,
            snippet = "Marker in Your Location",
            title = viewModel.postOfficeName + " Location",
        )
    }
}

@Composable
fun PostOfficeInfo(title:String, address:String)
{
    val context = LocalContext.current
    val padding = 12f
    val cornerRadius = 10f
    val surfaceColor = MaterialTheme.colors.surface

    // Modifier order matters here. The outer padding (12dp sides, 6dp top and bottom) stays
    // outside the rounded background, and the last padding insets the content 12dp inside it.
    Surface(
        modifier = Modifier
            .padding(horizontal = padding.dp, vertical = 6.dp)
            .fillMaxWidth()
            .background(surfaceColor, RoundedCornerShape(cornerRadius.dp))
            .clip(RoundedCornerShape(cornerRadius.dp))
            .padding(padding.dp)
    ) {
        Column(
            modifier = Modifier
        ) {
            Row(modifier = Modifier) {
                // Weights 0.5 and 3 split the row so the icon takes 0.5/3.5, about one seventh of
                // the width, and the text takes the rest. The address row below uses the same
                // split.
                Image(
                    painter = painterResource(id = R.drawable.post_office_icon),
                    contentDescription = "post",
                    modifier = Modifier
                        .weight(0.5f)
                        .height(24.dp)

                )

                Text(
                    text = ViewUtil(context).getString(context,title),
                    modifier = Modifier
                        .weight(3f),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )


            }

            Row(modifier = Modifier) {
                Image(
                    painter = painterResource(id = R.drawable.location_postoffice),
                    contentDescription = "post",
                    modifier = Modifier
                        .weight(0.5f)
                        .height(24.dp)

                )

                Text(text = ViewUtil(context).getString(context,address),
                    modifier = Modifier
                        .weight(3f),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

    }
}




/**
 * The dialog opens before the request, so the user sees progress while the fix is pending. The
 * callback is the only path that dismisses it and opens the map.
 */
fun setupLocationManager(
    message: String,
    context: Context,
    postLat: Double,
    postLng: Double
) {
    // Captured by the callback object and filled only when a fix arrives. If no fix arrives, the
    // dialog stays up until the user cancels it and no map opens.
    var currentLat: Double = 0.0
    var currentLon: Double = 0.0
    showLoading(message, context)
    SingleShotLocationUtils.requestSingleUpdate(
        context,
        object : SingleShotLocationUtils.LocationCallback {
            // The dialog is dismissed before the activity starts, so it does not stay on screen
            // behind the maps app.
            override fun onNewLocationAvailable(location: SingleShotLocationUtils.GPSCoordinates) {
                currentLat = location.latitude
                currentLon = location.longitude
                hideLoading()
                openMap(currentLat, currentLon, postLat, postLng, context)
            }
        }
    )
}

private fun showLoading(message: String, context: Context) {
    mProgressDialog = ProgressDialog.show(
        context, "",
        message, true, true
    )
}

/**
 * Copying to a local lets the null check smart-cast the mutable top-level variable. Clearing it
 * makes a repeated call do nothing.
 */
private fun hideLoading() {
    val mProgressDialog1 = mProgressDialog
    if (mProgressDialog1 != null) {
        mProgressDialog1.dismiss()
        mProgressDialog = null
    }
}

private fun openMap(
    currentLat: Double,
    currentLon: Double,
    postLat: Double,
    postLng: Double,
    context: Context
) {
    //start activity to open map
    val url = "http://maps.google.com/maps?" +
            "saddr=" + currentLat + "," + currentLon + "&daddr=" + postLat + "," + postLng
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // Any app that handles the view intent for this URI can open it. The context passed in is the
    // one the screen got from composition.
    context.startActivity(intent)
}
