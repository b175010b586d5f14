/*
 * Builds the sender-details part of the EMO create form. Each sender field's current value is read
 * from CreateEmoViewModel and handed to a text-field composable, and that field's change callback
 * sends the new text back to the matching viewModel handler. The NRC field and the township field
 * follow the same round trip. The township choices come from FetchApiViewModel, which the caller
 * must pass in, while CreateEmoViewModel comes from Hilt unless one is given.
 */
package com.za.epost.manager.presentation.emo.create.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.app_start.fetch_api.FetchApiViewModel
import com.za.epost.manager.presentation.emo.create.CreateEmoViewModel
import com.za.epost.manager.presentation.global.CustomTextField
import com.za.epost.manager.presentation.global.NrcTextField
import com.za.epost.manager.presentation.global.OutlineAutoCompleteTextField
import com.za.epost.manager.presentation.ui.theme.primary_color_dark

/**
 * Because viewModel defaults to hiltViewModel(), it is resolved from the current ViewModel store
 * owner, so other sections see the same sender values only if they resolve that same owner or are
 * passed this instance.
 */
@Composable
fun EmoSenderSection(
    viewModel: CreateEmoViewModel = hiltViewModel(),
    fetchApiViewModel: FetchApiViewModel,
) {
    // The values are read once at the top of each composition, and every field below gets them
    // from these locals. Calling an on...Enter handler is what changes them for the next pass.
    val senderName = viewModel.senderNameState.value
    val senderPhone = viewModel.senderPhoneState.value
    val senderHomeNo = viewModel.senderHomeNoState.value
    val senderStreet = viewModel.senderStreetState.value
    val senderQuarter = viewModel.senderQuarterState.value
    val senderNrcNumber = viewModel.senderNrcNumberState.value
    val senderTownship = viewModel.senderTownshipState.value

    // The context is used twice, to build ViewUtil and as the argument to its getString call for
    // the heading.
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(text = ViewUtil(context).getString(context,"ပေးပို့သူအချက်အလက် (မှ)"), color = primary_color_dark,
            fontSize = 20.sp, fontWeight = FontWeight.Bold)

        Spacer(Modifier.height(24.dp))

        // အမည် (sender name)
        CustomTextField(
            title = "အမည်",
            hint = "ဦး/ဒေါ်",
            onTextChanged = { viewModel.onSenderNameEnter(it) },
            textFieldState = senderName,
            imeAction = ImeAction.Next
        )

        Spacer(Modifier.height(12.dp))

        // ဖုန်း No (sender phone)
        CustomTextField(
            title = "ဖုန်းနံပါတ်",
            keyboardType = KeyboardType.Number,
            hint = "09xxxxxxxx",
            onTextChanged = { viewModel.onSenderPhoneEnter(it) },
            textFieldState = senderPhone,
            imeAction = ImeAction.Next
        )

        Spacer(Modifier.height(12.dp))

        // The NRC is entered as four separate parts (region number, region, number and status),
        // each sent to its own handler, but only senderNrcNumber is passed back as the field's
        // state.
        NrcTextField(
            onNrcRegionNoChanged = { viewModel.onSenderNrcRegionNoEnter(it) },
            onNrcRegionChanged = { viewModel.onSenderNrcRegionEnter(it) },
            onNrcNoChanged =  { viewModel.onSenderNrcNumberEnter(it) },
            onNrcStatusChanged =  { viewModel.onSenderNrcStatusEnter(it) },
            textFieldState = senderNrcNumber,
        )

        Spacer(Modifier.height(12.dp))

        // While townshipList is empty, the township field is not composed at all, and it appears
        // once FetchApiViewModel holds entries. The spacers before and after it still render, so
        // an empty list leaves a 12 + 12 = 24dp gap between the NRC and home-number fields.
        if (fetchApiViewModel.townshipList.isNotEmpty()) {
            // မြို့နယ် (sender township)
            OutlineAutoCompleteTextField(
                "မြို့နယ်",
                "သာကေတ",
                fetchApiViewModel.townshipList,
                { viewModel.onSenderTownshipEnter(it) },
                senderTownship,
                "",
            )
        }

        Spacer(Modifier.height(12.dp))

        // အိမ် No (sender home no)
        CustomTextField(
            title = "အမှတ်",
            hint = "(၁၂၃/က) ---",
            onTextChanged = { viewModel.onSenderHomeNoEnter(it) },
            textFieldState = senderHomeNo,
            imeAction = ImeAction.Next
        )

        Spacer(Modifier.height(12.dp))

        // လမ်း (sender street)
        CustomTextField(
            title = "လမ်း",
            hint = "ဇကားဝါလမ်း ---",
            onTextChanged = { viewModel.onSenderStreetEnter(it) },
            textFieldState = senderStreet,
            imeAction = ImeAction.Next
        )

        // The fields go in the order name, phone, NRC, township, home number, street, quarter.
        // Moving these calls changes both the on-screen order and the spacing between fields.
        Spacer(Modifier.height(12.dp))

        // ရပ်ကွက် (sender quarter)
        CustomTextField(
            title = "ရပ်ကွက်",
            hint = "သစ်တောရက်ကွက် ---",
            onTextChanged = { viewModel.onSenderQuarterEnter(it) },
            textFieldState = senderQuarter,
            imeAction = ImeAction.Next
        )
    }
}
