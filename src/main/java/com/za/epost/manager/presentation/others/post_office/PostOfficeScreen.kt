/*
 * Renders a scrollable list of post offices from PostOfficeListViewModel, with a search field
 * above it and one postItem card per entry. Tapping a card navigates to a detail route built from
 * that card's title, address and coordinates. When the list is empty, the loading flag decides
 * whether a loading animation or a no-data message is drawn over the column, so exactly one of
 * them appears.
 */
package com.za.epost.manager.presentation.others.post_office

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.DefaultTopBar

@Composable
fun PostOfficeScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: PostOfficeListViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Read once per composition; the list, empty and loading branches below all key off this same
    // snapshot.
    val postList = model.postOfficeList.value
    Scaffold(
        modifier = Modifier,
        topBar = {DefaultTopBar(navController,scaffoldState,stringResource(id = R.string.post_offices))}
    ) {innerPadding->
        Column(
            modifier = Modifier
                .padding(innerPadding),
            verticalArrangement =  Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both callbacks are empty, so typing or pressing search never changes postList.
            SearchPostField(
                onValueChanged = {},
                onSearchClicked = { }
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Skipping the LazyColumn on an empty list leaves the whole area free for the overlays
            // drawn below.
            if(postList.isNotEmpty()) {
                LazyColumn(modifier = Modifier.fillMaxSize()){
                    items(postList.size){ index->
                        val post = postList[index]
                        // For example, name X with postcode 11181 gives "X[ 11181]"; the same
                        // string is displayed and also passed in the route.
                        val title = post.nameMm + "[ " + post.postcode + "]"
                        // Title and address are Uri-encoded so a slash or space stays inside one
                        // route segment, while latitude and longitude go in unencoded, in that
                        // order.
                        postItem(title = title, address = post.addressMm.toString(), onClick = {
                            navController.navigate(
                                "post_office_detail_screen/${Uri.encode(title)}/${Uri.encode(post.addressMm)}/${post.latitude}/${post.longitude}"
                            )
                        })
                    }
                }
            }
        }
        // Drawn after the Column inside the Scaffold content, so it overlays the column, centered;
        // together with the check below, an empty list shows this message only when not loading.
        if(postList.isEmpty() && !model.postListLoading.value) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(text = ViewUtil(context).getString(context, "အချက်အလက်များမရှိပါ"))
            }
        }
        // Once postList has items, no loading animation is shown, even if the loading flag is
        // still set.
        if(model.postListLoading.value && postList.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
               DialogUtils.LoadingLottie()
            }
        }
    }
}

/**
 * Draws one tappable card with an icon and bold title on the first row, the address beneath, and a
 * location icon on the right.
 */
@Composable
fun postItem(
    title:String,
    address:String,
    onClick:()->Unit
) {
    val context = LocalContext.current
    // Modifier order matters: the first padding is a margin outside the click area, clip keeps the
    // ripple inside the rounded corners, and the last padding insets the content.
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
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Weights 3 and 0.5 give this text column 3/3.5 of the row width, about 86%, and the
            // location box the rest.
            Column(modifier = Modifier.weight(3f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top ) {
                    // Within this row the icon takes 0.5/3.5 of the width and the title the
                    // remaining 3/3.5.
                    Image(
                        painter = painterResource(id = R.drawable.post_office_icon),
                        contentDescription ="post",
                        modifier = Modifier
                            .weight(0.5f)
                            .height(24.dp)
                    )
                    Text(
                        text = ViewUtil(context).getString(context, title),
                        modifier = Modifier.weight(3f),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                Text(
                    text = ViewUtil(context).getString(context, address),
                    fontSize = 14.sp
                )
            }
            // Centered vertically against the text column, however many lines the address wraps
            // to.
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .align(Alignment.CenterVertically)
                    .weight(0.5f), contentAlignment = Alignment.TopStart ) {
                Image(
                    painter = painterResource(id = R.drawable.location_icon),
                    contentDescription = "post Location",
                    modifier = Modifier.height(40.dp),
                    alignment = Alignment.CenterEnd
                )
            }

        }
    }
}
