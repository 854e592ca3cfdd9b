/*
 * Lets the user pick an image or PDF from the device, checks its extension, shrinks images, writes
 * the bytes to a temp file and hands that Uri to IUpload. execute logs an event, subscribes to
 * UPLOAD_RESULT and launches a system chooser from the fragment. The picked Uri must come back as
 * an UPLOAD_RESULT message, which onMsg routes to checkAndAddImagesToResult. The subscription is
 * removed in onLeaveStepIfExecuted. The step runs only after the user chose upload, and sendEvent
 * is open so that a subclass can log a different event.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.handler.IAbstractMsgSender
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.IUpload
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.service.event.EventLogService
import com.welnolin.idcheckio.sdk.utils.ImageUtils
import com.welnolin.idcheckio.sdk.utils.extractExtensionFromUri
import com.welnolin.idcheckio.sdk.utils.isExtensionForUploadValid
import com.welnolin.idcheckio.sdk.utils.reduceImageSize
import com.welnolin.idcheckio.sdk.utils.writeInTempFile
import java.util.EnumMap
import java.util.UUID

open class StepUploadSide1(
    captureParams: CaptureParams,
    private val statesProvider : IStatesProvider,
    private val msgHandler : IMsgHandler,
    private val stepFinishedHandler : StepFinishedHandler,
    private val uploadCallback: IUpload,
    private val fragment: Fragment
) : Step(captureParams), IAbstractMsgSender {


    override val requirePipes: Boolean = false

    override val requireOnLine: Boolean = true

    /**
     * Size limit passed to reduceImageSize, which is used only for files that are not PDFs.
     */
    private val maxImageLength = 4e6f

    private val mimeTypes = listOf("image/*", "application/pdf")

    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        return statesProvider.didUserUseUpload
    }

    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        sendEvent()
        msgHandler.registerListenerForMsgList(this, listOf(EnumMsg.UPLOAD_RESULT), false)
        createImageChooser()
    }

    private fun checkAndAddImagesToResult(dataUri: Uri?){
        val context = fragment.requireContext()
        // A null Uri covers both a missing result and data that was not a Uri, and either one ends
        // the step with a gallery error.
        if (dataUri == null) {
            stepFinishedHandler.onStepFinishedWithError(IdcheckioError.FAILED_TO_RETRIEVE_IMAGE_FROM_GALLERY, null, IdcheckioError.FAILED_TO_RETRIEVE_IMAGE_FROM_GALLERY.name)

            return
        }

        val extension = extractExtensionFromUri(context,dataUri)
        // A wrong format is not an error here: the step sets wrongFileFormat and finishes
        // normally, so whatever reads that flag decides the reaction.
        if (!isExtensionForUploadValid(extension)) {
            statesProvider.wrongFileFormat = true
            stepFinishedHandler.onStepFinished()
            return
        }

        val byteArrayImage = ImageUtils.getByteArrayFromUri(context,dataUri)
        var compressedImage: ByteArray? = null

        //check only if not pdf, compression has no sense for PDF.
        if (extension != "pdf") {
            compressedImage = reduceImageSize(byteArrayImage, maxImageLength)

            // A null result from compression is reported as the same gallery error as a missing
            // Uri.
            if (compressedImage == null) {
                stepFinishedHandler.onStepFinishedWithError(IdcheckioError.FAILED_TO_RETRIEVE_IMAGE_FROM_GALLERY, null, IdcheckioError.FAILED_TO_RETRIEVE_IMAGE_FROM_GALLERY.name)
                return
            }
        }

        // A PDF keeps its original bytes, while an image uses the compressed bytes. The random
        // UUID keeps the temp file names of different uploads distinct.
        val uriResult = context.writeInTempFile(compressedImage ?: byteArrayImage, "image_" + UUID.randomUUID(), ".$extension")
        // On success this method does not call stepFinishedHandler, so what happens next is left
        // to uploadCallback.
        uploadCallback.onUploadDone(uriResult)
    }

    private fun createImageChooser() {
        val intent = Intent()
        // The wildcard type together with EXTRA_MIME_TYPES limits the chooser to images and PDFs.
        intent.type = "*/*"
        intent.action = Intent.ACTION_GET_CONTENT
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())

        // The result comes back to the fragment's onActivityResult with this request code.
        fragment.startActivityForResult(Intent.createChooser(intent, null), 1364)
    }

    override fun onMsg(msg: EnumMsg, data: Any?) {
        when (msg) {
            EnumMsg.UPLOAD_RESULT -> {
                // The safe cast turns any data that is not a Uri into null, which leads to the
                // error path.
                checkAndAddImagesToResult(data as? Uri)
            }
            else -> {}
        }
    }

    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement> get() {
        return EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java).apply {
            put(EnumModule.UI, ModuleRequirement.NEEDED)
        }
    }

    override fun onLeaveStepIfExecuted() {
        // Unsubscribing here stops a later UPLOAD_RESULT from reaching this step once it has been
        // left.
        msgHandler.removeListenerForMsgList(this, listOf(EnumMsg.UPLOAD_RESULT))
    }

    open fun sendEvent() {
        EventLogService.useScope { it.side1Upload(true) }
    }

}
