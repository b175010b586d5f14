/*
 * Shows the first-run font choice. Two FontItem cards work as a radio pair over one remembered
 * Boolean, and toggling them stores nothing. Only the button writes that Boolean and the
 * first-time flag to SharePreferenceHelper, then replaces this screen with the login route.
 */
package com.za.epost.manager.presentation.language

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.SharePreferenceHelper
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.gray_light
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white

/**
 * First run: the user picks Unicode or Zawgyi; the choice is stored and the login screen opens.
 */
@Composable
fun FontLanguageScreen(navController: NavController) {
    val context = LocalContext.current
    // Starts from the stored choice, so a returning user sees their earlier pick; remember keeps
    // later taps across recompositions.
    var isZawgyi by remember { mutableStateOf(SharePreferenceHelper(context).getIsZawgyi()) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Labels come from ViewUtil.getString with a resource id, with a fresh ViewUtil built for
        // each call, instead of from stringResource.
        Text(
            text = ViewUtil(context).getString(context, R.string.label_mingalarpar),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            color = primary_color
        )
        Spacer(Modifier.height(8.dp))
        Text(text = ViewUtil(context).getString(context, R.string.label_zawgyi_or_uni), fontSize = 16.sp, color = black)
        Spacer(Modifier.height(24.dp))

        // Both cards derive their selection from the one flag: Unicode is marked whenever isZawgyi
        // is false, so exactly one card is marked at any time.
        FontItem(
            image = R.drawable.unicode,
            title = ViewUtil(context).getString(context, R.string.label_mm_uni),
            selected = !isZawgyi,
            onClick = { isZawgyi = false }
        )
        Spacer(Modifier.height(12.dp))
        FontItem(
            image = R.drawable.zawgyi_lang,
            title = ViewUtil(context).getString(context, R.string.label_mm_zawgyi),
            selected = isZawgyi,
            onClick = { isZawgyi = true }
        )
        Spacer(Modifier.height(24.dp))

        // The font flag is saved before the first-time flag is cleared, and popBackStack runs
        // before navigate, so pressing back from login does not return here.
        Button(
            onClick = {
                SharePreferenceHelper(context).saveIsZawgyi(isZawgyi)
                SharePreferenceHelper(context).saveIsFirstTime(false)
                navController.popBackStack()
                navController.navigate("login_screen")
            },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = primary_color, contentColor = white),
            contentPadding = PaddingValues(16.dp)
        ) {
            Text(text = ViewUtil(context).getString(context, R.string.label_choose_font))
        }
    }
}

/**
 * Draws one option. The card and its radio button call the same onClick, and the border colour
 * follows selected.
 */
@Composable
private fun FontItem(image: Int, title: String, selected: Boolean, onClick: () -> Unit) {
    // clickable on the Card's modifier makes the whole card a tap target, not only the radio
    // button.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        shape = RoundedCornerShape(10.dp),
        border = BorderStroke(1.dp, if (selected) primary_color else gray_light),
        elevation = 2.dp
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RadioButton(
                selected = selected,
                onClick = onClick,
                colors = RadioButtonDefaults.colors(selectedColor = primary_color)
            )
            Spacer(Modifier.width(8.dp))
            // The title doubles as the image's content description, so screen readers announce the
            // option name.
            Image(
                painter = painterResource(id = image),
                contentDescription = title,
                modifier = Modifier.size(48.dp)
            )
            Spacer(Modifier.width(12.dp))
            Text(text = title, fontSize = 16.sp, color = black)
        }
    }
}
