/*
 * Collects a buyer's name, phone number and remark in three text fields, then opens the checkout
 * screen with them. Each field writes into its own remembered Compose state, and that state is
 * read back when the field is drawn. When the button is tapped, the three current values go into a
 * BuyerArgument. That object is serialized to JSON with Gson, URL-encoded and added to the
 * navigation route as one path segment.
 */
package com.za.epost.manager.presentation.sale.buyer_info

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.gson.Gson
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.ColorButton
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.sale.arguments.BuyerArgument
import com.za.epost.manager.presentation.ui.theme.Black
import com.za.epost.manager.presentation.ui.theme.Yellow

/**
 * Draws the buyer form inside a Scaffold with a back-arrow top bar. On submit it navigates to
 * "item_checkout_screen/{encoded json}". The authExpired and model parameters are received but not
 * read in this body.
 */
@Composable
fun BuyerInfoScreen(
    navController: NavController,
    authExpired: () -> Unit,
    model: BuyerInfoViewModel = hiltViewModel()
) {
    // The current Android context is passed to every ViewUtil call that wraps a label or a field
    // value.
    val context = LocalContext.current

    // Each field's text lives in remember { mutableStateOf } state, so each keystroke triggers a
    // recomposition while the text survives it. All three start empty, so a field left untouched
    // reaches BuyerArgument as "".
    var nameText by remember { mutableStateOf("") }
    var phoneText by remember { mutableStateOf("") }
    var remarkText by remember { mutableStateOf("") }

    // The Scaffold's inner padding `it` is applied before the extra 16dp, so the column starts
    // below the top bar and is then inset again.
    Scaffold(
        topBar = {
            TopBarWithBackArrow(title = "ဝယ်ယူသူအချက်အလက်များ", navController = navController)
        }
    ) { it ->
        Column(
            modifier = Modifier
                .padding(it)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = ViewUtil(context).getString(context, "ဝယ်ယူသူအမည်"),
                color = Black.copy(alpha = 0.5f),
                fontSize = 14.sp
            )
            // The shown value is the stored text passed through ViewUtil.getString. onValueChange
            // stores the raw text the field reports, and that raw nameText is what gets sent on
            // submit.
            TextField(
                value = ViewUtil(context).getString(context, nameText),
                onValueChange = {
                    nameText = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp),
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent, // Set background color here
                    focusedIndicatorColor = Black.copy(alpha = 0.5f),
                    unfocusedIndicatorColor = Black.copy(alpha = 0.5f)
                ),
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = ViewUtil(context).getString(context, "ဖုန်းနံပါတ်"),
                color = Black.copy(alpha = 0.5f),
                fontSize = 14.sp
            )
            // KeyboardType.Phone only picks the soft keyboard layout. Nothing here filters or
            // checks the characters, so phoneText is sent exactly as typed or pasted.
            TextField(
                value = ViewUtil(context).getString(context, phoneText),
                onValueChange = {
                    phoneText = it
                },
                modifier = Modifier
                    .fillMaxWidth(),
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent, // Set background color here
                    focusedIndicatorColor = Black.copy(alpha = 0.5f),
                    unfocusedIndicatorColor = Black.copy(alpha = 0.5f)
                ),
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = ViewUtil(context).getString(context, "မှတ်ချက်"),
                color = Black.copy(alpha = 0.5f),
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(12.dp))
            // This is a 250dp multi-line box with a light tinted fill and rounded corners. Both
            // indicator colors are transparent, so unlike the two fields above it shows no
            // underline.
            TextField(
                value = ViewUtil(context).getString(context, remarkText),
                onValueChange = {
                    remarkText = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(250.dp),
                singleLine = false,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                shape = RoundedCornerShape(10.dp),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Black.copy(alpha = 0.1f), // Set background color here
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                ),
            )
            Spacer(modifier = Modifier.height(16.dp))
            // At tap time onTap reads the current nameText, phoneText and remarkText and builds
            // the argument in that order. It then serializes it to JSON and passes the JSON
            // through Uri.encode before building the route. The encoding keeps characters such as
            // "/", "?" or non-ASCII text inside one path segment. For example, a remark containing
            // "a/b" would otherwise add an extra segment to the route.
            ColorButton(
                title = "ဝယ်ယူမည်",
                color = Yellow,
                contentColor = Black,
                onTap = {
                    val buyerArgument = BuyerArgument(
                        nameText,
                        phoneText,
                        remarkText
                    )
                    val json = Gson().toJson(buyerArgument)
                    navController.navigate("item_checkout_screen/${Uri.encode(json)}")
                }
            )
        }
    }
}
