/*
 * Uploads the second captured image of a document to the online gateway as one step of the capture
 * flow, then stores the server's analysis in the shared IStatesProvider. StepAddImage checks its
 * preconditions and builds the AddImageRequest synchronously in execute, then launches a coroutine
 * that installs a one-time token and calls DocumentRepository.addImage on the IO dispatcher. On
 * success, the response fields are copied into statesProvider, security check errors are recorded
 * for side 1 and statuses are logged before the step is reported finished. Error results go to the
 * StepFinishedHandler error callbacks instead.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import android.content.Context

import com.welnolin.idcheckio.gateway.model.request.document.AddImageRequest
import com.welnolin.idcheckio.gateway.model.request.document.Image
import com.welnolin.idcheckio.gateway.model.response.EmrtdStatus
import com.welnolin.idcheckio.gateway.model.response.VideoScanStatus
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.repository.DocumentRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.bean.toLivenessStatus
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.manager.steps.mustUseAddAttachment
import com.welnolin.idcheckio.sdk.manager.steps.noModuleRequirements
import com.welnolin.idcheckio.sdk.manager.steps.impl.securityCheck.ManageSecurityCheck
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.service.event.EventLogService
import com.welnolin.idcheckio.sdk.utils.IDeviceCapabilitiesBuilder
import com.welnolin.idcheckio.sdk.utils.IFileReader
import com.welnolin.idcheckio.sdk.utils.extension.exhaustive

import java.util.EnumMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Step that sends the image at index 1 of the latest result, paired with device capabilities and
 * prior security checks, and waits for the gateway's verdict.
 */
class StepAddImage(
    captureParams: CaptureParams,
    private val documentRepository: DocumentRepository,
    private val context: Context,
    private val statesProvider: IStatesProvider,
    private val stepFinishedHandler: StepFinishedHandler,
    private val onlineContext: OnlineContext?,
    private val cisManager: CisManager?,
    private val fileReader: IFileReader,
    private val deviceCapabilitiesBuilder: IDeviceCapabilitiesBuilder,
) : Step(captureParams) {

    override val requirePipes: Boolean = false

    private val delayMsBetweenAddImages = 1000L

    override val requireOnLine: Boolean = true

    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement> = noModuleRequirements()

    /**
     * The step is accepted only when mustUseAddAttachment is false for the capture params.
     */
    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        return mustUseAddAttachment(captureParams).not()
    }

    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        // Each requireNotNull throws IllegalArgumentException right here in execute, before any
        // coroutine is launched or any handler is called.
        val realm = requireNotNull(statesProvider.realm) { "The Realm is null, which is abnormal." }
        val onlineContext = requireNotNull(onlineContext) { "The online Context is null, which is abnormal." }
        val cisManager = requireNotNull(cisManager) { "The CIS Manager is null, which is abnormal." }
        val documentUid = requireNotNull(onlineContext.documentUid) { "The Document UID is null, which is abnormal." }
        val captureParams = requireNotNull(captureParams) { "The Capture Params are null, which is abnormal." }
        val idcheckioResult = requireNotNull(statesProvider.latestIdcheckioResult) {
            "The IdcheckioResult is null, which is abnormal."
        }
        val deviceCapabilities = deviceCapabilitiesBuilder.buildDeviceCapabilities(captureParams)
        // Side index 1 means the second image, so buildImage needs at least two images in the
        // result.
        val image = buildImage(context, idcheckioResult, sideIndex = 1)
        // True once the last allowed retry after a quality issue has been reached
        val didUserSendRetryImageAfterQualityError =
            statesProvider.alreadyDoneRetries >= statesProvider.customerConfiguration.maxTriesQualityIssues - 1
        // The same ManageSecurityCheck instance reads earlier sides' checks here and writes this
        // side's checks after a successful response.
        val manageSecurityCheck = ManageSecurityCheck()
        // Gathers the security check errors stored for sides before index 1 from the shared map so
        // that they travel with this request.
        val previousSidesSecurityChecks = manageSecurityCheck.getPreviousSidesSecurityChecks(
            statesProvider.sideIndexToSecurityCheckErrors,
            1,
        )
        val addImageRequest = AddImageRequest(
            image,
            deviceCapabilities,
            didUserSendRetryImageAfterQualityError,
            previousSidesSecurityChecks.toList(),
            statesProvider.didUserUseUpload
        )

        coroutineScopeProvider.executeSuspended {
            // With no access token the coroutine returns here, before any request is sent or any
            // handler is called.
            val accessToken = cisManager.accessToken ?: return@executeSuspended
            // The token is installed just before the call so that the interceptor attaches it to
            // this addImage request.
            TokenAuthInterceptor.updateOneTimeToken(accessToken)
            // The blocking repository call runs on Dispatchers.IO, and its result is handled back
            // in the scope's own context.
            val result = withContext(Dispatchers.IO) {
                documentRepository.addImage(realm, documentUid, addImageRequest)
            }

            // The exhaustive extension makes the when an expression, so the compiler requires
            // every ResultWrapper subtype to be handled.
            val exhaustive = when (result) {
                is ResultWrapper.Success -> {
                    val addImageResponse = result.value
                    // These fields are written before the check below, so statesProvider already
                    // holds the new values if that check throws.
                    statesProvider.imageParts = addImageResponse.imageParts
                    statesProvider.bioLivenessStatus = addImageResponse.livenessReadiness?.toLivenessStatus()
                    statesProvider.emrtdStatus = addImageResponse.emrtdStatus
                    statesProvider.videoScanStatus = addImageResponse.videoScanStatus
                    statesProvider.docExpired = addImageResponse.docExpired
                    statesProvider.sideStatus = addImageResponse.sideStatus
                    statesProvider.qualityStatus = addImageResponse.qualityStatus
                    // A response that reports video scan as AVAILABLE must carry image parts;
                    // otherwise an IllegalArgumentException is thrown inside the coroutine.
                    if (addImageResponse.videoScanStatus == VideoScanStatus.AVAILABLE && addImageResponse.imageParts == null) {
                        throw IllegalArgumentException("VideoScanStatus is available, but there are no image parts! Abnormal.")
                    }
                    // Stores this response's security check errors under side index 1, the same
                    // index used when reading previous sides above.
                    manageSecurityCheck.addSecurityChecks(
                        statesProvider.sideIndexToSecurityCheckErrors,
                        1,
                        addImageResponse.securityCheckErrors,
                    )
                    EventLogService.useScope {
                        // A null eMRTD or video scan status is logged as UNAVAILABLE.
                        emrtdStatus(addImageResponse.emrtdStatus ?: EmrtdStatus.UNAVAILABLE)
                            .docLivenessStatus(
                                addImageResponse.videoScanStatus ?: VideoScanStatus.UNAVAILABLE
                            )
                    }
                    // Completion is signalled only after all state updates and logging have run.
                    stepFinishedHandler.onStepFinished()
                }
                is ResultWrapper.GenericError -> {
                    // The gateway's message and detail are forwarded unchanged to the handler.
                    stepFinishedHandler.onStepFinishedWithError(
                        message = result.message,
                        detail = result.detail,
                    )
                }
                is ResultWrapper.NetworkError -> stepFinishedHandler.onStepFinishedWithNetworkError()
            }.exhaustive
        }
    }

    private fun buildImage(
        context: Context,
        idcheckioResult: IdcheckioResult,
        sideIndex: Int,
    ): Image {
        val images = idcheckioResult.images
        // This throws unless the list holds more than sideIndex images, so an empty list also
        // fails here.
        require(sideIndex < images.size) { "The image with index $sideIndex does not exist, size is only ${images.size}." }
        val imageResult = images[sideIndex]
        val size = images.size
        require(size != 0) { "There must been images to add." }
        // The document part depends on the total image count, not on sideIndex. For example, two
        // images give VERSO, three or more give OTHER, and a single image gives RECTO, which only
        // a sideIndex of 0 can reach.
        val x = when (size) {
            1 -> Image.DocumentPartEnum.RECTO
            2 -> Image.DocumentPartEnum.VERSO
            else -> Image.DocumentPartEnum.OTHER
        }
        // The image at the given index is read from its source path as Base64 and always sent with
        // type DL.
        return Image(
            fileReader.getBase64FromPath(context, imageResult.source),
            x,
            Image.TypeEnum.DL,
        )
    }
}
