package com.welnolin.idcheckio.sdk.manager

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.welnolin.idcheckio.gateway.repository.ConfigurationRepository
import com.welnolin.idcheckio.gateway.repository.DocumentRepository
import com.welnolin.idcheckio.gateway.repository.FileRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.buildSide1Params
import com.welnolin.idcheckio.sdk.bean.buildSide2Params
import com.welnolin.idcheckio.sdk.bean.buildVideoScanParams
import com.welnolin.idcheckio.sdk.bean.getFalconToken
import com.welnolin.idcheckio.sdk.bean.isSide2Skippable
import com.welnolin.idcheckio.sdk.bean.shouldScanSecondSide
import com.welnolin.idcheckio.sdk.bean.storeFalconToken
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.EnumParameters
import com.welnolin.idcheckio.sdk.bean.OnlineConfig
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.bean.Orientation
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg.LIVENESS_FAILURE
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg.LIVENESS_SUCCESS
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg.NFC_ACTIVITY_READY
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg.NFC_ERROR
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg.NFC_RESULT
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg.PROCESSING_RESULT
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg.SHOW_SCANNER_ANIMATION
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg.START_NFC
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg.VIDEOIDSCAN_FAILURE
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg.VIDEOIDSCAN_SUCCESS
import com.welnolin.idcheckio.sdk.bean.message.MsgType
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.handler.IAbstractMsgSender
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError.CHIP_DETECTION_TIMEOUT
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError.CHIP_DISAPPEARED
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError.EMRTD_SESSION_FAILED
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError.EMRTD_TIMEOUT
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError.NETWORK_ERROR
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError.NFC_DISABLED
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError.VIDEO_SCAN_SESSION_FAILED
import com.welnolin.idcheckio.sdk.interfaces.toErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.welnolin.idcheckio.sdk.interfaces.result.ImageResult
import com.welnolin.idcheckio.sdk.interfaces.result.isOneSidedDocument
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.states.StatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.IStepFactory
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.OrientationRequest
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.manager.steps.StepId
import com.welnolin.idcheckio.sdk.manager.steps.impl.emrtd.EmrtdProxy
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.module.nfc.IEmrtdSetup
import com.welnolin.idcheckio.sdk.module.ui.IFinalResultListener
import com.welnolin.idcheckio.sdk.service.event.EventLogService
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.utils.IDeviceCapabilitiesBuilder
import com.welnolin.idcheckio.sdk.utils.IFileReader
import com.welnolin.idcheckio.sdk.utils.IFileUtils
import com.welnolin.idcheckio.sdk.utils.ProtobufUtils
import com.welnolin.idcheckio.sdk.utils.fuse
import com.welnolin.idcheckio.sdk.utils.extension.exhaustive
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.NFCMessage
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.FinalProcessingResults
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * File-private log tag, separate from the tags in other manager files.
 */
private const val LOG_TAG = "Sequencer"

/**
 * Class containing section of code which depends on the order of calls of the SDK.
 * For instance, if you want to modify the order you do the steps of an online capture (liveness,
 * upload side1, ocr, upload side 2, ocr, nfc...) this is this class you want to modify.
 */
@Suppress("TooManyFunctions")
class Sequencer(
    msgHandler: IMsgHandler,
    private val sdkManager: SdkManager,
    private val resultListener: IFinalResultListener
) : IAbstractMsgSender, StepFinishedHandler, EmrtdProxy,
    FalconTokenStorer, ActivityProvider, IRetry, IUpload {

    /**
     * These getters read the SDK manager on every access rather than caching a value.
     */
    private val applicationContext: Context
        get() = sdkManager.applicationContext
    private val onlineContext: OnlineContext?
        get() = sdkManager.onlineContext
    private val cisManager: CisManager?
        get() = sdkManager.cisManager

    @Inject
    lateinit var stepFactory: IStepFactory

    @Inject
    lateinit var fileUtils: IFileUtils

    @Inject
    lateinit var emrtdSetup: IEmrtdSetup

    @Inject
    lateinit var deviceCapabilitiesBuilder: IDeviceCapabilitiesBuilder

    @Inject
    lateinit var documentRepository: DocumentRepository

    @Inject
    lateinit var fileRepository: FileRepository

    @Inject
    lateinit var configurationRepository: ConfigurationRepository

    @Inject
    lateinit var fileReader: IFileReader

    /**
     * Cache the base capture parameters that were used to launch this Idcheckio session
     */
    lateinit var baseCaptureParams: CaptureParams
        /**
         * Set only in start. Reading it before start throws UninitializedPropertyAccessException.
         */
        private set

    /**
     * Steps to execute (hopefully ordered).
     */
    private val steps: MutableList<Step> = mutableListOf()

    /**
     * Result temporarily stored while waiting for other steps to finish.
     */
    private var fusedResult: IdcheckioResult? = null

    /**
     * Set by NFC_ERROR, cleared by START_NFC, and read when the NFC result arrives.
     */
    private var lastNfcError: ErrorMsg? = null

    /**
     * Index to the current step.
     */
    private var currentStepIndex: Int = -1

    /**
     * Whether the Sequencer is currently running
     */
    private var started = false

    /**
     * Whether the pipes linked to the SdkAPI are started or not.
     */
    private var pipesStarted = true

    /**
     * Store current state of the SDK, to decide what to execute.
     */
    private val statesProvider: IStatesProvider = StatesProvider()

    /**
     * Launch coroutines (defaults to launching them in the lifecycle scope of the SDK manager).
     */
    @VisibleForTesting
    var coroutineScopeProvider = object : CoroutineScopeProvider {
        // Coroutines run in the SDK manager's lifecycle scope, so they are cancelled with it.
        // Tests replace this provider.
        override fun executeSuspended(action: suspend CoroutineScope.() -> Unit) {
            sdkManager.lifecycleScope.launch {
                action()
            }
        }
    }

    /**
     * Whether we should act following the reception of a NFC ready message:
     * If we have been waiting for it to start NFC - that is to say, if the button on the NFC tutorial
     * has been clicked - we should notify it to start NFC.
     * Otherwise keep it in mind for next time.
     */
    private var isNfcActivityReady = false

    /**
     * Whether the NFC module has been waiting for a message to start.
     */
    private var isNfcWaitingToStart = false

    /**
     * Construct and inject every required fields.
     */
    init {
        // Injection must happen first, since the lateinit fields below are read once steps are
        // created.
        Idcheckio.sdkAppComponent.inject(this)
        // IPS_OK and IPS_KO listeners left by an earlier session are removed before this instance
        // registers.
        msgHandler.clearListeners(setOf(EnumMsg.IPS_OK, EnumMsg.IPS_KO))
        // onMsg receives RESULT and NFC messages for the whole lifetime of this instance.
        msgHandler.registerListenerForMsgType(this, MsgType.RESULT)
        msgHandler.registerListenerForMsgType(this, MsgType.NFC)
    }

    /**
     * Compute if we need to change the orientation.
     * = compare [orientationRequest] with the current and destination orientations
     */
    private fun checkOrientation(
        lastStep: Step?,
        orientationRequest: OrientationRequest
    ): Pair<Boolean, Orientation> {
        val originOrientation = sdkManager.currentOrientation
        // The first step, with no last step, compares against the orientation the SDK manager
        // currently reports.
        val currentOrientation = lastStep?.orientation ?: originOrientation

        // retrieve the params orientation
        val nextOrientation = when (orientationRequest) {
            OrientationRequest.DONT_CHANGE -> currentOrientation
            OrientationRequest.FORCE_PORTRAIT -> Orientation.PORTRAIT
            // The cast throws if the ORIENTATION parameter does not hold an Orientation.
            OrientationRequest.FORCE_FROM_PARAMETER -> baseCaptureParams
                .getParameterOrDefault(EnumParameters.ORIENTATION) as Orientation
        }

        // the orientation changes only if the new one differs from both the last step's one
        // and the current one, and is not automatic
        val isOrientationChanged =
            currentOrientation != nextOrientation && originOrientation != nextOrientation
                && nextOrientation != Orientation.AUTOMATIC
        return Pair(isOrientationChanged, nextOrientation)
    }

    /**
     * Create the pipes (if they are not already) linked to the SDK API and start the msg handler.
     */
    private fun createPipesAndStartMessageHandler() {
        // pipesStarted starts true, so pipes are only recreated after
        // disconnectModulesAndDeletePipes has stopped them. The message handler is started for
        // every step needing pipes.
        if (pipesStarted.not()) {
            pipesStarted = true
            Idcheckio.startOrRestartSdkApi(isRestart = true) // recreate pipes for protobuf communication
        }
        Idcheckio.startMsgHandler()
    }

    /**
     * Build the steps of the session.
     *
     * The base parameters are used for most steps. Dedicated parameters are built from them
     * for the scan of the first side, the scan of the second side and the video scans.
     *
     * Steps order:
     *   1. GetCustomerConf
     *   2. Liveness
     *   3. PromptUpload
     *   4. UploadSide1
     *   5. ScanSide1 - capture the first page
     *   6. CreateDocument
     *   7. RetrySide1
     *   8. CreateFolderForAttachment
     *   9. AddAttachment
     *   10. VideoScanStartSide1
     *   11. VideoScanRunSide1
     *   12. ShowPopUpScanVersoOrSkip
     *   13. UploadSide2
     *   14. ScanSide2 - capture the second page
     *   15. VideoScanWaitProcessFirstSideToFinish
     *   16. AddImage (side2)
     *   17. RetrySide2
     *   18. VideoScanStartSide2
     *   19. VideoScanRunSide2
     *   20. NfcMissingTutorial
     *   21. StartEmrtd
     *   22. VideoScanStartFallback1
     *   23. VideoScanRunFallback1
     *   24. VideoScanWaitProcessFirstSideToFinishFallback
     *   25. VideoScanStartFallback2
     *   26. VideoScanRunFallback2
     *   27. CreateFolder
     *   28. LinkDocument
     *   29. CheckFull
     */
    @Suppress("LongMethod")
    private fun createSteps(
        baseParams: CaptureParams
    ) {
        // Local copies are read once when the steps are built. Every step receives the same
        // references, including an onlineContext that may be null.
        val applicationContext = applicationContext
        val onlineContext = onlineContext
        val cisManager = cisManager
        val msgHandler = Idcheckio.msgHandler
        val sdkManager = sdkManager

        val params1 = buildSide1Params(baseParams)
        val params2 = buildSide2Params(baseParams)

        // ==== First side capture ====
        steps.add(stepFactory.buildStepGetCustomerConf(
            baseParams, statesProvider, cisManager, configurationRepository, this))
        steps.add(stepFactory.buildStepLiveness(baseParams, msgHandler))
        // baseCaptureParams is the same object as baseParams here, because start assigns it before
        // calling createSteps.
        steps.add(
            stepFactory.buildStepPromptUpload(
                baseCaptureParams, statesProvider, msgHandler, this))
        steps.add(stepFactory.buildStepUploadSide1(
            baseCaptureParams, statesProvider, msgHandler, this,
            this, sdkManager.fragment))
        steps.add(
            stepFactory.buildStepScanSide1(params1, msgHandler)
        )
        steps.add(stepFactory.buildStepCreateDocument(baseParams, documentRepository, statesProvider,
            applicationContext, this, cisManager, onlineContext, fileReader,
            deviceCapabilitiesBuilder, msgHandler))
        steps.add(stepFactory.buildStepRetrySide1(
            baseCaptureParams, msgHandler, statesProvider, this, this))
        steps.add(stepFactory.buildStepCreateFolderForAttachment(baseCaptureParams,
            fileRepository, this, statesProvider, cisManager))
        steps.add(stepFactory.buildStepAddAttachment(baseCaptureParams,
            fileRepository, statesProvider, this, onlineContext, cisManager, fileReader))
        steps.add(stepFactory.buildStepVideoScanStartSide1(baseParams, statesProvider,
            this, this,
            documentRepository, onlineContext, cisManager, sdkManager, this, msgHandler))
        steps.add(stepFactory.buildStepVideoScanRunSide1(buildVideoScanParams(baseParams),
            sdkManager, msgHandler))

        // ==== Second side capture ====
        val isSide2Skippable = baseParams.isSide2Skippable()
        steps.add(stepFactory.buildStepShowPopUpScanVersoOrSkip(
            msgHandler, baseParams, isSide2Skippable, statesProvider, this))
        steps.add(stepFactory.buildStepUploadSide2(
            baseCaptureParams, statesProvider, msgHandler, this,
            this, sdkManager.fragment))
        steps.add(
            stepFactory.buildStepScanSide2(params2, msgHandler)
        )
        steps.add(stepFactory.buildStepVideoScanWaitProcessFirstSideToFinish(
            baseCaptureParams, documentRepository, statesProvider, this,
            onlineContext, cisManager))
        steps.add(stepFactory.buildStepAddImage(baseCaptureParams, documentRepository,
            applicationContext, statesProvider, this, onlineContext,
            cisManager, fileReader, deviceCapabilitiesBuilder))
        steps.add(stepFactory.buildStepRetrySide2(
            baseCaptureParams, msgHandler, statesProvider, this, this))
        steps.add(stepFactory.buildStepVideoScanStartSide2(baseParams, statesProvider,
            this, this,
            documentRepository, onlineContext, cisManager, sdkManager, this, msgHandler))
        steps.add(stepFactory.buildStepVideoScanRunSide2(buildVideoScanParams(baseParams),
            sdkManager, msgHandler))

        steps.add(stepFactory.buildStepNfcMissingTutorial(baseCaptureParams, statesProvider,
            applicationContext, cisManager, msgHandler, this, documentRepository))
        steps.add(stepFactory.buildStepStartEmrtd(baseCaptureParams,
            applicationContext, this,
            cisManager, documentRepository, this, this,
            this.sdkManager, this, sdkManager, this,
            msgHandler, emrtdSetup))

        // ==== Document video ID scan fallback ====
        steps.add(stepFactory.buildStepVideoScanStartFallback1(
            baseParams, statesProvider,
            this, this,
            documentRepository, onlineContext, cisManager, sdkManager, this, msgHandler))
        steps.add(stepFactory.buildStepVideoScanRunFallback1(buildVideoScanParams(baseParams),
            sdkManager, msgHandler))
        steps.add(stepFactory.buildStepVideoScanWaitProcessFirstSideToFinishFallback(
            baseCaptureParams, documentRepository, statesProvider, this, onlineContext,
            cisManager))
        steps.add(stepFactory.buildStepVideoScanStartFallback2(
            baseParams, statesProvider,
            this, this,
            documentRepository, onlineContext, cisManager, sdkManager, this, msgHandler))
        steps.add(stepFactory.buildStepVideoScanRunFallback2(buildVideoScanParams(baseParams),
            sdkManager, msgHandler))

        // ==== Check folder and its content ====
        steps.add(stepFactory.buildStepCreateFolder(baseCaptureParams,
            fileRepository, this, statesProvider, cisManager))
        steps.add(stepFactory.buildStepLinkDocument(baseCaptureParams,
            fileRepository, this, statesProvider, cisManager))
        steps.add(stepFactory.buildStepCheckFull(baseCaptureParams,
            documentRepository, this, statesProvider, cisManager))
    }

    /**
     * Disconnect all modules and stop the pipes linked to the SDK API if they are started,
     * then call [whenDone].
     */
    private fun disconnectModulesAndDeletePipes(whenDone: () -> Unit) {
        sdkManager.disconnectAllModules()
        // The flag is cleared right after the stop request, so the next step requiring pipes
        // recreates them.
        if (pipesStarted) {
            sdkManager.stopAllPipes(whenDone)
            pipesStarted = false
        } else {
            whenDone.invoke()
        }
    }

    /**
     * Prepare the result: we retrieve the different fields which can give a feedback on the whole
     * session to the user.
     */
    private fun feedResultWithStatesProvider(result: IdcheckioResult, statesProvider: IStatesProvider) {
        result.cisImageQualityStatus = statesProvider.documentQualityStatus
        // Without an online context a fresh one is used, so the uids copied below may be null.
        val onlineContext = this.onlineContext ?: OnlineContext()
        val onlineConfig = baseCaptureParams
            .getParameterOrDefault(EnumParameters.ONLINE_CONFIG) as OnlineConfig
        // For a reference document, the document and task uids are copied into the reference
        // fields. The liveness status is copied only when one is known.
        if (onlineConfig.isReferenceDocument) {
            onlineContext.referenceDocUid = onlineContext.documentUid
            onlineContext.referenceTaskUid = onlineContext.taskUid
            statesProvider.bioLivenessStatus?.let {
                onlineContext.livenessStatus = it
            }
        }
        result.onlineContext = onlineContext
        result.folderUid = onlineContext.folderUid
        result.documentUid = onlineContext.documentUid
        result.taskUid = onlineContext.taskUid
    }

    /**
     * Depending on the configuration of the steps, return the parameters to perform them, and be
     * careful to provide the falcon token if it was created.
     * - if the step has no parameters of its own, use the base parameters
     * - otherwise copy the token of the base parameters, if any, into the step parameters
     */
    private fun getCaptureParameterForStepWithToken(stepToPerform: Step): CaptureParams {
        // A step without its own parameters shares the base parameters object, so a stored token
        // is already visible to it.
        val newParams = stepToPerform.captureParams ?: return baseCaptureParams

        // copy the token of the base parameters into the step parameters
        val tokenFromBaseParams = baseCaptureParams.getFalconToken()
        // Step parameters are built when the steps are created, before any token exists, so the
        // token is copied at every step start.
        if (tokenFromBaseParams != null) {
            newParams.storeFalconToken(tokenFromBaseParams)
        }
        return newParams
    }

    /**
     * Perform the next step if it exists.
     *
     * @param lastStepIndex Last step performed index [(or -1 if there is no last step)]
     * @param nextStepId method step to perform next [(or StepId.NONE if no step must be forced)]
     *   If nextStepId is not provided, the next step to perform is assumed to be the next in the list
     */
    internal fun gotoNextStep(lastStepIndex: Int = -1, nextStepId: StepId = StepId.NONE) {
        // If Sequencer has been stopped: noop and returned.
        if (!started) {
            LoggingService.writeLog(TAG, "Sequencer stopped, next step not called.", EnumLogLevel.DEBUG)
            return
        }
        // if a step was forced, replace current step id by the forced step id index
        if (nextStepId != StepId.NONE) {
            // A forced step resolves to the first step with that id. An id absent from the list
            // throws, so renaming or removing a step must keep every forced target present.
            currentStepIndex = steps.indexOfFirst { it.stepId == nextStepId }
            if (currentStepIndex < 0) {
                throw IllegalArgumentException("Step with ID $nextStepId could not be found!")
            }
        } else { // go to next step
            currentStepIndex += 1
        }

        // go to next step
        if (currentStepIndex >= steps.size) {
            onSessionFinishedAsync()
            return
        }

        val step = steps[currentStepIndex]

        LoggingService.writeLog(TAG, "Next step: $step", level = EnumLogLevel.DEBUG)

        // if the prerequisite is not met for the step, go to next step without doing anything
        if (step.acceptPrerequisite(statesProvider).not()) {
            LoggingService.writeLog(TAG, "Step is bypassed.", level = EnumLogLevel.DEBUG)
            step.onLeaveStepIfSkipped(statesProvider)
            step.onLeaveStepInAllCases()
            gotoNextStep(lastStepIndex = lastStepIndex)
            return
        }

        if (step.requirePipes) {
            createPipesAndStartMessageHandler()
        }

        // retrieve information from step before execute method
        val captureParams = getCaptureParameterForStepWithToken(step)
        val orientationRequest = step.orientationRequest
        val (isOrientationChanged, nextOrientation) =
            checkOrientation(if (lastStepIndex != -1) steps[lastStepIndex] else null, orientationRequest)
        step.orientation = nextOrientation

        // Those modules have to be reinstantiated
        // or restarted (when changing orientation)
        val moduleRequestedForRestart = step.moduleRequirements
            .filterValues { it == ModuleRequirement.FORCE_RESTART || it == ModuleRequirement.FORCE_DESTROY }
            .keys
            .toMutableSet()
            .apply {
                if (isOrientationChanged) {
                    add(EnumModule.CAMERA)
                }
            }
        sdkManager.destroyModuleResources(moduleRequestedForRestart)

        // The step only runs in the callback, once the orientation change (if any) is applied.
        sdkManager.changeOrientation(isOrientationChanged, nextOrientation) {
            startModulesAndPerformStep(step, captureParams)
        }
    }

    /**
     * Instantiate the modules.
     */
    private fun instantiateModules(params: CaptureParams) {
        // Modules are created before initCommand, which receives the same parameters.
        sdkManager.createCameraModule(params)
        sdkManager.createSensorModule()
        sdkManager.createDeviceModule()
        sdkManager.createNetworkModule()
        sdkManager.initCommand(Idcheckio.msgHandler, params)
    }

    // ============================================================================================
    // Step callback
    // ============================================================================================

    override fun onNfcTutorialStartButtonClick() {
        LoggingService.writeLog(TAG, "onNfcTutorialStartButtonClick(isNfcWaitingToStart=$isNfcWaitingToStart, " +
            "isNfcActivityReady=$isNfcActivityReady)", EnumLogLevel.DEBUG)
        // Handshake with onNfcActivityReady: whichever of the click and the ready message arrives
        // second raises NFC_READY_TO_START. The first one only sets its flag.
        if (isNfcActivityReady) {
            Idcheckio.msgHandler.raiseMsg(EnumMsg.NFC_READY_TO_START, null)
        } else {
            isNfcWaitingToStart = true
        }
    }

    override fun onIntegrityRetryExecuted() {
        // Retrying on the first side drops the document uid. The last image, the one being
        // retried, is removed, and an empty or null list is left as is.
        if (statesProvider.currentlyOnFirstSide) {
            statesProvider.onlineContext?.documentUid = null
        }
        fusedResult?.apply {
            val attachments = images
            if (!attachments.isNullOrEmpty()) {
                attachments.removeLast()
            }
        }
    }

    /**
     * Resets to the first side with no document and no result, so the next upload starts a new
     * result.
     */
    override fun onSessionRetryExecuted() {
        // erase documentUid
        statesProvider.onlineContext?.documentUid = null
        // Reset indicator for the situation where the retry is for the first side image.
        statesProvider.currentlyOnFirstSide = true
        // Selecting session retry resets the process: forget about any result previously gotten.
        fusedResult = null
    }

    /**
     * Source and cropped image both point to the uploaded file.
     */
    override fun onUploadDone(filename: String) {
        // create a new image result representing the object
        val singleResult = ImageResult()
        singleResult.source = filename
        singleResult.cropped = filename

        // add the image to the result previously created, if any
        if (fusedResult?.images?.add(singleResult) == null) {
            // no previous result or attachments: create a new result with the single result
            fusedResult = IdcheckioResult(mutableListOf(singleResult))
        }
        // Different processing depending on side.
        if (statesProvider.currentlyOnFirstSide) {
            // if currently on first side: result should not be filled
            fusedResult?.document = null
        }
        // save attachments
        statesProvider.latestIdcheckioResult = fusedResult

        // proceed with the next step
        terminateStepAsyncAndGoToNextStepOrExitIfError()
    }

    /**
     * A StepId other than NONE forces a jump to that step instead of the next one.
     */
    override fun onStepFinished(nextStepId: StepId) {
        terminateStepAsyncAndGoToNextStepOrExitIfError(nextStepId)
    }

    override fun onStepFinishedWithError(error: IdcheckioError, message: String?, detail: String) {
        terminateStepAsyncAndGoToNextStepOrExitIfError(
            error = error.toErrorMsg(message, detail)
        )
    }

    /**
     * Network errors end the session like any other step error.
     */
    override fun onStepFinishedWithNetworkError(error: IdcheckioError, message: String?) {
        terminateStepAsyncAndGoToNextStepOrExitIfError(
            error = error.toErrorMsg(message)
        )
    }

    private fun terminateStepAsync(whenDone: () -> Unit) {
        // Requires currentStepIndex to point at a step, so this is only valid while a step is
        // running.
        val currentStep = steps[currentStepIndex]

        // Logic after step has been performed and before the next step will start
        currentStep.onLeaveStepIfExecuted()
        currentStep.onLeaveStepInAllCases()

        disconnectModulesAndDeletePipes {
            sdkManager.destroyModuleResources(currentStep.outputModuleForceStop)
            whenDone.invoke()
        }
    }

    private fun terminateStepAsyncAndGoToNextStepOrExitIfError(
        nextStepId: StepId = StepId.NONE,
        error: ErrorMsg? = null
    ) {
        // An error ends the session without running further steps. Otherwise the finished index is
        // passed as the last step for the orientation check.
        terminateStepAsync {
            if (error != null) {
                onSessionFinishedAsync(error)
            } else {
                gotoNextStep(currentStepIndex, nextStepId)
            }
        }
    }

    /**
     * Called when the SDK terminate or fail.
     */
    internal fun onSessionFinishedAsync(error: ErrorMsg? = null) {
        // Runs even after stop(), since the error path does not check started.
        sdkManager.clearEmrtdObserver()
        disconnectModulesAndDeletePipes {
            sdkManager.destroyResourcesForAllModules()
            if (error == null) {
                // Throws when the session ends without error but no result was ever stored by an
                // upload, a liveness step or a processing result.
                val result = fusedResult ?: throw IllegalArgumentException("No result found, abnormal!")
                feedResultWithStatesProvider(result, statesProvider)
                resultListener.onSdkEnd(result)
            } else {
                resultListener.onSdkFailed(error)
            }
        }
    }

    @VisibleForTesting
    internal fun setFusedResult(result: IdcheckioResult) {
        fusedResult = result
    }

    // ============================================================================================
    // Callback exposed outside of steps
    // ============================================================================================

    override fun provideActivity(): Activity {
        return sdkManager.activity
    }

    /**
     * Stored on the base parameters only. A step running with its own parameters sees it from its
     * next start.
     */
    override fun storeFalconToken(token: String) {
        baseCaptureParams.storeFalconToken(token)
    }

    // ============================================================================================
    // Message handling
    // ============================================================================================

    override fun onMsg(msg: EnumMsg, data: Any?) {
        LoggingService.writeLog(TAG, "onMsg($msg)", EnumLogLevel.DEBUG)
        when (msg) {
            LIVENESS_SUCCESS -> {
                showLivenessSuccessThanksAndManageTimer(bioLiveness = true) {
                    sendLivenessLog()
                    onLivenessFinished(error = null)
                }
            }
            LIVENESS_FAILURE -> {
                showLivenessSuccessThanksAndManageTimer(bioLiveness = true) {
                    sendLivenessLog()
                    onLivenessFinished(data as? ErrorMsg)
                }
            }
            // The UI is kept after a video scan. Thanks are skipped on success while the fallback
            // is in use.
            VIDEOIDSCAN_SUCCESS -> {
                showLivenessSuccessThanksAndManageTimer(
                    bioLiveness = false,
                    hideUi = false,
                    showThanks = statesProvider.shouldUseVideoScanFallback.not()
                ) {
                    sendDocLivenessLog()
                    onVideoIdScanFinished(null)
                }
            }
            VIDEOIDSCAN_FAILURE -> {
                showLivenessSuccessThanksAndManageTimer(
                    bioLiveness = false,
                    hideUi = false,
                ) {
                    sendDocLivenessLog()
                    // The data must be an ErrorMsg, or the cast throws.
                    onVideoIdScanFinished((data as ErrorMsg))
                }
            }
            PROCESSING_RESULT -> {
                // show processing
                if (statesProvider.currentlyOnLine) {
                    Idcheckio.msgHandler.raiseMsg(SHOW_SCANNER_ANIMATION, true)
                }
                onResultReceived(data as FinalProcessingResults)
            }
            NFC_ACTIVITY_READY -> onNfcActivityReady()
            START_NFC -> resetLastNfcError()
            NFC_ERROR -> onNfcError(data as NFCMessage)
            NFC_RESULT -> {
                if (data is Boolean) {
                    // A false result with no prior NFC error is recorded as a timeout. A true or
                    // non-Boolean result keeps whatever error was stored.
                    if (!data && lastNfcError == null) {
                        // if NFC Result was sent without previous NFC Error message
                        // NFC failed before session really started: likely time out
                        storeNfcError(EMRTD_TIMEOUT, "eMRTD session was not started and timed out")
                    }
                }
                // Any NFC result, success or not, moves on to the next step.
                onEmrtdResult()
            }
            else -> {
                /* NO-OP */
            }
        }
    }

    /**
     * Parse the received result and fuse it with the result previously received, if any.
     */
    private fun onResultReceived(partialProtobufResult: FinalProcessingResults) {
        val result = ProtobufUtils.parseResults(applicationContext, partialProtobufResult, baseCaptureParams)
        val previousResult = fusedResult
        // The first result is stored as is. Later ones are fused into it, and fuse may return an
        // error that ends the session.
        val error = if (previousResult == null) {
            fusedResult = result
            null
        } else {
            fuse(previousResult, result)
        }
        statesProvider.latestIdcheckioResult = fusedResult
        // Taken from the latest partial result, not from the fused one.
        statesProvider.documentIsOneSided = result.isOneSidedDocument()
        terminateStepAsyncAndGoToNextStepOrExitIfError(StepId.NONE, error)
    }

    // ============================================================================================
    // eMRTD / NFC
    // ============================================================================================

    private fun resetLastNfcError() {
        LoggingService.writeLog(TAG, "resetLastNfcError(lastNfcError != null ? ${lastNfcError != null})", EnumLogLevel.DEBUG)
        lastNfcError = null
    }

    private fun onNfcError(nfcMessage: NFCMessage) {
        LoggingService.writeLog(TAG, "onNfcError(${nfcMessage.error})", EnumLogLevel.DEBUG)
        when (nfcMessage.error) {
            NFCMessage.Error.NFC_DISABLED -> storeNfcError(
                idcheckioError = NFC_DISABLED,
                errorMessage = "The NFC module has been disabled during session or does not work"
            )
            // CARD_RESPONSE_TIMEOUT, SESSION_CANCELLED and MISC all map to EMRTD_SESSION_FAILED.
            // Only MISC carries the message sent by the NFC module.
            NFCMessage.Error.CARD_RESPONSE_TIMEOUT -> storeNfcError(
                idcheckioError = EMRTD_SESSION_FAILED,
                errorMessage = "eMRTD session has failed"
            )
            NFCMessage.Error.CARD_DISAPPEARED -> storeNfcError(
                idcheckioError = CHIP_DISAPPEARED,
                errorMessage = "Connection lost between the device and the chip"
            )
            NFCMessage.Error.CARD_DETECTION_TIMEOUT -> storeNfcError(
                idcheckioError = CHIP_DETECTION_TIMEOUT,
                errorMessage = "Chip detection timeout"
            )
            NFCMessage.Error.SESSION_CANCELLED -> storeNfcError(
                idcheckioError = EMRTD_SESSION_FAILED,
                errorMessage = "eMRTD session has failed"
            )
            NFCMessage.Error.NETWORK_ERROR -> storeNfcError(
                idcheckioError = NETWORK_ERROR,
                errorMessage = "An unexpected error have happened. Please check your connectivity."
            )
            NFCMessage.Error.MISC -> storeNfcError(
                idcheckioError = EMRTD_SESSION_FAILED,
                errorMessage = nfcMessage.miscError
            )
            // These cases leave any previously stored NFC error unchanged.
            NFCMessage.Error.UNDEFINED,
            NFCMessage.Error.SESSION_CANCELED_BY_USER,
            NFCMessage.Error.UNRECOGNIZED, null -> { /* NO-OP */ }
        }.exhaustive
    }

    private fun storeNfcError(idcheckioError: IdcheckioError, errorMessage: String) {
        lastNfcError = idcheckioError.toErrorMsg(errorMessage)
    }

    private fun onEmrtdResult() {
        // An NFC error is logged and added to the session infos but does not end the session. It
        // is only cleared by START_NFC.
        lastNfcError?.let { error ->
            EventLogService.useScope { emrtdInfo(idcheckioError = error.details) } // log error
            fusedResult?.addErrorMsgToSessionInfos(error) // add error in session info of the result
        }

        // Any eMRTD result turns off the video scan fallback.
        statesProvider.shouldUseVideoScanFallback = false

        terminateStepAsyncAndGoToNextStepOrExitIfError() // go to next step
    }

    private fun onNfcActivityReady() {
        LoggingService.writeLog(TAG, "onNfcActivityReady(isNfcWaitingToStart=$isNfcWaitingToStart, " +
            "isNfcActivityReady=$isNfcActivityReady)", EnumLogLevel.DEBUG)
        // Counterpart of onNfcTutorialStartButtonClick: start only if the button was already
        // clicked, otherwise remember readiness.
        if (isNfcWaitingToStart) {
            Idcheckio.msgHandler.raiseMsg(EnumMsg.NFC_READY_TO_START, null)
        } else {
            isNfcActivityReady = true
        }
    }

    // ============================================================================================
    // Liveness / video ID scan
    // ============================================================================================

    private fun onLivenessFinished(error: ErrorMsg?) {
        // Reset the fused result temp after liveness.
        fusedResult = IdcheckioResult()
        // Indicate that current step is over and tell the sequencer to process by stopping or entering next step.
        terminateStepAsyncAndGoToNextStepOrExitIfError(error = error)
    }

    private fun onVideoIdScanFinished(error: ErrorMsg?) {
        if (error == null) {
            onStepFinished()
        } else {
            // The detail is always the error name. Only the message comes from the received error.
            onStepFinishedWithError(
                    VIDEO_SCAN_SESSION_FAILED,
                    error.message,
                    detail = VIDEO_SCAN_SESSION_FAILED.name)
        }
    }

    private fun sendLivenessLog() {
        EventLogService.useScope { stepLiveness(false) }
    }

    private fun sendDocLivenessLog() {
        // The log event is chosen by the side currently being captured.
        if (statesProvider.currentlyOnFirstSide) {
            EventLogService.useScope { stepDocLivenessSide1(false) }
        } else {
            EventLogService.useScope { stepDocLivenessSide2(false) }
        }
    }

    private fun showLivenessSuccessThanksAndManageTimer(
        bioLiveness: Boolean,
        hideUi: Boolean = true,
        showThanks: Boolean = true,
        lambda: () -> Unit
    ) {
        // The lambda always runs asynchronously in the SDK manager's lifecycle scope. With
        // showThanks it runs after the thanks mask has been shown for 1000 ms. hideUi only has an
        // effect when showThanks is true.
        coroutineScopeProvider.executeSuspended {
            launch {
                if (showThanks) {

                    // show Thanks
                    Idcheckio.msgHandler.raiseMsg(EnumMsg.SHOW_END_CAPTURE_MASK, bioLiveness)

                    // wait 1000ms
                    delay(1000)

                    // hide Thanks
                    if (hideUi) {
                        Idcheckio.msgHandler.raiseMsg(EnumMsg.HIDE_MASK_AND_MESSAGE, null)
                    }
                }

                lambda.invoke()
            }
        }
    }

    // ============================================================================================
    // SDK / Module Life Cycle Management
    // ============================================================================================

    /**
     * Start the SDK.
     * [CaptureParams] describe the capture type
     */
    fun start(baseParams: CaptureParams) {
        // started must be set first, or gotoNextStep returns without running anything.
        started = true
        // Must be assigned before createSteps, which passes baseCaptureParams to many steps.
        baseCaptureParams = baseParams
        // Clean up the image cache
        fileUtils.clearImageCacheFolder()
        // The states are filled before any step runs, since step prerequisites read them.
        statesProvider.currentlyOnLine = sdkManager.isOnLine
        statesProvider.realm = sdkManager.realm
        statesProvider.onlineContext = sdkManager.onlineContext
        statesProvider.mustScanSecondSideFromParams = baseParams.shouldScanSecondSide()
        instantiateModules(baseParams)
        createSteps(baseParams)
        // The UI module is connected before the first step so steps can show screens.
        sdkManager.connectAndStartModules(listOf(EnumModule.UI), baseCaptureParams)
        // Starts from index -1, so the first step in the list is the first candidate.
        gotoNextStep(nextStepId = StepId.NONE)
    }

    private fun startModulesAndPerformStep(stepToPerform: Step, stepParams: CaptureParams) {
        // FORCE_DESTROY modules are not started again. They stay destroyed for this step.
        val moduleRequested = stepToPerform.moduleRequirements
            .filterValues { it == ModuleRequirement.NEEDED || it == ModuleRequirement.FORCE_RESTART }
            .keys
            .toSet()
        sdkManager.connectAndStartModules(moduleRequested, stepParams)

        // Initialize the UI
        sdkManager.initView()

        // Execute step
        stepToPerform.execute(coroutineScopeProvider)
    }

    /**
     * Stop the SDK
     */
    fun stop() {
        // Only a flag: a running step is not interrupted, and the next gotoNextStep does nothing.
        // An error finishing a step still reaches the result listener.
        started = false
    }

    companion object {
        private const val TAG = "Sequencer"
    }
}
