/*
 * Sends the capture engine its start-up settings and otherwise stays passive. When started, it
 * sends three protobuf messages through the shared message handler: UI parameters, then device
 * parameters, then a capture configuration built from the capture parameters. Between connect and
 * disconnect it receives every BROADCAST message, but it only logs them. The capture configuration
 * step needs a writable image cache folder, and it fails before sending anything if that folder
 * cannot be created.
 */
package com.welnolin.idcheckio.sdk.module.device

import android.content.Context

import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.ConfirmationType
import com.welnolin.idcheckio.sdk.bean.DocumentStepType
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.EnumExtraParameters
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.EnumParameters
import com.welnolin.idcheckio.sdk.bean.Extraction
import com.welnolin.idcheckio.sdk.bean.FaceDetection
import com.welnolin.idcheckio.sdk.bean.FileSize
import com.welnolin.idcheckio.sdk.bean.Forceable
import com.welnolin.idcheckio.sdk.bean.getIntegrityCheck
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.bean.message.MsgType
import com.welnolin.idcheckio.sdk.handler.IAbstractMsgSender
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.module.AbstractModule
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.view.TutorialId
import com.welnolin.idcheckio.sdk.utils.DeviceUtils
import com.welnolin.idcheckio.sdk.utils.getImageOutputCacheFolder
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.AllImagesOutputRequirement
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.Configuration
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.ExtraParameters
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.ImageFormatRequirement
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.ImageStepFormatRequirement
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.UIParameters
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.eActivable.Activable
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.eDisplayResult
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.eDocumentType
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.eFeedbackLevel.FeedbackLevel
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.eForceable
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.eImageFormat.ImageFormat

import java.io.IOException
import java.util.Locale

private const val TAG = "DeviceModule"

/**
 * The module's only state is the Android context, which is used to find the image cache folder and
 * to read device details; everything else comes from the message handler and the capture
 * parameters.
 */
internal class DeviceModule(
    msgHandler: IMsgHandler,
    private val mContext: Context
) : AbstractModule(msgHandler), IAbstractMsgSender {

    init {
        LoggingService.writeLog(TAG, "Create Device Module", EnumLogLevel.INFO)
    }

    override fun connectInModule() {
        LoggingService.writeLog(TAG, "Connect Device Module", EnumLogLevel.INFO)
        // Registers for the whole BROADCAST group; disconnectInModule removes the same group, so
        // the two calls must stay paired.
        msgHandler.registerListenerForMsgType(this, MsgType.BROADCAST)
    }

    override fun disconnectInModule() {
        msgHandler.removeListenerForMsgList(this, EnumMsg.groupBy(MsgType.BROADCAST))
    }

    override fun createInModule() {
        // Data are not used now
    }

    override fun startInModule() {
        // The three messages go out in this fixed order, so UI and device parameters are sent
        // before the capture configuration.
        sendUiParameters()
        sendDeviceInformations()
        // An IOException from a missing output folder is not caught here, so it propagates out of
        // startInModule after the first two messages have already been sent.
        sendCaptureConfiguration(captureParams)
    }

    override fun destroyInModule() {
        // Data are not used now
    }

    override fun onMsg(msg: EnumMsg, data: Any?) {
        LoggingService.writeLog(TAG, "Receive Msg => $msg", EnumLogLevel.DEBUG)
        // No message changes state: every received message produces these two debug lines and
        // nothing else.
        LoggingService.writeLog(TAG, "Unhandled msg: $msg", EnumLogLevel.DEBUG)
    }

    /**
     * getCurrentModule
     *
     * @return current module
     */
    override val currentModule: EnumModule get() {
        return EnumModule.DEVICE
    }

    /**
     * Builds the image output requirements through repeated protobuf merges; a merge sets only the
     * fields present in the merged message and combines nested messages, so a later merge on the
     * same step adds to earlier settings instead of replacing them.
     */
    private fun sendCaptureConfiguration(captureParams: CaptureParams) {
        val outputRequirement = AllImagesOutputRequirement.newBuilder()

        // Set generic cropping rules
        val oneChannelFormat = ImageFormat.RGBA
        val jpegFormat = ImageFormat.JPEG
        val confirmationType = captureParams.getParameterOrDefault(EnumParameters.CONFIRM_TYPE)
        // Face output is wanted if either side asks for face detection; each cast throws if a
        // default value is not an Extraction.
        val faceCapture = (captureParams.getParameterOrDefault(EnumParameters.SIDE_1_EXTRACTION) as Extraction).face == FaceDetection.ENABLED ||
                (captureParams.getParameterOrDefault(EnumParameters.SIDE_2_EXTRACTION) as Extraction).face == FaceDetection.ENABLED
        // Preview images depending on the confirmation type
        if (confirmationType === ConfirmationType.CROPPED_PICTURE) {
            // CROPPED_PICTURE asks only for a cropped preview, DATA_OR_PICTURE asks for both face
            // and cropped previews, and any other confirmation type asks for no preview at all.
            outputRequirement.mergeCropped(
                ImageStepFormatRequirement.newBuilder().mergePreview(
                    ImageFormatRequirement.newBuilder().setRequired(true)
                        .setFormat(oneChannelFormat)
                        .build()
                ).build()
            )
        } else if (confirmationType === ConfirmationType.DATA_OR_PICTURE) {
            outputRequirement.mergeFace(
                ImageStepFormatRequirement.newBuilder()
                    .mergePreview(
                        ImageFormatRequirement.newBuilder()
                            .setRequired(true)
                            .setFormat(oneChannelFormat)
                            .build()
                    )
                    .build()
            )
            outputRequirement.mergeCropped(
                ImageStepFormatRequirement.newBuilder()
                    .mergePreview(
                        ImageFormatRequirement.newBuilder()
                            .setRequired(true)
                            .setFormat(oneChannelFormat)
                            .build()
                    )
                    .build()
            )
        }
        // Face extraction result
        if (faceCapture) {
            outputRequirement.mergeFace(
                ImageStepFormatRequirement.newBuilder().mergeResult(
                    ImageFormatRequirement.newBuilder().setRequired(true).setFormat(jpegFormat)
                        .build()
                ).build()
            )
            // Face and cropped-page results are requested together, and only when face capture is
            // on.
            outputRequirement.mergeCroppedPage(
                ImageStepFormatRequirement.newBuilder().mergeResult(
                    ImageFormatRequirement.newBuilder().setRequired(true).setFormat(jpegFormat)
                        .build()
                ).build()
            )
        }
        // Cropped result
        outputRequirement.mergeCropped(
            ImageStepFormatRequirement.newBuilder().mergeResult(
                ImageFormatRequirement.newBuilder().setRequired(true).setFormat(jpegFormat).build()
            ).build()
        )
        // Full frame result
        outputRequirement.mergeSource(
            ImageStepFormatRequirement.newBuilder().mergeResult(
                ImageFormatRequirement.newBuilder().setRequired(true).setFormat(jpegFormat).build()
            ).build()
        )

        // mkdirs returns false when the folder already exists, so existence is checked afterwards
        // instead of relying on its return value.
        val imagesOutputFolder = getImageOutputCacheFolder(mContext)
        imagesOutputFolder.mkdirs()
        if (!imagesOutputFolder.exists()) {
            // Thrown before the configuration message is built, so no capture configuration is
            // sent.
            throw IOException("Unable to create images output directory !")
        }
        // Engine output files are written to this absolute path.
        outputRequirement.outputFolder = imagesOutputFolder.absolutePath

        // Set filesize for the generated images
        val pictureFilesize =
            captureParams.getExtraParameterOrDefault(EnumExtraParameters.MAX_PICTURE_FILESIZE)
        // When there is no size limit, the result requirements keep only the fields set by the
        // merges above.
        if (pictureFilesize != null) {
            // Converts megabytes to bytes and truncates the result, so 1.5 gives 1.5 × 1024 × 1024
            // = 1572864 bytes.
            val rfSizeBytes =
                ((pictureFilesize as FileSize).floatSize * 1024 * 1024).toInt()
            // set filesize for all outputs
            outputRequirement.mergeFace(
                ImageStepFormatRequirement.newBuilder().mergeResult(
                    ImageFormatRequirement.newBuilder()
                        .setMaxPictureFilesize(rfSizeBytes).build()
                ).build()
            )
            outputRequirement.mergeCropped(
                ImageStepFormatRequirement.newBuilder().mergeResult(
                    ImageFormatRequirement.newBuilder()
                        .setMaxPictureFilesize(rfSizeBytes).build()
                ).build()
            )
            // This limit is merged into the cropped-page result even when face capture is off; in
            // that case the result carries only a size and no required flag.
            outputRequirement.mergeCroppedPage(
                ImageStepFormatRequirement.newBuilder().mergeResult(
                    ImageFormatRequirement.newBuilder()
                        .setMaxPictureFilesize(rfSizeBytes).build()
                ).build()
            )
            outputRequirement.mergeSource(
                ImageStepFormatRequirement.newBuilder().mergeResult(
                    ImageFormatRequirement.newBuilder()
                        .setMaxPictureFilesize(rfSizeBytes).build()
                ).build()
            )
        }

        // Expected extraction
        val side1Result = captureParams.getParameterOrDefault(EnumParameters.SIDE_1_EXTRACTION) as Extraction
        // Each side's codeline and face values are mapped to protobuf enums by constant name, so
        // valueOf throws IllegalArgumentException if a name has no protobuf counterpart.
        val side2Result = captureParams.getParameterOrDefault(EnumParameters.SIDE_2_EXTRACTION) as Extraction

        // Build extraction data for :
        // - the 1st side of the document
        val side1ExtractionParameters = ZmqProtobuf.Extraction.newBuilder()
            .setCodeline(ZmqProtobuf.Extraction.DataRequirement.valueOf(side1Result.codeline.name))
            .setFace(Activable.valueOf(side1Result.face.name)).build()

        // - the 2nd side of the document
        val side2ExtractionParameters = ZmqProtobuf.Extraction.newBuilder()
            .setCodeline(ZmqProtobuf.Extraction.DataRequirement.valueOf(side2Result.codeline.name))
            .setFace(Activable.valueOf(side2Result.face.name)).build()

        // Best-DPI orientation is forced on when document liveness is checked; otherwise it uses
        // the OPTIMIZED_DOCUMENT_ORIENTATION extra. A BANK_CHECK document maps to CHECK, a
        // VIDEOIDSCAN step maps to VIDEOIDSCAN, and any other case maps by the name of
        // documentType. ADJUST_CROP is on only when the extra equals true, so null gives false.
        // The manual button timer is parsed from the extra's string form, so 5 becomes 5.0, a null
        // extra falls back to 10.0, and non-numeric text throws NumberFormatException.
        val configurationBuilder = Configuration.newBuilder()
            .setImageOutput(outputRequirement)
            .setDocumentOrientationBestDPI(
                if (captureParams.getIntegrityCheck()
                        .docLiveness
                ) true else captureParams.getExtraParameterOrDefault(
                    EnumExtraParameters.OPTIMIZED_DOCUMENT_ORIENTATION
                ) as Boolean
            )
            .setUseHD(captureParams.getParameterOrDefault(EnumParameters.USE_HD) as Boolean)
            .setDocumentType(if (captureParams.getDocumentTypeOrDocumentStepType() === DocumentType.BANK_CHECK) eDocumentType.DocumentType.CHECK else if (captureParams.getDocumentTypeOrDocumentStepType() === DocumentStepType.VIDEOIDSCAN) eDocumentType.DocumentType.VIDEOIDSCAN else eDocumentType.DocumentType.valueOf(
                captureParams.documentType.name
            ))
            .setDisplayResult(
                eDisplayResult.DisplayResult.valueOf(
                    (captureParams.getParameterOrDefault(
                        EnumParameters.CONFIRM_TYPE
                    ) as ConfirmationType).name
                )
            )
            .setSide1Extraction(side1ExtractionParameters)
            .setSide2Extraction(side2ExtractionParameters)
            .setFeedbackLevel(
                FeedbackLevel.valueOf(
                    captureParams.getExtraParameterOrDefault(
                        EnumExtraParameters.FEEDBACK_LEVEL
                    ).toString()
                )
            )
            .setAdjustCrop(captureParams.getExtraParameterOrDefault(EnumExtraParameters.ADJUST_CROP) == true)
            .setManualButtonTimer(
                captureParams.getExtraParameterOrDefault(EnumExtraParameters.MANUAL_BUTTON_TIMER)
                    ?.toString()?.toDouble() ?: 10.0
            )
            .setJsonifyResults(false)
            .setScanRV(
                eForceable.Forceable.valueOf(
                    (captureParams.getParameterOrDefault(
                        EnumParameters.SCAN_BOTH_SIDES
                    ) as Forceable).name
                )
            )
            .setExtraParameters(ExtraParameters.newBuilder().build())
        // The module's toString is passed to sendMessage as the sender argument.
        msgHandler.sendMessage(this.toString(), configurationBuilder.build())
    }

    private fun sendDeviceInformations() {
        // DeviceUtils fills in the builder from the context; this module only builds and sends it.
        val deviceParamsBuilder = DeviceUtils.getDeviceParameters(mContext)
        msgHandler.sendMessage(this.toString(), deviceParamsBuilder.build())
    }

    /**
     * The language is the default locale's toString form, for example "fr_FR", which includes the
     * country when one is set.
     */
    private fun sendUiParameters() {
        val uiParamsBuilder = UIParameters.newBuilder()
            .setLanguage(Locale.getDefault().toString())
        // Adds every TutorialId code in enum declaration order, so each new constant is advertised
        // without any change here.
        for (tutorialId in TutorialId.values()) {
            uiParamsBuilder.addSupportedTutorials(tutorialId.code)
        }
        msgHandler.sendMessage(this.toString(), uiParamsBuilder.build())
    }
}
