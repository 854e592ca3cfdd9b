/*
 * Starts a server-side video scan session for the next document side that has not been treated
 * yet. The step accepts only when video scan is used and the fallback flag is off. execute checks
 * its required context, logs the side event, shows the end-capture mask and picks the side with
 * determineImagePart. It then calls startVideoProof on the IO dispatcher. On success it stores the
 * returned token, binds the back behavior to it and marks the side treated. When skipped with
 * video scan available, onLeaveStepIfSkipped sets the fallback flag, so the fallback subclass
 * accepts instead.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl.videoscan

import com.welnolin.idcheckio.gateway.model.request.document.StartVideoScanRequest
import com.welnolin.idcheckio.gateway.model.response.VideoScanStatus
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.repository.DocumentRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.manager.ActivityProvider
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.FalconTokenStorer
import com.welnolin.idcheckio.sdk.manager.ICommandRegistrar
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.module.ui.command.backInFalconBuilder
import com.welnolin.idcheckio.sdk.service.event.EventLogService
import com.welnolin.idcheckio.sdk.utils.extension.exhaustive
import java.util.EnumMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.annotation.VisibleForTesting
import com.welnolin.idcheckio.gateway.model.response.ImagePart
import com.welnolin.idcheckio.gateway.model.response.isEmrtdStatusConsideredAvailable
import com.welnolin.idcheckio.sdk.bean.isVideoScanUsed

/**
 * Step to start a video scan: ask the server to create a Video Scan Session.
 */
open class StepVideoScanStart(
    captureParams: CaptureParams,
    private val statesProvider: IStatesProvider,
    private val falconTokenStorer: FalconTokenStorer,
    private val stepFinishedHandler: StepFinishedHandler,
    private val documentRepository: DocumentRepository,
    private val onlineContext: OnlineContext?,
    private val cisManager: CisManager?,
    private val commandRegistrar: ICommandRegistrar,
    private val activityProvider: ActivityProvider,
    private val msgHandler: IMsgHandler
) : Step(captureParams) {

    override val requirePipes: Boolean = false

    internal override val requireOnLine: Boolean = true

    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        // Both this step and the fallback subclass require isVideoScanUsed and differ only in the
        // flag's value, so for a given state at most one of the two accepts.
        return isVideoScanUsed(captureParams, statesProvider) &&
            !statesProvider.shouldUseVideoScanFallback
    }

    internal override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        // requireNotNull throws IllegalArgumentException with the given message. These checks run
        // before any event log or UI call, so missing context aborts by throwing rather than
        // through stepFinishedHandler.
        val realm = requireNotNull(statesProvider.realm) { "The Realm is null, which is abnormal." }
        val ctx = requireNotNull(onlineContext) { "The Online Context is null, which is abnormal." }
        val cis = requireNotNull(cisManager) { "The CIS Manager is null, which is abnormal." }
        val docUid = requireNotNull(ctx.documentUid) { "The Document UID is null, which is abnormal." }
        requireNotNull(captureParams) { "The Capture Parameters are null, abnormal." }

        // The side flag picks which liveness event is logged, side 1 or side 2.
        if (statesProvider.currentlyOnFirstSide) {
            EventLogService.useScope { stepDocLivenessSide1(true) }
        } else {
            EventLogService.useScope { stepDocLivenessSide2(true) }
        }

        showThanks()

        // For example, with image parts [A, B] and treated {A} the side is B. A null list, or one
        // whose parts are all treated, yields null and the step ends with
        // VIDEO_SCAN_SESSION_FAILED.
        val side = determineImagePart(statesProvider.imageParts, statesProvider.treatedImageParts)
        if (side == null) {
            stepFinishedHandler.onStepFinishedWithError(
                IdcheckioError.VIDEO_SCAN_SESSION_FAILED,
                "The side to treat could not be determined.",
                IdcheckioError.VIDEO_SCAN_SESSION_FAILED.name
            )
            return
        }

        val token = cis.accessToken ?: return
        // The token is handed to TokenAuthInterceptor before the coroutine starts, so it is in
        // place when startVideoProof runs.
        TokenAuthInterceptor.updateOneTimeToken(token)
        coroutineScopeProvider.executeSuspended {
            // The repository call runs on the IO dispatcher, while the result is handled back in
            // the scope provided by coroutineScopeProvider.
            val result = withContext(Dispatchers.IO) {
                documentRepository.startVideoProof(
                    realm,
                    docUid,
                    StartVideoScanRequest(imagePart = side)
                )
            }
            when (result) {
                is ResultWrapper.Success -> {
                    // The server token is mandatory; a null value throws instead of finishing the
                    // step.
                    val tokenFalcon = requireNotNull(result.exhaustive.value.token) { "Token from server is null, abnormal." }
                    falconTokenStorer.storeFalconToken(tokenFalcon)
                    // The back behavior is built from the current activity and the new token, so
                    // going back afterwards goes through the session's token.
                    commandRegistrar.setBackBehavior(backInFalconBuilder(activityProvider.provideActivity(), tokenFalcon))
                    // The side is marked treated only after success, so after a network or generic
                    // error the same side is chosen again on the next run.
                    statesProvider.treatedImageParts.add(side)
                    stepFinishedHandler.onStepFinished()
                }
                is ResultWrapper.NetworkError -> stepFinishedHandler.onStepFinishedWithNetworkError()
                is ResultWrapper.GenericError -> stepFinishedHandler.onStepFinishedWithError(
                    IdcheckioError.VIDEO_SCAN_SESSION_FAILED,
                    result.message,
                    IdcheckioError.VIDEO_SCAN_SESSION_FAILED.name
                )
            }
        }
    }

    /**
     * The getter builds a fresh map on each access; only the UI module is declared, as NEEDED.
     */
    internal override val moduleRequirements get() = EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java).apply {
        put(EnumModule.UI, ModuleRequirement.NEEDED)
    }

    internal override fun onLeaveStepIfSkipped(statesProvider: IStatesProvider) {
        when (statesProvider.videoScanStatus) {
            // Skipped although video scan is available: the fallback step takes over
            VideoScanStatus.AVAILABLE -> {
                // StepVideoScanStartFallback accepts only when this flag is true, so setting it
                // here hands the session start to that step.
                statesProvider.shouldUseVideoScanFallback = true
            }
            // Document not eligible: report it in the session infos on the first side
            VideoScanStatus.UNAVAILABLE -> {
                // The message is added only while on the first side, so a skip on the second side
                // adds nothing.
                if (statesProvider.currentlyOnFirstSide) {
                    val errorText = "Your document is not eligible for a document liveness session."
                    addErrorMessageToSessionInfos(statesProvider, IdcheckioError.DOC_LIVENESS_UNAVAILABLE, errorText)
                }
            }
            else -> { }
        }
    }

    /**
     * Open so the fallback subclass can override it to show nothing.
     */
    open fun showThanks() {
        msgHandler.raiseMsg(EnumMsg.SHOW_END_CAPTURE_MASK, null)
    }
}

/**
 * Returns the first image part that has not been treated yet, or null if there is none.
 */
@VisibleForTesting
fun determineImagePart(imageParts: List<ImagePart>?, treatedImageParts: Set<ImagePart>): ImagePart? {
    if (imageParts == null) {
        return null
    }
    // filterNot keeps the list order, so the first untreated part wins; getOrNull(0) returns null
    // when nothing is left.
    return imageParts.filterNot { imagePart ->
        treatedImageParts.contains(imagePart)
    }.getOrNull(0)

}

/**
 * The video scan is used when it is requested in the capture params, the eMRTD is not considered
 * available and the video scan is available.
 */
fun isVideoScanUsed(captureParams: CaptureParams?, statesProvider: IStatesProvider): Boolean =
    isVideoScanUsed(captureParams) && !statesProvider.emrtdStatus.isEmrtdStatusConsideredAvailable() &&
            statesProvider.videoScanStatus == VideoScanStatus.AVAILABLE
