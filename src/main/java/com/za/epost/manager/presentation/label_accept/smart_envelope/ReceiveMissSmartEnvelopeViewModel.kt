/*
 * Uploads a smart envelope pre-print scan, with its image sent as a multipart form part, and keeps
 * failed uploads in a local Room table named "errorlog". prePrintScan collects the use case flow
 * in viewModelScope and maps its Loading, Success and Error results into sEnvelopeLoadState. An
 * error inserts an ErrorLog row, and a success deletes an ErrorLog built from the same fields.
 * error_list is Compose state that is reloaded from the table after each change. Each method
 * builds its own database instance and closes it inside a GlobalScope coroutine.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import com.za.epost.manager.common.AppDatabase
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.ErrorLog
import com.za.epost.manager.domain.use_case.CreateSmartEnvelopeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

@HiltViewModel
class ReceiveMissSmartEnvelopeViewModel  @Inject constructor(
    private val createSmartEnvelopeUseCase: CreateSmartEnvelopeUseCase,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {

    /**
     * Stays null until the first load, then is reassigned from background coroutines, so Compose
     * observers see each new list.
     */
    var error_list: List<ErrorLog>? by mutableStateOf(null)

    var isLoading =  mutableStateOf(false)

    var isSuccess =  mutableStateOf(false)

    /**
     * This private mutable holder backs the read-only sEnvelopeLoadState that the UI observes.
     */
    private var _sEnvelopeLoadState =  mutableStateOf(SmartEnvelopeLoadState())
    var sEnvelopeLoadState: State<SmartEnvelopeLoadState> = _sEnvelopeLoadState

    /**
     * Reads every errorlog row into error_list on a GlobalScope coroutine and closes the database
     * afterward. The loop prints the whole list once per row.
     */
    fun getErrorlog(context: Context){
        val db = Room.databaseBuilder(
            context,
            AppDatabase::class.java, "errorlog"
        ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
        GlobalScope.launch{
            error_list = db.errorDao().getAll()
            db.close()
            Log.e("Error_Null",error_list.toString())
            if(error_list != null){
                for(i in error_list!!){
                    println(error_list)
                }
            }
        }

    }


    /**
     * isLoading is set to true here, and only the Success branch sets it back to false.
     */
    fun prePrintScan(uri:String,trackingCode: String,deliver_branch_id:Int,weight_kg:String,item_type:String,free_flight_fee:Boolean,context: Context){
        isLoading.value = true
        // uri is opened as a filesystem path, and the file's name becomes the filename of the
        // "image" part.
        val file = File(uri)
        val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
        val filePart = MultipartBody.Part.createFormData("image", file.name,requestFile)

        // This instance is shared by both branches below, and whichever branch's coroutine runs
        // closes it.
        val db = Room.databaseBuilder(
            context,
            AppDatabase::class.java, "errorlog"
        ).fallbackToDestructiveMigration().build()

        createSmartEnvelopeUseCase.prePrintUpload(trackingCode,weight_kg,item_type,deliver_branch_id,filePart,free_flight_fee).onEach {
            when(it){
                is Resource.Success -> {
                    isLoading.value = false
                    _sEnvelopeLoadState.value = SmartEnvelopeLoadState(data = it.data)
                    GlobalScope.launch {
                        // The deleted entry carries code "200" and message "success" along with
                        // the upload's own fields.
                        db.errorDao().delete(ErrorLog(trackingCode, deliver_branch_id, weight_kg, item_type, "200",uri,"success", free_flight_fee.toString()))
                        db.errorDao().getAll()
                        db.close()
                        // The list is emptied once the delete is done and then reloaded from the
                        // database by getErrorlog.
                        error_list = listOf()
                        // getErrorlog opens a fresh database instance, because the one above has
                        // just been closed.
                        getErrorlog(context)
                        isSuccess.value = true
                        // Toasts must be shown on the main thread, so this call switches to
                        // Dispatchers.Main from the GlobalScope coroutine.
                        withContext(Dispatchers.Main) { Toast.makeText(context,"ကြိုတင်ပြေစာ ပြန်လည်လုပ်ဆောင်မှု အောင်မြင်ပါသည်",Toast.LENGTH_LONG).show() }
                    }
                }
                is Resource.Loading -> {
                    _sEnvelopeLoadState.value = SmartEnvelopeLoadState(
                        isLoading = true
                    )
                }
                is Resource.Error -> {
                    _sEnvelopeLoadState.value = SmartEnvelopeLoadState(
                        appError = it.appError
                    )
                    GlobalScope.launch {
                        // Records the failed upload with the error's code and message. appError is
                        // asserted non-null here.
                        db.errorDao().insertAll(ErrorLog(trackingCode, deliver_branch_id, weight_kg, item_type, it.appError!!.code,uri,it.appError.message, free_flight_fee.toString()))
                        db.errorDao().getAll()
                        // error_list is first emptied, then replaced by the rows reloaded after
                        // the insert.
                        error_list = listOf()
                        error_list =  db.errorDao().getAll()
                        db.close()
                    }
                }
            }
        }.launchIn(viewModelScope)
    }



    /**
     * Removes errorlog rows through the dao's delete overload that takes a tracking code string,
     * then reloads error_list before closing the database.
     */
    fun deleted(context: Context,trackingCode: String){
        val db = Room.databaseBuilder(
            context,
            AppDatabase::class.java, "errorlog"
        ).fallbackToDestructiveMigration().build()
        GlobalScope.launch {
            db.errorDao().delete(trackingCode)
            error_list = listOf()
            error_list = db.errorDao().getAll()
            db.close()
        }

    }

}
