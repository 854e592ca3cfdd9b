/*
 * A video-scan step that waits until the backend has finished processing the first captured side
 * of a document. It polls that side's session status. execute first requires a realm, an online
 * context, a document UID and a CIS manager. Then, inside a suspended coroutine, it repeatedly
 * sets the one-time token, fetches the status on the IO dispatcher and reads the recto or verso
 * status that matches the single treated part. Network and generic errors report through the
 * handler and stop at once. Otherwise the loop ends when the status can no longer change, and the
 * last isOk value picks success or VIDEO_SCAN_SESSION_FAILED.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl.videoscan

import com.welnolin.idcheckio.gateway.model.response.ImagePart
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.repository.DocumentRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.manager.steps.noModuleRequirements
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.utils.extension.exhaustive

import java.util.EnumMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class StepVideoScanWaitProcessFirstSideToFinish(
    captureParams: CaptureParams,
    private val documentRepository: DocumentRepository,
    private val statesProvider: IStatesProvider,
    private val stepFinishedHandler: StepFinishedHandler,
    private val onlineContext: OnlineContext?,
    private val cisManager: CisManager?
) : Step(captureParams) {
    override val requirePipes = false
    override val requireOnLine = true
    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement> = noModuleRequirements()

    /**
     * The step is eligible only with video scan in use and exactly one treated image part, which
     * is what lets execute read treatedParts.first() as the first side.
     */
    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider) =
        isVideoScanUsed(captureParams, statesProvider) && statesProvider.treatedImageParts.size == 1

    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        // These checks throw IllegalArgumentException synchronously, before the coroutine is
        // launched, so the polling loop never runs with a missing dependency.
        val realm = statesProvider.realm
            ?: throw IllegalArgumentException("The Realm is null, which is abnormal.")
        val onlineContext = this.onlineContext
            ?: throw IllegalArgumentException("The Online Context is null, which is abnormal.")
        val documentUid = onlineContext.documentUid
            ?: throw IllegalArgumentException("The Document UID is null, which is abnormal.")
        val treatedParts = statesProvider.treatedImageParts
        val cisManager = this.cisManager
            ?: throw IllegalArgumentException("The CIS Manager is null, which is abnormal.")
        // Both flags are written inside the loop and read after it; isOk reflects only the most
        // recent successful poll.
        var isOk = false
        var mustContinue = true
        coroutineScopeProvider.executeSuspended {
            // Poll the status of the first side until it can no longer change
            while (mustContinue) {
                // The token is set before every request because it is one-time. If the CIS manager
                // has no access token, the block returns immediately and no handler method is
                // called.
                TokenAuthInterceptor.updateOneTimeToken(cisManager.accessToken ?: return@executeSuspended)
                val response = withContext(Dispatchers.IO) {
                    documentRepository.getVideoScanStatus(realm, documentUid)
                }
                when (response) {
                    is ResultWrapper.Success -> {
                        val videoScanStatus = response.value.exhaustive
                        // Only one side has been treated at this point
                        val firstSide = when (treatedParts.first()) {
                            ImagePart.RECTO -> videoScanStatus.sessionRectoStatus
                            ImagePart.VERSO -> videoScanStatus.sessionVersoStatus
                            ImagePart.OTHER -> throw IllegalArgumentException("First side is OTHER, should never happen.")
                        }
                        // A null status for the side counts as not OK and, through the next line,
                        // also ends the loop, so it finishes with VIDEO_SCAN_SESSION_FAILED.
                        isOk = firstSide?.isOk() ?: false
                        // isActive stops polling once the coroutine is cancelled. A status that
                        // can still change keeps the loop going, with an 800 ms pause before each
                        // next request.
                        mustContinue = isActive && firstSide != null && firstSide.canContinueChecking()
                        if (mustContinue) {
                            delay(800L)
                        }
                    }
                    is ResultWrapper.NetworkError -> {
                        stepFinishedHandler.onStepFinishedWithNetworkError()
                        return@executeSuspended
                    }
                    is ResultWrapper.GenericError -> {
                        stepFinishedHandler.onStepFinishedWithError(
                            IdcheckioError.VIDEO_SCAN_SESSION_FAILED,
                            response.message,
                            IdcheckioError.VIDEO_SCAN_SESSION_FAILED.name
                        )
                        return@executeSuspended
                    }
                }
            }

            // Reached only when the loop ends on its own, since both error branches have already
            // returned.
            if (isOk) {
                stepFinishedHandler.onStepFinished()
            } else {
                stepFinishedHandler.onStepFinishedWithError(
                    IdcheckioError.VIDEO_SCAN_SESSION_FAILED,
                    "Error in the GetVideoScanStatus.",
                    IdcheckioError.VIDEO_SCAN_SESSION_FAILED.name
                )
            }
        }
    }
}
