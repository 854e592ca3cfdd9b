/*
 * Runs an analysis of one or two already-captured images given as URIs, either offline or online.
 * analyze stores the request in fields, checks file extensions and parameters, then calls
 * onCisReady directly when offline, or creates and activates a CisManager with this manager as its
 * listener when online. onCisReady configures the native SdkSyncApi, reads the images, scans them
 * off the main thread and parses an IdcheckioResult. Offline, that result goes straight back to
 * the caller; online, sendOnlineData starts an UploadSequencer whose OnStepFinished handler
 * reports back. Every outcome except the attachment-count check passes through
 * onIdcheckioInteraction, which records events before forwarding to the caller's callback.
 */
package com.welnolin.idcheckio.sdk.manager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.welnolin.android.etrace.utils.exceptions.NativeException
import com.welnolin.android.sdkapi.SdkSyncApi
import com.welnolin.idcheckio.gateway.repository.DocumentRepository
import com.welnolin.idcheckio.gateway.repository.EventRepository
import com.welnolin.idcheckio.gateway.repository.FileRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.EnumParameters
import com.welnolin.idcheckio.sdk.bean.Extraction
import com.welnolin.idcheckio.sdk.bean.FaceDetection
import com.welnolin.idcheckio.sdk.bean.ICisListener
import com.welnolin.idcheckio.sdk.bean.IntegrityCheck
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.bean.getCisTypeFrom
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteractionInterface
import com.welnolin.idcheckio.sdk.interfaces.cis.CISType
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.welnolin.idcheckio.sdk.interfaces.toErrorMsg
import com.welnolin.idcheckio.sdk.manager.states.StatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.IStepFactory
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.manager.steps.StepId
import com.welnolin.idcheckio.sdk.service.event.EventCaptureType
import com.welnolin.idcheckio.sdk.service.event.EventLogService
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.utils.DeviceCapabilitiesBuilder
import com.welnolin.idcheckio.sdk.utils.DeviceUtils
import com.welnolin.idcheckio.sdk.utils.FileReader
import com.welnolin.idcheckio.sdk.utils.ImageUtils
import com.welnolin.idcheckio.sdk.utils.ParametersUtils
import com.welnolin.idcheckio.sdk.utils.ProtobufUtils
import com.welnolin.idcheckio.sdk.utils.extension.exhaustive
import com.welnolin.idcheckio.sdk.utils.extractExtensionFromUri
import com.welnolin.idcheckio.sdk.utils.getValidExtensions
import com.welnolin.idcheckio.sdk.utils.isExtensionForUploadValid
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.SyncAPIImages
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.SyncAPIResults
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.eDocumentType
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.Image
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.eImageFormat
import com.google.protobuf.ByteString
import java.io.File
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.io.deleteRecursively

private const val TAG = "UploadManager"

class UploadManager : ICisListener, IdcheckioInteractionInterface, CoroutineScopeProvider {

    /**
     * Filled by the injection in init, so these lateinit repositories are set before any method
     * can run.
     */
    @Inject
    lateinit var documentRepository: DocumentRepository
    @Inject
    lateinit var fileRepository: FileRepository
    @Inject
    lateinit var eventRepository: EventRepository
    @Inject
    lateinit var stepFactory: IStepFactory

    /**
     * Created only on the online path of analyze; it stays null offline, and sendOnlineData throws
     * if it is null.
     */
    private var cisManager: CisManager? = null

    private var isOnline: Boolean = false
    /**
     * Delegates.notNull throws IllegalStateException if read before analyze assigns it, so
     * onCisReady must not run before analyze.
     */
    private var side1Uri: Uri by Delegates.notNull()
    /**
     * Null means a single-image analysis; when set it becomes image index 1 and raises imageCount
     * to 2.
     */
    private var side2Uri: Uri? = null
    private var captureParams: CaptureParams by Delegates.notNull()
    private var context: Context by Delegates.notNull()

    /**
     * The caller's listener for the current analyze call; onIdcheckioInteraction forwards to it.
     */
    private var callback: IdcheckioInteractionInterface by Delegates.notNull()
    private var interactionListener: IdcheckioInteractionInterface by Delegates.notNull()

    init {
        // Requires Idcheckio.sdkAppComponent to be ready when the manager is constructed.
        Idcheckio.sdkAppComponent.inject(this)
    }

    /**
     * Returns true and reports the error only when all three hold: online, CIS type OTHER, and a
     * count other than 1. For example, online OTHER with both sides gives imageCount 2 and an
     * error, while offline with two images returns false. The error goes straight to callback
     * rather than through onIdcheckioInteraction, so no fatalError or endCaptureAndSendLog event
     * is recorded for it.
     */
    private fun checkErrorIfOther(imageCount: Int): Boolean {
        val isIncompatible = (isOnline && imageCount != 1 && getCisTypeFrom(captureParams) == CISType.OTHER)
        if (isIncompatible) {
            callback.onIdcheckioInteraction(
                IdcheckioInteraction.ERROR,
                IdcheckioError.INCOMPATIBLE_PARAMETERS.toErrorMsg(
                    message = "Only one document can be uploaded in Online with Attachment. " +
                            "Call this service as many times as necessary to analyze several documents"
                )
            )
        }
        return isIncompatible
    }

    /**
     * Builds the SyncAPIConfiguration from the capture parameters and hands its serialized bytes
     * to SdkSyncApi.configure, which onCisReady calls before scanImages. Enum values are mapped by
     * name with valueOf, which throws IllegalArgumentException when a name has no protobuf
     * counterpart; onCisReady's catch turns that into an ERROR interaction.
     */
    private fun configureSyncApi(captureParams: CaptureParams) {
        val side1Extraction = captureParams.getParameterOrDefault(EnumParameters.SIDE_1_EXTRACTION) as Extraction
        val side2Extraction = captureParams.getParameterOrDefault(EnumParameters.SIDE_2_EXTRACTION) as Extraction
        val side1 = ZmqProtobuf.Extraction.newBuilder()
            .setCodeline(ZmqProtobuf.Extraction.DataRequirement.valueOf(side1Extraction.codeline.name))
            .setFace(ZmqProtobuf.eActivable.Activable.valueOf(side1Extraction.face.name)).build()
        val side2 = ZmqProtobuf.Extraction.newBuilder()
            .setCodeline(ZmqProtobuf.Extraction.DataRequirement.valueOf(side2Extraction.codeline.name))
            .setFace(ZmqProtobuf.eActivable.Activable.valueOf(side2Extraction.face.name)).build()
        // BANK_CHECK is the only type whose protobuf name differs; every other type must have a
        // protobuf enum entry of the same name.
        val documentType = when (captureParams.documentType) {
            DocumentType.BANK_CHECK -> eDocumentType.DocumentType.valueOf("CHECK")
            else -> eDocumentType.DocumentType.valueOf(captureParams.documentType.name)
        }
        // If face extraction is enabled on either side, face and cropped-page images are requested
        // as JPEG in addition to the cropped and source images requested below.
        val faceIsEnabled =
            (captureParams.getParameterOrDefault(EnumParameters.SIDE_1_EXTRACTION) as Extraction).face == FaceDetection.ENABLED ||
                    (captureParams.getParameterOrDefault(EnumParameters.SIDE_2_EXTRACTION) as Extraction).face == FaceDetection.ENABLED
        val imageOutputBuilder = ZmqProtobuf.AllImagesOutputRequirement.newBuilder()
        if (faceIsEnabled) {
            imageOutputBuilder.mergeFace(
                ZmqProtobuf.ImageStepFormatRequirement.newBuilder().mergeResult(
                    ZmqProtobuf.ImageFormatRequirement.newBuilder().setRequired(true)
                        .setFormat(eImageFormat.ImageFormat.JPEG).build()
                ).build()
            )
            imageOutputBuilder.mergeCroppedPage(
                ZmqProtobuf.ImageStepFormatRequirement.newBuilder().mergeResult(
                    ZmqProtobuf.ImageFormatRequirement.newBuilder().setRequired(true)
                        .setFormat(eImageFormat.ImageFormat.JPEG).build()
                ).build()
            )
        }
        imageOutputBuilder.mergeCropped(
            ZmqProtobuf.ImageStepFormatRequirement.newBuilder().mergeResult(
                ZmqProtobuf.ImageFormatRequirement.newBuilder().setRequired(true)
                    .setFormat(eImageFormat.ImageFormat.JPEG).build()
            ).build()
        )
        imageOutputBuilder.mergeSource(
            ZmqProtobuf.ImageStepFormatRequirement.newBuilder().mergeResult(
                ZmqProtobuf.ImageFormatRequirement.newBuilder().setRequired(true)
                    .setFormat(eImageFormat.ImageFormat.JPEG).build()
            ).build()
        )

        // The folder under the cache directory is deleted first because mkdirs returns false for
        // an existing directory, which would make the next check throw. Deleting it also removes
        // images left by a previous analysis.
        val outputPicturesDirectory = File(context.cacheDir.absolutePath, "images")
        if (outputPicturesDirectory.exists()) {
            // delete previous folder content and folder
            outputPicturesDirectory.deleteRecursively()
        }
        // create output directory to save captured picture
        // If directory already exists, creation will fail.
        if (!outputPicturesDirectory.mkdirs()) {
            // Thrown inside onCisReady's coroutine, it is caught there and reported as an
            // INCOMPATIBLE_PARAMETERS error.
            throw IOException("Unable to create images output directory !")
        }
        imageOutputBuilder.setOutputFolder(outputPicturesDirectory.absolutePath)
        val sdkConfiguration =
            ZmqProtobuf.SyncAPIConfiguration.newBuilder().setDeviceParameters(DeviceUtils.getDeviceParameters(context).build())
                .setImageRotation(ZmqProtobuf.eRotation.Rotation.ROTATION_0).setConfiguration(
                    ZmqProtobuf.Configuration.newBuilder().setImageOutput(imageOutputBuilder)
                        .setDocumentType(documentType)
                        .setSide1Extraction(side1)
                        .setSide2Extraction(side2).build()
                ).setUiParameters(
                    ZmqProtobuf.UIParameters.newBuilder()
                        .setLanguage(Locale.getDefault().toString()).build()
                )
                .build()

        SdkSyncApi.configure(sdkConfiguration.toByteArray())
    }

    /**
     * The first read decodes bounds only, giving width and height without allocating a bitmap. The
     * second read fetches the full bytes. The format is always set to JPEG whatever the file's
     * actual type.
     */
    private fun getImagesFromUri(context: Context, uri: Uri): Image {
        val inputStream = context.contentResolver.openInputStream(uri)
        val opt = BitmapFactory.Options()
        opt.inJustDecodeBounds = true
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888
        BitmapFactory.decodeStream(inputStream, null, opt)
        inputStream?.close()
        val imageBuilder = Image.newBuilder()
            .setWidth(opt.outWidth)
            .setHeight(opt.outHeight)
        val byteArray = ImageUtils.getByteArrayFromUri(context, uri)
        return imageBuilder.setData(ByteString.copyFrom(byteArray))
            .setFormat(eImageFormat.ImageFormat.JPEG)
            .build()
    }

    /**
     * Needs a CisManager and its onlineContext from the online path of analyze. Each missing value
     * throws IllegalArgumentException, which onCisReady's catch reports as an ERROR.
     */
    private fun sendOnlineData(idcheckioResult: IdcheckioResult) {
        val cisManager = cisManager
            ?: throw IllegalArgumentException("The CIS Manager is null, abnormal. ")
        val onlineContext = cisManager.onlineContext
            ?: throw IllegalArgumentException("The Online Context is null, abnormal. ")
        val cisType = getCisTypeFrom(captureParams)
            ?: throw IllegalArgumentException("The CIS type is null, abnormal.")
        EventLogService.useScope {
            cisType(cisType)
        }
        // Seeds the upload sequence with the local result and the CisManager's realm, flagged as
        // online.
        val statesProvider = StatesProvider().apply {
            latestIdcheckioResult = idcheckioResult
            realm = cisManager.realm
            currentlyOnLine = true
        }
        // Modifies the captureParams object the caller passed to analyze, setting integrity
        // checking to none before the upload.
        captureParams.addParameter(EnumParameters.INTEGRITY_CHECK, IntegrityCheck.none())
        // Passing this as the listener makes the sequence's outcome go through
        // onIdcheckioInteraction, so events are logged before the caller sees it.
        val onAllStepsFinished = OnStepFinished(idcheckioResult, onlineContext, this)
        // LIVENESS is rejected, OTHER documents are sent as attachments, and every other type goes
        // through document creation.
        when {
            captureParams.documentType == DocumentType.LIVENESS -> throw IllegalArgumentException("Liveness is not supposed to be authorized in Analyze mode!")
            cisType == CISType.OTHER -> {
                startAddAttachmentSequence(statesProvider, onAllStepsFinished)
            }
            else -> {
                startCreateDocumentSequence(statesProvider, onAllStepsFinished)
            }
        }.exhaustive
    }

    private fun startAddAttachmentSequence(
        statesProvider: StatesProvider,
        onAllStepsFinished: OnStepFinished
    ) {
        // Each call builds a new UploadSequencer with fresh helpers, so no sequencer state carries
        // over between analyses.
        val deviceCapabilitiesBuilder = DeviceCapabilitiesBuilder(context)
        val fileReader = FileReader(context)
        UploadSequencer(
            fileRepository, documentRepository, fileReader,
            deviceCapabilitiesBuilder, stepFactory, this
        ).addAttachments(
            captureParams,
            cisManager,
            statesProvider,
            onAllStepsFinished
        )
    }

    private fun startCreateDocumentSequence(
        statesProvider: StatesProvider,
        onAllStepsFinished: OnStepFinished
    ) {
        val fileReader = FileReader(context)
        val deviceCapabilitiesBuilder = DeviceCapabilitiesBuilder(context)
        // Unlike the attachment path, this sequence also receives the Context.
        UploadSequencer(
            fileRepository,
            documentRepository,
            fileReader,
            deviceCapabilitiesBuilder,
            stepFactory,
            this
        ).startCreateDocumentSequence(
            context,
            captureParams,
            cisManager,
            statesProvider,
            onAllStepsFinished
        )
    }

    /**
     * Entry point. It records the capture type first, then stores the request in fields read later
     * by onCisReady and its helpers. Calling it again before the previous analysis ends overwrites
     * those fields.
     */
    fun analyze(
        context: Context, captureParams: CaptureParams, side1ToUpload: Uri,
        side2ToUpload: Uri?,
        isOnline: Boolean,
        onlineContext: OnlineContext,
        callback: IdcheckioInteractionInterface
    ) {
        if (isOnline) {
            EventLogService.useScope {
                captureType(EventCaptureType.UPLOAD_ONLINE)
            }
        } else {
            EventLogService.useScope {
                captureType(EventCaptureType.UPLOAD_OFFLINE)
            }
        }

        this.callback = callback
        this.context = context
        this.isOnline = isOnline
        this.captureParams = captureParams
        this.side1Uri = side1ToUpload
        this.side2Uri = side2ToUpload

        // At the start of the analyze service, the taskUid and documentUid stored in the context
        // are cleared
        val cleanOnlineContext = onlineContext.copy().apply {
            documentUid = null
            taskUid = null
        }
        val side1Extension = extractExtensionFromUri(context, side1Uri)
        val side2Extension = extractExtensionFromUri(context, side2Uri)

        // Both extensions must pass; otherwise the caller gets UNSUPPORTED_FILE_EXTENSION
        // directly, and onIdcheckioInteraction's event logging is skipped.
        if (isExtensionForUploadValid(side1Extension) && isExtensionForUploadValid(side2Extension)) {
            // A non-null return is an error message. It is reported through
            // onIdcheckioInteraction, which also ends the event capture.
            val configParameters = ParametersUtils.checkParameters(
                captureParams,
                context,
                isOnline,
                isAnalyze = true
            )
            if (configParameters != null) {
                onIdcheckioInteraction(IdcheckioInteraction.ERROR, configParameters)
                return
            }
            EventLogService.useScope {
                documentType(captureParams.documentType).deviceModel()
            }
            // This manager is passed to activate as its ICisListener, and the analysis continues
            // in onCisReady.
            if (isOnline) {
                interactionListener = this
                cisManager = CisManager(context, cleanOnlineContext, null)
                cisManager?.run {
                    setInteractionListener(this@UploadManager)
                    activate(captureParams, this@UploadManager)
                }
            } else {
                // Offline skips CIS activation and continues at once with the same parameters.
                onCisReady(captureParams)
            }
        } else {
            callback.onIdcheckioInteraction(
                IdcheckioInteraction.ERROR,
                IdcheckioError.UNSUPPORTED_FILE_EXTENSION.toErrorMsg(
                    message = "the document file uploaded is not compatible. The format of" +
                            " file must be ${getValidExtensions()}."
                )
            )
            return
        }
    }

    /**
     * Runs the action on the main dispatcher in GlobalScope, so it is not cancelled with any
     * caller's lifecycle.
     */
    override fun executeSuspended(action: suspend CoroutineScope.() -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            action()
        }
    }

    /**
     * Launched on the main dispatcher; only the native scan is moved to Dispatchers.IO, so
     * configuration and image reading run on main. Any exception in the block is reported as an
     * INCOMPATIBLE_PARAMETERS error.
     */
    override fun onCisReady(captureParams: CaptureParams) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                configureSyncApi(captureParams)

                // Starts at 1 for side 1 and becomes 2 only when side 2 is present;
                // checkErrorIfOther uses it.
                var imageCount = 1

                val imageSetBuilder = SyncAPIImages.newBuilder().addImages(
                    0,
                    getImagesFromUri(context, side1Uri)
                )

                side2Uri?.let {
                    imageSetBuilder.addImages(
                        1,
                        getImagesFromUri(
                            context,
                            it
                        )
                    )
                    imageCount += 1
                }
                // The check runs after configureSyncApi and image reading, so both happen even
                // when the analysis is then refused.
                if (checkErrorIfOther(imageCount)) {
                    return@launch
                }
                // stepUpload(true) and stepUpload(false) bracket the native scan. If the scan
                // throws, the closing call is skipped and the catch reports the error.
                EventLogService.useScope {
                    stepUpload(true)
                }

                val parseFrom = withContext(Dispatchers.IO) {
                    SyncAPIResults.parseFrom(SdkSyncApi.scanImages(imageSetBuilder.build().toByteArray()))
                }
                EventLogService.useScope {
                    stepUpload(false)
                }

                // Converts the native protobuf results into the SDK result type, using
                // captureParams.
                val idcheckioResult = ProtobufUtils.parseSyncApiResults(context, parseFrom, captureParams)

                // Offline ends here with a RESULT interaction. Online, the result is reported
                // later by OnStepFinished, once the upload steps finish.
                if (!isOnline) {
                    onIdcheckioInteraction(
                        IdcheckioInteraction.RESULT,
                        idcheckioResult
                    )
                } else {
                    sendOnlineData(idcheckioResult)
                }
            } catch (e: Exception) {
                LoggingService.writeLog(
                    "UploadManager",
                    "Error during analysis session...", EnumLogLevel.ERROR, e
                )
                onIdcheckioInteraction(
                    IdcheckioInteraction.ERROR,
                    IdcheckioError.INCOMPATIBLE_PARAMETERS.toErrorMsg(
                        message = "Error during analysis session: ${e.message}"
                    )
                )
            }
        }
    }

    /**
     * Does nothing here; outcomes reach the caller through onIdcheckioInteraction instead.
     */
    override fun onFatalError() {
    }

    override fun onEnd(idcheckioResult: IdcheckioResult?) {
    }

    /**
     * Common exit for results and errors. An ERROR whose data is an ErrorMsg is first recorded as
     * a fatal error, then every interaction ends the capture and sends the event log, and only
     * then is the caller's callback invoked.
     */
    override fun onIdcheckioInteraction(interaction: IdcheckioInteraction, data: Any?) {
        if (interaction == IdcheckioInteraction.ERROR && data is ErrorMsg) {
            EventLogService.useScope {
                fatalError(data)
            }
        }

        EventLogService.useScope {
            endCaptureAndSendLog(eventRepository)
        }
        callback.onIdcheckioInteraction(interaction, data)
    }

    /**
     * Adapts the upload sequence's completion to interaction calls on the given listener, which
     * sendOnlineData sets to the UploadManager.
     */
    class OnStepFinished(
        private val idcheckioResult: IdcheckioResult,
        private val onlineContext: OnlineContext,
        private val interactionListener: IdcheckioInteractionInterface
    ) : StepFinishedHandler {
        /**
         * nextStepId is ignored. Any successful finish attaches the online context captured in
         * sendOnlineData to the locally parsed result and reports it as RESULT.
         */
        override fun onStepFinished(nextStepId: StepId) {
            idcheckioResult.onlineContext = onlineContext
            interactionListener.onIdcheckioInteraction(
                IdcheckioInteraction.RESULT,
                idcheckioResult
            )
        }

        /**
         * The step error, message and detail are packed into one ErrorMsg and reported as ERROR.
         */
        override fun onStepFinishedWithError(
            error: IdcheckioError,
            message: String?,
            detail: String
        ) {
            interactionListener.onIdcheckioInteraction(
                IdcheckioInteraction.ERROR,
                error.toErrorMsg(message = message, details = detail)
            )
        }

        /**
         * Same as the error case but with no detail string.
         */
        override fun onStepFinishedWithNetworkError(error: IdcheckioError, message: String?) {
            interactionListener.onIdcheckioInteraction(
                IdcheckioInteraction.ERROR,
                error.toErrorMsg(message = message)
            )
        }
    }
}
