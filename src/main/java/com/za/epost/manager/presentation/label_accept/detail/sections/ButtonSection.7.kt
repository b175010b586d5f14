package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.label_accept.detail.LabelDetailViewModel
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.gray_btn
import com.za.epost.manager.presentation.ui.theme.green_btn
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

// Box and locker number entry; once the locker number is complete, a generated
// six-digit locker password is stored in the view model and shown to the user.
@Composable
fun LockerBox(firstState: TextFieldState, secondState: TextFieldState, viewModel: LabelDetailViewModel) {
    val context = LocalContext.current
    // Runs on every recomposition, so each redraw picks a fresh value; the shown password and the
    // one stored in the view model change together. nextInt's upper bound is exclusive, so the
    // range is 100000..999998, always six digits with no leading zero.
    val password = SecureRandom().asKotlinRandom().nextInt(100000, 999999)

    Column {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {

            Text(text = ViewUtil(context).getString(context,"Box No \u1014\u103e\u1005\u103a\u101c\u102f\u1036\u1038\u101b\u102d\u102f\u1000\u103a\u1011\u100a\u103a\u1037\u101b\u1014\u103a"))
            Spacer(modifier = Modifier.height(5.dp))

            // onComplete hands the two-character box number to the view model; firstState is not
            // read anywhere in this function.
            CodeTextFields(
                length = 2,
                onComplete = { s ->
                    viewModel.onFirstBoxEnter(s)
                }
            )
            Spacer(modifier = Modifier.height(5.dp))

            Text(text = ViewUtil(context).getString(context,"Locker No \u1044 \u101c\u102f\u1036\u1038\u1021\u102c\u1038\u101b\u102d\u102f\u1000\u103a\u1011\u100a\u103a\u1037\u101b\u1014\u103a"))
            Spacer(modifier = Modifier.height(5.dp))

            CodeTextFields(
                length = 4,
                onComplete = { s ->
                    viewModel.onSecondBoxEnter(s)
                }
            )
            Spacer(modifier = Modifier.height(5.dp))
        }

        // Reads secondState rather than the value passed to onSecondBoxEnter, so the panel appears
        // only when that state holds exactly four characters and disappears if one is deleted.
        if (secondState.text.length == 4) {
            // These writes happen during composition, not in an event handler, and repeat on every
            // recomposition while four characters are present.
            viewModel.heightDilog.value =550.dp
            // Stored as text so the view model holds the same value rendered below.
            viewModel.password.value = password.toString()
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .padding(start = 5.dp, end = 5.dp, top = 12.dp, bottom = 12.dp)
                    .border(1.dp, gray_btn, RoundedCornerShape(3.dp)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = ViewUtil(context).getString(context,"\u101e\u1004\u103a\u1037 Locker \u1010\u103d\u1004\u103a\u1011\u100a\u103a\u1037\u101b\u1019\u100a\u103a\u1037 password \u1019\u103e\u102c"),
                    color = green_btn,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(5.dp))
                // Interpolating the number gives its plain decimal digits, matching the string
                // stored in the view model.
                Text(
                    text = ViewUtil(context).getString(context,"$password"),
                    color = black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
