/*
 * Builds the receiver column of a create form. Each field shows a state value read from
 * CreateEmoViewModel and sends every edit back through a matching on...Enter method, so the view
 * model holds all entered data and this composable only reads and forwards it. The branch picker
 * takes its options from FetchApiViewModel.branchList and is drawn only while that list has items.
 * A 24 dp gap follows the heading, and 12 dp spacers separate the fields.
 */
package com.za.epost.manager.presentation.emo.create.sections

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.SwitchDefaults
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
import com.za.epost.manager.presentation.ui.theme.yellow

/**
 * With no argument, model comes from hiltViewModel(), which is scoped to the nearest
 * ViewModelStoreOwner, while fetchApiViewModel has no default and must always be passed in by the
 * caller.
 */
@Composable
fun EmoReceiverSection(model: CreateEmoViewModel = hiltViewModel(),
                       fetchApiViewModel: FetchApiViewModel){


    // These values are read once per composition and handed down as textFieldState, so a field
    // shows new input only after its on...Enter handler has updated the matching state in the view
    // model.
    val receiverName = model.receiverNameState.value
    val receiverPhone = model.receiverPhoneState.value
    val receiverHomeNo = model.receiverHomeNoState.value
    val receiverStreet = model.receiverStreetState.value
    val receiverQuarter = model.receiverQuarterState.value
    val receiverNrcNumber = model.receiverNrcNumberState.value
    val receiverBranch = model.receiverBranchState.value
    val sentPrice = model.amountState.value
    // The context is needed only to build ViewUtil for the heading and the switch label.
    val context = LocalContext.current

    Column(modifier = Modifier.fillMaxWidth()){


        // The heading goes through ViewUtil.getString rather than being shown as the raw literal,
        // and a new ViewUtil is created on every recomposition.
        Text(
            text = ViewUtil(context).getString(context,"\u101c\u1000\u103a\u1001\u1036\u101e\u1030\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a (\u101e\u102d\u102f\u1037)"),
            color = primary_color_dark,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )



        Spacer(modifier = Modifier.height(24.dp))


        CustomTextField(title = "အမည်", hint = "ဦး/ဒေါ်", onTextChanged = {
            model.onReceiverNameEnter(it)
        }, textFieldState = receiverName, imeAction = ImeAction.Next)

        Spacer(modifier = Modifier.height(12.dp))

        // KeyboardType.Number only asks for a numeric keypad; it does not stop other characters,
        // so any filtering has to happen in onReceiverPhoneEnter or inside CustomTextField.
        CustomTextField(title = "ဖုန်းနံပါတ်", hint = "09xxxxxxxx", onTextChanged = {
            model.onReceiverPhoneEnter(it)
        }, textFieldState = receiverPhone, keyboardType = KeyboardType.Number, imeAction = ImeAction.Next)

        Spacer(modifier = Modifier.height(12.dp))

        // NrcTextField takes four separate callbacks for region number, region, number and status,
        // but only the number state is passed back in as textFieldState.
        NrcTextField(
            onNrcRegionNoChanged = {
                model.onReceiverNrcRegionNoEnter(it)
            },
            onNrcRegionChanged = {
                model.onReceiverNrcRegionEnter(it)
            },
            onNrcNoChanged = { model.onReceiverNrcNumberEnter(it) },
            onNrcStatusChanged = { model.onReceiverNrcStatusEnter(it) },
            textFieldState = receiverNrcNumber,
        )



        Spacer(modifier = Modifier.height(12.dp))


        // While branchList is empty the picker is skipped entirely, so no branch can be chosen and
        // receiverBranch keeps whatever value it already had.
        if (fetchApiViewModel.branchList.isNotEmpty()){
            // value is always empty here, so the field never shows a preset branch.
            OutlineAutoCompleteTextField(
                label = "စာတိုက်ခွဲများ",
                hint = "ဗိုလ်တစ်ထောင်စာတိုက်",
                onValueChange = {
                    model.onReceiverBranchEnter(it)
                },
                state = receiverBranch,
                value = "",
                list = fetchApiViewModel.branchList)
        }



        Spacer(modifier = Modifier.height(12.dp))

        // Home number, street and quarter each feed their own handler, so the address is stored as
        // three separate parts.
        CustomTextField(title = "အမှတ်", hint = "(၁၂၃/က) ---", onTextChanged = {
            model.onReceiverHomeNoEnter(it)
        }, textFieldState = receiverHomeNo, imeAction = ImeAction.Next)

        Spacer(modifier = Modifier.height(12.dp))

        CustomTextField(title = "လမ်း", hint = "\u1007\u1000\u102c\u1038\u101d\u102b\u101c\u1019\u103a\u1038 ---", onTextChanged = {
            model.onReceiverStreetEnter(it)
        }, textFieldState = receiverStreet, imeAction = ImeAction.Next)

        Spacer(modifier = Modifier.height(12.dp))

        CustomTextField(title = "ရပ်ကွက်", hint = "\u101e\u1005\u103a\u1010\u1031\u102c\u101b\u1000\u103a\u1000\u103d\u1000\u103a ---", onTextChanged = {
            model.onReceiverQuarterEnter(it)
        }, textFieldState = receiverQuarter, imeAction = ImeAction.Next)
        Spacer(modifier = Modifier.height(12.dp))

        // The amount is entered as text and passed unchanged to onAmountEnter, and any number
        // parsing or checking happens there. It is bound to amountState, not to a receiver-named
        // state.
        CustomTextField(title = "ပမာဏ", hint = "0 ---", onTextChanged = {
            model.onAmountEnter(it)
        }, textFieldState = sentPrice, keyboardType = KeyboardType.Number, imeAction = ImeAction.Next)
        Spacer(modifier = Modifier.height(12.dp))
        // CenterVertically lines up the switch and its label on a shared centre line.
        Row (verticalAlignment = Alignment.CenterVertically){
            // The switch both reads and writes the same state object held in isOPS, so
            // toggling it changes model state directly without a handler method.
            androidx.compose.material.Switch(
                colors = SwitchDefaults.colors(yellow,
                    yellow.copy(alpha = 0.4f)
                ),
                checked = model.isOPS.value,
                onCheckedChange = {
                    model.isOPS.value = it
                })
            Spacer(modifier = Modifier.width(4.dp))
            // The switch label is resolved through ViewUtil in the same way as the heading.
            Text(text = ViewUtil(context).getString(context,"ops"), fontSize = 14.sp)
        }

    }
}
