/*
 * Runs an identity-document check and returns its outcome to the caller. onCreate reads the launch
 * extras and passes them to Idcheckio.activate, together with an IdCheckHelper that receives this
 * activity as its callback. onSuccess and onError each set a result intent and then finish:
 * RESULT_OK carries "documentID", and RESULT_CANCELED carries "error".
 */
package com.webank.ui.acquisition.screen.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.bforbank.android.R
import com.webank.core.AppLogger
import com.webank.ui.acquisition.utils.IdCheckHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class IdCheckActivity : Hilt_IdCheckActivity(), IdCheckHelper.IDCheckCallback {
    @Inject
    lateinit var appLogger: AppLogger

    override fun onError(error: String?) {
        // The error is logged even when it is null, wrapped in a new Exception.
        appLogger.reportException(Exception(error))
        Intent().also {
            it.putExtra("error", error)
            setResult(Activity.RESULT_CANCELED, it)
        }
        finish()
    }

    override fun onSuccess(documentId: String?) {
        Intent().also {
            it.putExtra("documentID", documentId)
            setResult(Activity.RESULT_OK, it)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_id_check_home)

        val isRecovery: Boolean = intent.getBooleanExtra("isRecovery", false)
        // If an extra is missing, getStringExtra returns null, and toString() then yields the text
        // "null" rather than an empty value.
        val token: String = intent.getStringExtra("idCheckToken").toString()
        val cisFileID: String = intent.getStringExtra("cisFileID").toString()
        val documentId: String = intent.getStringExtra("documentID").toString()

        Idcheckio.activate(
            token,
            this,
            IdCheckHelper(this, token, isRecovery, cisFileID, documentId, this),
            true
        )
    }
}
