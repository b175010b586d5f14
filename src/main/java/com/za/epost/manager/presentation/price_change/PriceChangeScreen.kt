/*
 * Shows a list of product price changes and lets the user pick one to continue to a scan screen.
 * PriceChangeScreen reads the state held in PriceChangeViewModel and lists its Data entries
 * through PriceItem. The same state also drives a loading overlay and an error dialog. Picking an
 * entry stores it as JSON in shared preferences before navigating, because the route passes no
 * arguments. PriceItem draws one entry as its old and new image and name, side by side.
 */
package com.za.epost.manager.presentation.price_change

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.google.gson.Gson
import com.za.epost.manager.R
import com.za.epost.manager.SharePreferenceHelper
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.domain.models.response.newProductPrice.Data
import com.za.epost.manager.presentation.global.DefaultTopBar
import com.za.epost.manager.presentation.ui.theme.Black
import com.za.epost.manager.presentation.ui.theme.Gray_text
import com.za.epost.manager.presentation.ui.theme.White

/**
 * Draws the list, loading overlay and error dialog from one view model state object; hiltViewModel
 * supplies the view model unless a caller passes one in.
 */
@Composable
fun PriceChangeScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    viewModel: PriceChangeViewModel = hiltViewModel(),
) {
    val context = LocalContext.current

    // This is the state value read when the function composes; the loading and error checks below
    // read the same state again.
    val newProductPrice = viewModel.newProductPriceState.value

    Scaffold(
        topBar = {
            DefaultTopBar(
                navController = navController,
                scaffoldState = scaffoldState,
                title = stringResource(R.string.change_price),
            )
        }, backgroundColor = Gray_text,
        content = { padding ->

            if (newProductPrice.response != null) {

                // Once a response exists, its data list is unwrapped with !!, so this branch
                // expects data to be set whenever response is.
                val response = newProductPrice.response!!
                val data = response.data!!

                // Nothing is drawn in the content area until a response arrives; after that, an
                // empty list shows the centered message instead of the list.
                if (data.isNotEmpty()) {

                    LazyColumn(
                        contentPadding = padding,
                    ) {
                        // Each row's click turns that Data entry into JSON with Gson and saves it
                        // through SharePreferenceHelper, then navigates. The save must come first,
                        // since the stored JSON is the only way this entry reaches the
                        // scan_price_change_screen route.
                        items(data.size) { i ->

                            PriceItem(
                                data = data[i],
                                onClick = {
                                    val spHelper = SharePreferenceHelper(context)
                                    val json = Gson().toJson(data[i])
                                    spHelper.savePriceChangeData(json)
                                    navController.navigate("scan_price_change_screen")

                                },
                            )
                            // Adds 8dp of space after every row, including the last one.
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                }else{

                    // The fixed message text goes through ViewUtil.getString before display, in
                    // the same way as the product names in PriceItem.
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                       Text(text = ViewUtil(context).getString(context,"\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038\u1019\u101b\u103e\u102d\u1015\u102b"))
                    }
                }

            }

        },
    )

    // show loading
    if (viewModel.newProductPriceState.value.isLoading) {
        // This is drawn after the Scaffold, so the loading animation sits on top of the list while
        // isLoading is true.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            DialogUtils.LoadingLottie()
        }
    }

    val appError = viewModel.newProductPriceState.value.appError

    // This call runs on every composition and gets the current appError. Dismissing the dialog
    // asks the view model to clear the error, and authExpired is passed through for the dialog to
    // call.
    DialogUtils.ErrorDialogV2(
        appError = appError,
        authExpired = authExpired,
        onDialogDismiss = {
            viewModel.removeError()
        },
    )
}


/**
 * Draws one clickable card, split into an old half and a new half with an arrow between them. Each
 * half shows an image loaded from end_point joined to image_url, followed by the name.
 */
@Composable
fun PriceItem(
    data: Data,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // The URL for this painter joins end_point and image_url with "=". The AsyncImage calls below
    // join them with "/".
    val painter = coil.compose.rememberAsyncImagePainter(
        ImageRequest.Builder(context)
            .data(data = data.old.end_point + "=" + data.old.image_url)
            .size(Size.ORIGINAL)
            .build(),
    )


    // The whole card is clickable, so a tap anywhere on it runs the caller's onClick.
    Card(
        modifier = Modifier.clickable {
            onClick()
        },
        shape = RoundedCornerShape(5.dp), backgroundColor = White, elevation = 3.dp) {
        Row(
            modifier = Modifier
                .height(100.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {

            Row (modifier = Modifier
                .height(100.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,){
                // The old half and the new half both use weight 1f. They split the width left over
                // after the 20dp arrow equally.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    val imageLoading = painter.state is AsyncImagePainter.State.Success

                    // The image is loaded with a crossfade and disk caching enabled. parcel_icon
                    // is shown until the image loads, and the image is scaled to fit inside a
                    // 100dp high box.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(data.old.end_point + "/" + data.old.image_url)
                            .crossfade(true)
                            .diskCachePolicy(coil.request.CachePolicy.ENABLED)
                            .build(),
                        contentDescription = stringResource(R.string.app_name),
                        modifier = Modifier
                            .height(100.dp)
                            .weight(0.8f)
                            .width(100.dp)
                            .padding(horizontal = 12.dp),
                        placeholder = painterResource(R.drawable.parcel_icon),
                        contentScale = ContentScale.Fit,
                    )

                    Spacer(modifier = Modifier.width(3.dp))

                    // The name may wrap to at most three lines at 13sp, which keeps it inside the
                    // card's fixed 100dp height.
                    Text(
                        text = ViewUtil(context).getString(context,data.old.name),
                        modifier = Modifier.weight(0.8f),
                        color = Black,
                        fontSize = 13.sp,
                        maxLines = 3
                    )
                }

                // The arrow has a fixed 20dp size and no weight, so it keeps that width between
                // the two weighted halves.
                Icon(painter = painterResource(id = R.drawable.arrow_right), contentDescription = "", modifier = Modifier
                    .size(20.dp))

                // The new half mirrors the old half's layout but reads data.new instead of
                // data.old.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(data.new.end_point + "/" + data.new.image_url)
                            .crossfade(true)
                            .diskCachePolicy(coil.request.CachePolicy.ENABLED)
                            .build(),
                        contentDescription = stringResource(R.string.app_name),
                        modifier = Modifier
                            .height(100.dp)
                            .weight(0.8f)
                            .width(100.dp)
                            .padding(horizontal = 12.dp),
                        placeholder = painterResource(R.drawable.parcel_icon),
                        contentScale = ContentScale.Fit,
                    )

                    Spacer(modifier = Modifier.width(3.dp))

                    Text(
                        text = ViewUtil(context).getString(context,data.new.name),
                        modifier = Modifier.weight(0.8f),
                        color = Black,
                        fontSize = 13.sp,
                        maxLines = 3
                    )
                }


            }

        }
    }
}
