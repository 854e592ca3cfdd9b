/*
 * Runs one ID-check SDK capture session inside a host activity and reports its outcome through
 * IDCheckCallback. Once the SDK signals initialization in onInitEnd, the helper builds an
 * IdcheckioView for either liveness capture or ID document capture. It places the view in the
 * activity's container and starts the online flow. The view uses this helper as its listener, so
 * outcomes return through onIdcheckioInteraction, which forwards a folder uid or an error message.
 */
package com.webank.ui.acquisition.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.welnolin.idcheckio.sdk.bean.DayNightTheme
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.OnlineConfig
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.bean.Orientation
import com.welnolin.idcheckio.sdk.component.IdcheckioView
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioCallback
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteractionInterface
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.bforbank.android.R

internal class IdCheckHelper(
    private val activity: AppCompatActivity,
    clientKey: String,
    private val isLiveness: Boolean,
    private val docNumber: String,
    private val folderUid: String,
    private val callback: IDCheckCallback,
) : IdcheckioCallback, IdcheckioInteractionInterface {

    /**
     * onSuccess receives null when the result has no online context, and onError receives null
     * when the SDK supplies no message.
     */
    interface IDCheckCallback{
        fun onError(errorMessage: String?)

        fun onSuccess(folderUid: String?)

    }

    /**
     * When init fails nothing is shown and msg's message is passed to callback.onError.
     */
    override fun onInitEnd(success: Boolean, msg: ErrorMsg?) {
        if(success){
            val type: DocumentType
            val onlineConfig: OnlineConfig
            val onlineContext: OnlineContext
            // Liveness sessions pass docNumber in the config and reuse folderUid as the online
            // context, while ID sessions pass null for both.
            if (isLiveness) {
                type = DocumentType.LIVENESS
                onlineConfig = OnlineConfig(false, null, docNumber, true)
                onlineContext = OnlineContext.createFrom(folderUid, null)
            } else {
                type = DocumentType.ID
                onlineConfig = OnlineConfig(false, null, null, false)
                onlineContext = OnlineContext.createFrom(null as String?, null as String?)
            }
            val view: IdcheckioView = IdcheckioView.Builder()
                .onlineConfig(onlineConfig)
                .docType(type)
                .orientation(Orientation.PORTRAIT)
                .confirmAbort(true)
                .dayNightTheme(DayNightTheme(primaryColor = com.bforbank.android.R.color.idcheckio_primary_color))
                .listener(this)
                .build()
            // commitNow runs the transaction synchronously, so the view is attached before
            // startOnline is called on it.
            val xact: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
            xact.replace(R.id.container, view, null)
            xact.commitNow()
            view.startOnline(onlineContext)
        } else {
            callback.onError(msg?.message)
        }
    }

    override fun onIdcheckioInteraction(action: IdcheckioInteraction, msg: Any?) {
        // Only RESULT and ERROR reach the callback, and every other interaction is ignored.
        when (action) {
            IdcheckioInteraction.RESULT -> {
                // The cast expects an IdcheckioResult payload with RESULT, and any other payload
                // throws ClassCastException.
                val idcheckioResult: IdcheckioResult = msg as IdcheckioResult
                val context: OnlineContext? = idcheckioResult.onlineContext
                callback.onSuccess(context?.folderUid)
            }

            IdcheckioInteraction.ERROR -> {
                val errorMsg: ErrorMsg = msg as ErrorMsg
                callback.onError(errorMsg.message)
            }

            else -> {}
        }
    }
}
