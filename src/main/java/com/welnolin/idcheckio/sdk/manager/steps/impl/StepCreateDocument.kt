/*
 * Turns the images of the latest capture into a document-creation request, sends it through
 * DocumentRepository on the IO dispatcher and copies the fields of the parsed response into the
 * shared IStatesProvider. acceptPrerequisiteInSteps lets the step run only while the state holds
 * no document uid and no wrong file format, and only when the add-attachment path is not required.
 * execute checks its inputs, hands the one-time token to TokenAuthInterceptor, builds the images
 * and request, and calls onStepFinished once the response has been stored. onLeaveStepIfExecuted
 * later passes the face side written during execute to the message handler.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.welnolin.idcheckio.gateway.model.request.document.DocumentInputDataCISApi
import com.welnolin.idcheckio.gateway.model.request.document.DocumentRequest
import com.welnolin.idcheckio.gateway.model.request.document.Image
import com.welnolin.idcheckio.gateway.model.request.document.InputInfoDataCISApi
import com.welnolin.idcheckio.gateway.model.response.EmrtdStatus
import com.welnolin.idcheckio.gateway.model.response.VideoScanStatus
import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.repository.DocumentRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.bean.Side
import com.welnolin.idcheckio.sdk.bean.getCisTypeFrom
import com.welnolin.idcheckio.sdk.bean.isFaceOnThisSide
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.bean.toLivenessStatus
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.interfaces.result.ImageResult
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.manager.steps.mustUseAddAttachment
import com.welnolin.idcheckio.sdk.manager.steps.impl.securityCheck.ManageSecurityCheck
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.service.event.EventLogService
import com.welnolin.idcheckio.sdk.utils.IDeviceCapabilitiesBuilder
import com.welnolin.idcheckio.sdk.utils.IFileReader
import java.util.EnumMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * cisManager and onlineContext may be null at construction, but execute throws
 * IllegalArgumentException if either is still null when it runs.
 */
class StepCreateDocument(
    captureParams: CaptureParams,
    private val documentRepository: DocumentRepository,
    private val statesProvider: IStatesProvider,
    private val context: Context,
    private val stepFinishedHandler: StepFinishedHandler,
    private val cisManager: CisManager?,
    private val onlineContext: OnlineContext?,
    private val fileReader: IFileReader,
    private val deviceCapabilitiesBuilder: IDeviceCapabilitiesBuilder,
    private val msgHandler: IMsgHandler,
) : Step(captureParams) {
    override val requirePipes: Boolean
        get() = false
    override val requireOnLine: Boolean
        get() = true

    /**
     * UI is the only module this step marks as NEEDED.
     */
    override val moduleRequirements =
        EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java).apply {
            put(EnumModule.UI, ModuleRequirement.NEEDED)
        }

    /**
     * Only a SELFIE capture whose online context has a referenceDocUid gets input data linking it
     * to that reference document. The inner return exits the function directly, and every other
     * case yields null.
     */
    private fun getInputData(captureParams: CaptureParams): DocumentInputDataCISApi? {
        return if (captureParams.documentType == DocumentType.SELFIE) {
            onlineContext?.referenceDocUid?.let { referenceDocUid ->
                return DocumentInputDataCISApi(
                    infoData = InputInfoDataCISApi(referenceDocument = referenceDocUid)
                )
            }
        } else null
    }

    /**
     * Accepted only when add-attachment is not required, the state's online context has no
     * documentUid yet, and the file format was not flagged wrong.
     */
    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        return !mustUseAddAttachment(captureParams) &&
                statesProvider.onlineContext?.documentUid == null &&
                !statesProvider.wrongFileFormat
    }

    @VisibleForTesting
    internal fun buildImages(inputImages: List<ImageResult>): List<Image> {
        val images = mutableListOf<Image>()
        inputImages.forEach { image ->
            val documentPart = when (images.size) {
                0 -> Image.DocumentPartEnum.RECTO
                1 -> Image.DocumentPartEnum.VERSO
                else -> Image.DocumentPartEnum.OTHER
            }
            // A single blank source discards the whole list
            val source = image.source
            if (source.isBlank()) {
                return emptyList()
            }
            // Each source path is read into base64 through fileReader using the step's Android
            // context.
            val base64File = fileReader.getBase64FromPath(context, source)
            images.add(Image(base64File, documentPart, Image.TypeEnum.DL))
        }
        return images
    }

    /**
     * The five requireNotNull checks run in order, so the first missing value is the one reported.
     */
    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        val captureParams = requireNotNull(this.captureParams) {
            "The Capture Params are null, which is abnormal."
        }

        val realm = requireNotNull(statesProvider.realm) {
            "The Realm is null, which is abnormal."
        }

        val idcheckioResult = requireNotNull(statesProvider.latestIdcheckioResult) {
            "The IdcheckioResult is null, which is abnormal."
        }

        val onlineContext = requireNotNull(onlineContext) {
            "The Online Context is null, which is abnormal."
        }

        val cisManager = requireNotNull(cisManager) {
            "The CIS Manager is null, which is abnormal."
        }

        // Without an access token the step stops silently.
        val accessToken = cisManager.accessToken ?: return

        // The token is passed to TokenAuthInterceptor before the request is built and sent on the
        // IO dispatcher.
        TokenAuthInterceptor.updateOneTimeToken(accessToken)

        val images = buildImages(idcheckioResult.images)
        // An empty list, from no captured images or from one blank source, ends the step without
        // sending any request.
        if (images.isEmpty()) {
            stepFinishedHandler.onStepFinished()
            return
        }

        val consent = cisManager.consent

        val deviceCapabilities = deviceCapabilitiesBuilder.buildDeviceCapabilities(captureParams)

        // A capture whose document type maps to no CIS type aborts execute here with
        // IllegalArgumentException.
        val cisType = getCisTypeFrom(captureParams) ?: run {
            throw IllegalArgumentException("The CIS type in document type is null.")
        }

        // The folder uid of the online context is sent as fileUid. inputData is non-null only for
        // a selfie that has a reference document.
        val onlineRequest = DocumentRequest(
            documentType = cisType,
            images = images,
            biometricConsent = consent,
            deviceCapabilities = deviceCapabilities,
            fileUid = onlineContext.folderUid,
            inputData = getInputData(captureParams),
            ipsSession = onlineContext.ipsSession,
            isDocumentUploaded = statesProvider.didUserUseUpload,
            onboardingType = onlineContext.onboardingType
        )

        // Only the repository call runs on Dispatchers.IO. The result handling and state writes
        // run in the scope given by coroutineScopeProvider.
        coroutineScopeProvider.executeSuspended {
            parseOnlineResult(
                stepFinishedHandler = stepFinishedHandler,
                wrapper = withContext(Dispatchers.IO) {
                    documentRepository.createDocument(realm, null, onlineRequest)
                }
            )?.run {
                // An existing documentUid is kept when the response carries none.
                documentUid?.let { onlineContext.documentUid = it }
                statesProvider.emrtdStatus = emrtdStatus
                statesProvider.imageParts = imageParts
                statesProvider.videoScanStatus = videoScanStatus
                statesProvider.bioLivenessStatus = livenessReadiness?.let { livenessReadiness ->
                    livenessReadiness.toLivenessStatus()
                }
                statesProvider.isIpsDocumentEligible = ipsEligibility
                statesProvider.secondSideCis = otherSideNeeded
                statesProvider.subType = this@run.subType
                statesProvider.docExpired = this@run.docExpired
                statesProvider.modelRejected = this@run.modelRejected
                statesProvider.sideStatus = this@run.sideStatus
                statesProvider.qualityStatus = this@run.qualityStatus
                // The takeIf predicate ignores its receiver and only checks livenessReadiness. A
                // missing readiness, or one with the face on this side, gives FIRST, and anything
                // else gives SECOND.
                statesProvider.faceSide =
                    takeIf { livenessReadiness.let { it == null || it.isFaceOnThisSide() } }
                        ?.run { Side.FIRST } ?: Side.SECOND
                // Security-check errors from this response are recorded under side index 0.
                ManageSecurityCheck().addSecurityChecks(
                    statesProvider.sideIndexToSecurityCheckErrors,
                    0, securityCheckErrors
                )
                // Missing statuses are logged as UNAVAILABLE, so the event log always receives a
                // value.
                EventLogService.useScope {
                    emrtdStatus(this@run.emrtdStatus ?: EmrtdStatus.UNAVAILABLE)
                        .docLivenessStatus(this@run.videoScanStatus ?: VideoScanStatus.UNAVAILABLE)
                        .cisDocumentUid(this@run.documentUid ?: "")
                }

                // This check runs after all state writes. If video scan is AVAILABLE but
                // imageParts is null or empty, it throws before onStepFinished is reached.
                require(
                    this@run.videoScanStatus != VideoScanStatus.AVAILABLE || !this@run.imageParts.isNullOrEmpty()
                ) {
                    "VideoScanStatus is available, but there are no image parts! Abnormal."
                }

                stepFinishedHandler.onStepFinished()
            }
        }
    }

    override fun onLeaveStepIfExecuted() {
        // Sends whatever faceSide the state holds. It is the value computed above only if execute
        // got that far.
        msgHandler.raiseMsg(EnumMsg.SET_FACE_SIDE, statesProvider.faceSide)
    }
}
