/*
 * Lays out a label preview screen from fixed sample data: a top bar with a print action, a 400.dp
 * gradient canvas drawn at fixed pixel coordinates, and a bordered card of text rows. The screen
 * takes no parameters, so each composition draws the same shapes and text. Compose draw calls
 * style the shapes with Color and Stroke, while the text goes through the native canvas, with each
 * label styled by its own android.graphics Paint. The print action only shows a toast. With the
 * file-level JvmName, Java sees these functions in class MainCanvasScreenKt instead of a name
 * derived from the file name.
 */
@file:JvmName("MainCanvasScreenKt")

package com.za.epost.manager

import android.graphics.Paint
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Print
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import com.za.epost.manager.presentation.global.DefaultTopBarWithItem

@Composable
fun MainCanvasScreen() {
    // Created and remembered here and only handed to the top bar; it is not attached to a NavHost
    // in this file.
    val navController = rememberNavController()
    // Read outside the lambdas so the print callback can show its toast with the current context.
    val context = LocalContext.current

    rememberScrollState()
    Scaffold(
        topBar = {
            DefaultTopBarWithItem(
                navController = navController,
                title = stringResource(id = com.za.epost.manager.R.string.accept_label_scan),
                item = { Icon(Icons.Default.Print, contentDescription = "print") },
                onItemPressed = {
                    Toast.makeText(context, "print!", Toast.LENGTH_SHORT).show()
                }
            )
        },
        content = { it ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
            ) {

                // Coordinates inside onDraw are raw pixels, but the canvas height is in dp, so the
                // drawing's fit depends on density. At density 2.0 the canvas is 800 px high, and
                // the 909 px square from y=100 ends at y=1009, past the bottom edge. Only the
                // circle center and one label's x come from the canvas size. nativeCanvas.drawText
                // takes y as the text baseline, so "SAMPLECO" at y=10 with 20 px text sits mostly
                // above that line, near the top edge.
                Canvas(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(400.dp)
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    Color.Red,
                                    Color.Green,
                                    Color.Blue
                                )
                            )
                        ),
                    onDraw =
                    {

                        //DRAW TEXT TOP
                        val canvasWidth = size.width
                        val canvasHeight = size.height
                        val paint20 = Paint()
                        paint20.textSize = 20f
                        drawContext.canvas.nativeCanvas.drawText(
                            "SAMPLECO", (0).toFloat(), (10).toFloat(),
                            paint20
                        )
                        drawContext.canvas.nativeCanvas.drawText(
                            "Logo", (0).toFloat(), (50).toFloat(),
                            paint20
                        )
                        //DRAW TEXT TOP END

                        // draw rectangle
                        val rectSize = 909f
                        val paint = Paint().apply {
                            // This Paint styles only the caption; the square is stroked by
                            // Compose's Color.Green and Stroke(width = 5f), so changing this Paint
                            // leaves the square as it is. STROKE outlines the caption's glyphs
                            // with a 5 px line instead of filling them, and the caption's baseline
                            // at y=80 sits 20 px above the square's top.
                            color = android.graphics.Color.GREEN
                            style = Paint.Style.STROKE
                            strokeWidth = 5f
                        }

                        drawRect(
                            color = Color.Green,
                            topLeft = Offset(70f, 100f),
                            size = Size(rectSize, rectSize),
                            style = Stroke(width = 5f)
                        )
                        // draw rectangle end

                        drawContext.canvas.nativeCanvas.drawText(
                            "This is a 900-pixel square blueprint.",
                            70f, 80f, paint
                        )


                        // DOT DISTANCE
                        drawLine(
                            start = Offset(70.toFloat(), 1001F), end = Offset(
                                70.toFloat(),
                                1100F
                            ), strokeWidth = 1f, color = Color.Black
                        )
                        drawContext.canvas.nativeCanvas.drawText(
                            "Passed Date",
                            60.toFloat(), 1080.toFloat(),
                            Paint().apply {

                                // The vertical line at x=70 runs from y=1001, 8 px above the
                                // square's bottom at 1009, down to 1100. This label starts at x=60
                                // with its baseline at 1080, so the line crosses it.
                                textSize = 20f
                            }
                        )
                        // End of DOT DISTANCE
                        drawLine(
                            start = Offset(99 + 560f, 99 + 600f),
                            end = Offset(1118f, 1704f),
                            color = Color.Black,
                            strokeWidth = (1).toFloat()
                        )
                        // Draw a green circle
                        drawCircle(
                            color = Color.Green,
                            center = Offset(
                                canvasWidth - 479f,
                                canvasHeight - 1088f
                            ), radius = 100f
                        )
                        drawLine(
                            //center TO BUTTOM DISTANCE
                            color = Color.Black,
                            start = Offset(
                                1118f,
                                1705f
                            ),
                            end = Offset(
                                1093 + 1928f - 10f,
                                100 + 1100 + 1904f
                            ),
                            strokeWidth = 1f
                        )
                        drawContext.canvas.nativeCanvas.drawText(
                            "centerY To Bottom",
                            canvasWidth - 300f,
                            1600f,
                            Paint().apply {
                                // The two black diagonals meet here: one runs from (659, 699) to
                                // (1118, 1704), and the next starts one pixel lower at (1118,
                                // 1705) and ends at (3011, 3104). This label's x follows the
                                // canvas width, and so does the circle center at (canvasWidth -
                                // 479, canvasHeight - 1088). With a 1080 px wide canvas, the text
                                // starts at x=780 and the circle at x=601, while this label's y
                                // stays at 1600.
                                textSize = 20.toFloat()
                            }
                        )
                        //CENTER TO BOTTOM DISTANCE

                        //DOT Top LEFT TO BOTTOM LEFT
                        drawLine(
                            start = Offset(
                                185 + 70f,
                                100 + 1001F + 10
                            ),
                            end = Offset(
                                93 + 1093 + 70f,
                                100 + 1001F + 10
                            ),
                            color = Color.Black,
                            strokeWidth = 1f
                            // Line width
                        )
                        drawContext.canvas.nativeCanvas.drawText(
                            "bottom",
                            620f, 1230f,
                            Paint().apply {

                                // The line above runs at y=1111 (100 + 1001 + 10) from x=255 to
                                // x=1256. The label's baseline is 119 px lower, and it starts at
                                // x=620, left of the line's midpoint at 755.5.
                                textSize = 18f
                            }
                        )
                        // END  DOT  Top LEFT TO BOTTOM LEFT
                    }
                )

                // fillMaxSize then wrapContentSize lets the card shrink to its content and centers
                // it in the height the canvas leaves. The Scaffold padding and the 16.dp then add
                // space around the bordered card inside that centered area. Only the card applies
                // the Scaffold padding; the canvas does not.
                androidx.compose.material.Card(
                    modifier = Modifier
                        .fillMaxSize()
                        .wrapContentSize()
                        .padding(it)
                        .padding(16.dp),
                    backgroundColor = MaterialTheme.colors.background,
                    elevation = (0.dp),
                    border = BorderStroke(1.dp, Color.Gray)
                ) {
                    Column {
                    // The card's content slot has no layout of its own, so its children are
                    // placed in this column.
                    Column {
                        // Every text in the card is a literal, so the card shows the same content
                        // on each composition.
                        Text(text = "Column 1")
                        Text(text = "Column 2")
                    }

                    // A 10.dp gap between the placeholder column and the barcode heading.
                    Spacer(modifier = Modifier.height(10.dp))
                    // align comes from the enclosing Column's scope. That column is as wide as its
                    // widest child, so this block is centered within the card's content, not the
                    // screen.
                    Column(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                        Text(
                            text = "BARCODE",
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.subtitle1,
                            color = MaterialTheme.colors.primaryVariant,
                        )

                    }
                    Row {
                        // buildAnnotatedString with a single append and no styles gives the same
                        // text as a plain string.
                        Text(
                            text = buildAnnotatedString {
                                append("0001-1234-1234")
                            }
                        )
                    }

                    // Receiver Form
                    Row {
                        // The name, city and street rows share subtitle1 and primaryVariant, which
                        // sets them apart from the unstyled sender rows below.
                        Text(
                            text = buildAnnotatedString {
                                append("JANE DOE")
                            },
                            style = MaterialTheme.typography.subtitle1,
                            color = MaterialTheme.colors.primaryVariant,
                        )
                    }
                    Row {
                        Text(
                            text = buildAnnotatedString {
                                append("SAMPLE CITY-00000")
                            },
                            style = MaterialTheme.typography.subtitle1,
                            color = MaterialTheme.colors.primaryVariant,

                            )
                    }
                    Row {
                        Text(
                            text = buildAnnotatedString {
                                // The Row passes on the width available to the card, so this long
                                // line wraps inside the card.
                                append("NO. 1, EXAMPLE STREET, SAMPLE TOWN, SAMPLE STATE.")
                            },
                            style = MaterialTheme.typography.subtitle1,
                            color = MaterialTheme.colors.primaryVariant,

                            )
                    }

                    //Sender Form
                    Row {
                        Text(
                            text = buildAnnotatedString {

                                append("Sender From")
                            }
                        )
                        // Only 1.dp separates the sender label from the name.
                        Spacer(modifier = Modifier.width(1.dp))
                        Text(
                            text = buildAnnotatedString {
                                append("JOHN SMITH")
                            }
                        )
                    }
                    Row {
                        Text(
                            text = buildAnnotatedString {
                                append("0001-1234-1234")
                            }
                        )
                    }

                    Row(verticalAlignment = Alignment.CenterVertically) {}

                    // Centered through the outer Column's align, like the barcode heading.
                    Text("Central Line", modifier = Modifier.align(Alignment.CenterHorizontally))
                    }
                }
            }

        }
    )
}
