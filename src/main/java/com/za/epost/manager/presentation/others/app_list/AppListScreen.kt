/*
 * Shows the list of apps held by AppListViewModel, one row each with an icon, a name and an action
 * button, or a centred message when the list is empty. Pressing a row's button disables it,
 * relabels it "DOWNLOADING" and embeds a WebView below the row that opens the app's store page. A
 * fallback store address is used when the row has none. A separate helper downloads a package file
 * with DownloadManager and launches the system installer when a download finishes. The screen
 * reads the view model's appList state, so it recomposes whenever that list changes.
 */
package com.za.epost.manager.presentation.others.app_list

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.FileProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.skydoves.landscapist.glide.GlideImage
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.DefaultTopBar
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.neutral_black_light
import com.za.epost.manager.presentation.ui.theme.yellow
import java.io.File

@SuppressLint("UnrememberedMutableState", "SetJavaScriptEnabled")
@Composable
fun AppListScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: AppListViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    Scaffold(topBar = {
        DefaultTopBar(navController = navController, scaffoldState = scaffoldState, title ="App \u1019\u103b\u102c\u1038"
        ) }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(it)
                .padding(horizontal = 12.dp, vertical = 16.dp),

        ) {
            // A non-empty list gets a lazy column. Otherwise a full-size box centres the
            // empty-list message.
            if (model.appList.value.isNotEmpty()) {
                LazyColumn(modifier = Modifier.padding(top = 8.dp)) {
                    // Rows are produced by index and looked up by position in appList, so the row
                    // count always equals the current list size.
                    items(model.appList.value.size) { position ->
                        var btnText = mutableStateOf("")
                        val app = model.appList.value.get(position)
                        if(app.need_update) {
                            btnText.value = "UPDATE"
                        }else{
                            btnText.value = "INSTALL"
                        }
                        // A null play_store_url becomes an empty string, which appItem treats as
                        // "no store link" and replaces with its fallback address.
                        appItem(app.name, app.download_url, app.icon ,btnText,(app.play_store_url?:""))

                        Spacer(modifier = Modifier.height(3.dp))

                        // A 3dp gap and a 1dp grey line separate consecutive rows.
                        Divider(
                            Modifier
                                .fillMaxWidth()
                                .height(1.dp), Color.Gray)
                    }
                }
            } else {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(text = ViewUtil(context).getString(context,"Don't have any App"))
                }
            }
        }
    }
}

@Composable
fun appItem(name: String,downloadUrl: String, icon: String ,btnText:MutableState<String>,playStore:String) {

    val context = LocalContext.current

    //state
    val url = remember { mutableStateOf("") }
    // show starts false and only the button click sets it to true. Nothing here resets it, so once
    // opened the WebView stays for as long as the row stays composed.
    val show = remember { mutableStateOf(false) }
    val intent = remember { Intent(Intent.ACTION_VIEW, Uri.parse(url.value)) }
    // Remembered per row, so after one click the button remains disabled while the row stays
    // composed.
    val isbtnEnabled = remember { mutableStateOf(true) }

    //ui
    Column {
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(60.dp), contentAlignment = Alignment.TopStart) {

            // Inside this row the name section takes weight 2f and the button weight 1f. For
            // example, on a 300dp-wide row the name gets about 200dp and the button about 100dp.
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {

                //app
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .weight(2f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The image model is passed as a lambda, and GlideImage loads the icon from
                    // it.
                    GlideImage(imageModel = { icon },
                    modifier = Modifier.size(35.dp))

                    Spacer(modifier = Modifier.width(8.dp))

                    // The name is passed through ViewUtil.getString before it is displayed, as are
                    // the button label and the empty-list message.
                    Text(text = ViewUtil(context).getString(context,name), color = neutral_black_light, fontSize = 16.sp)

                    Spacer(modifier = Modifier.width(12.dp))
                }

                //Install text
                Button(
                    onClick = {
                        url?.let {
                            // These three writes are what the rest of the item reacts to. The show
                            // flag adds the WebView below, the enabled flag greys out the button,
                            // and the new label text is read by the button's Text.
                            show.value = true
                            isbtnEnabled.value = false
                            btnText.value = "DOWNLOADING"
                        } ?: Toast.makeText(context,"Can't Install", Toast.LENGTH_LONG)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .clip(RoundedCornerShape(8.dp))
                        .width(100.dp),
                    enabled = isbtnEnabled.value,
                    colors = ButtonDefaults.buttonColors(backgroundColor = yellow)
                ) {
                        // Reads btnText.value, so the label recomposes when the click changes it
                        // to "DOWNLOADING".
                        Text(
                            text = ViewUtil(context).getString(context,btnText.value),
                            color = black,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                        )
                }

            }
        }

        if(show.value){
            // An empty playStore string selects the built-in fallback address. Any other value is
            // loaded as given.
            loadWebUrl(if(playStore != "") playStore else "https://play.google.com/store/apps/details?id=com.myopenware.ttkeyboard.latin&hl=en&gl=US")
        }
    }

}


fun downloadNewVersion(url: String, fileName: String, context: Context) {
    val path = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DOWNLOADS
    ).toString() + "/"
    val fullDownloadPath = path + fileName
    val destinationUri: Uri = Uri.parse("file://" + fullDownloadPath)
    Log.e("newversion", destinationUri.toString())
    val file = File(fullDownloadPath)
    val request = DownloadManager.Request(Uri.parse(url))
    request.setDescription("Downloading update ..")
    request.setDestinationUri(destinationUri)
    val manager: DownloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    manager.enqueue(request)
    // The receiver is registered after the request is enqueued and removes itself after its first
    // run, so it fires once for a completion broadcast.
    val onCompleteReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            ctxt: Context,
            intent: Intent
        ) {
            val install: Intent
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                install =
                    Intent(Intent.ACTION_INSTALL_PACKAGE)
                install.setDataAndType(
                    FileProvider.getUriForFile(
                        context,
                        context.applicationContext.packageName + ".provider", file
                    ),
                    "application/vnd.android.package-archive"
                )
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                install = Intent(Intent.ACTION_VIEW)
                install.setDataAndType(
                    destinationUri,
                    "application/vnd.android.package-archive"
                )
            }
            // CLEAR_TOP is added on both paths before the installer activity is started through
            // the captured context rather than through ctxt.
            install.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(install)
            context.unregisterReceiver(this)
        }
    }
    context.registerReceiver(
        onCompleteReceiver,
        IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
    )
}

@Composable
fun loadWebUrl(url:String){
    // A non-empty URL embeds a WebView. An empty one shows a long toast instead, and that toast is
    // raised during composition each time this branch recomposes.
    if(url != ""){
        val context = LocalContext.current
        // The factory runs once, when the view is created, so the URL is loaded at that point
        // only. The WebViewClient keeps navigations inside this view rather than handing them to
        // another app.
        AndroidView(factory = {
            val view = WebView(context)
            view.webViewClient = WebViewClient()
            view.loadUrl(url)
            view
        })
    }else{
        val context = LocalContext.current
        Toast.makeText(context,"Can not Download!",Toast.LENGTH_LONG).show()
    }
}
