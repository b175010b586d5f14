package com.za.epost.manager.presentation.label_accept.return_label

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.Neutral_black_dark
import com.za.epost.manager.presentation.ui.theme.White
import com.za.epost.manager.presentation.ui.theme.White_pale

/**
 * Card row for a return label with an icon tile on the left and the name, phone and address
 * stacked beside it. darkTheme only picks the outer background; the tile keeps White_pale in both
 * themes.
 */
@Composable
fun SendbackCardSection(name:String,phone:String,address:String,
                        darkTheme: Boolean=isSystemInDarkTheme()
){
    // The context is only used to build ViewUtil and to pass into getString.
    var context= LocalContext.current
    //outer box
Box(Modifier
    .fillMaxWidth()
    .background(if (darkTheme) Neutral_black_dark else White)
    .padding(12.dp), contentAlignment = Alignment.CenterStart){

    //inner box
    Box(modifier = Modifier
        .width(90.dp)
        .align(Alignment.CenterStart)
        .background(White_pale)
    , contentAlignment = Alignment.Center){
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            // The empty contentDescription leaves the icon without a spoken label; the caption
            // text below carries the meaning.
            Image(painter = painterResource(id = R.drawable.sender_icon),
                contentDescription ="",
                modifier= Modifier.size(70.dp,75.dp))
            Spacer(modifier = Modifier.height(8.dp))
            Text(text= ViewUtil(context).getString(context, "လိပ်စာရှင်"),fontSize = 14.sp)

        }

    }

    // The start padding of 100.dp clears the 90.dp tile plus a 10.dp gap, so both children share
    // one Box without overlapping. Widening the tile means raising this value too.
    Column(Modifier
        .padding(start = 100.dp)
        .fillMaxWidth()
        .align(Alignment.CenterStart),verticalArrangement = Arrangement.Center,horizontalAlignment = Alignment.Start) {
        // Each field goes through ViewUtil.getString, so the values are not drawn exactly as
        // passed in.
        Text(text= ViewUtil(context).getString(context, name),fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(text= ViewUtil(context).getString(context, phone),fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(text= ViewUtil(context).getString(context, address),fontSize = 14.sp)
    }

}
}
