package com.za.epost.manager.presentation.label_accept.smart_envelope

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.Black
import com.za.epost.manager.presentation.ui.theme.Gray_light
import com.za.epost.manager.presentation.ui.theme.Green_btn
import com.za.epost.manager.presentation.ui.theme.Primary_color

// Shows the header part of the smart envelope screen: the title, the sample button,
// the result text, the weight row and the photo area.
@Composable
fun SmartEnvelopeHeader(viewModel: CreateSmartEnvelopeViewModel) {
    // Tracks whether the sample photo dialog is open; remember keeps the flag across
    // recompositions, and the sample button sets it to true.
    val state = remember { mutableStateOf(false) }
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = ViewUtil(context).getString(context!!,R.string.smart_enveloper),
            textAlign = TextAlign.Center,
            color = Black,
            fontSize = 16.sp,
        )
        TextButton(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            onClick = { state.value  = true},
        ) {
            Text(
                text = ViewUtil(context).getString(context!!,R.string.sample),
                color = Primary_color,
                fontSize = 20.sp
            )
        }
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            text = ViewUtil(context).getString(context!!,viewModel.resultText.value),
            color = Black,
            fontSize = 16.sp,
        )

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // In this Row the label takes 0.5 of the weights and the value 1, so the label gets a
            // third of the width and the value two thirds.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.5f),
                text = ViewUtil(context).getString(context!!,ViewUtil(context).getString(context!!,R.string.weight_kg2) + " "),
                color = Black,
                fontSize = 16.sp,
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                text = ViewUtil(context).getString(context!!,viewModel.weightState.value.text + " KG"),
                color = Green_btn,
                fontSize = 16.sp
            )
        }


        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .width(280.dp)
                    .height(280.dp)
                    .background(Gray_light, RoundedCornerShape(10.dp)),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // The flag, not the Uri, decides which image is drawn, so the captured photo shows
                // only once selectedImage is true.
                if(viewModel.selectedImage.value){
                    val imageUrl = viewModel.imageUri.value
                    // Coil loads the Uri asynchronously; while it loads, the 280 dp box keeps its
                    // size and gray background.
                    val painter = rememberAsyncImagePainter(model = imageUrl)
                    Image(
                        painter = painter,
                        contentDescription = "Captured image",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(280.dp),
                        contentScale = ContentScale.Crop
                    )
                }
                else{
                    Image(
                        painter = painterResource(R.drawable.camera_icon),
                        contentDescription = ""
                    )
                }
            }
        }
    }

    // The dialog is drawn after the Column so it sits outside the header layout; it receives the
    // same state holder, so it can reset the flag to close itself.
    if (state.value ) {
        ExamplePhotoDialog(state)
    }
}
