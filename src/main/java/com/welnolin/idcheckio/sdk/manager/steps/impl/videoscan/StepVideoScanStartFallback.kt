package com.welnolin.idcheckio.sdk.manager.steps.impl.videoscan

import com.welnolin.idcheckio.gateway.repository.DocumentRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.manager.ActivityProvider
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.FalconTokenStorer
import com.welnolin.idcheckio.sdk.manager.ICommandRegistrar
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler

/**
 * Step to start a video scan: ask the server to create a Video Scan Session, only used when the
 * video scan fallback flag is set.
 */
class StepVideoScanStartFallback(
    captureParams: CaptureParams,
    statesProvider: IStatesProvider,
    falconTokenStorer: FalconTokenStorer,
    stepFinishedHandler: StepFinishedHandler,
    documentRepository: DocumentRepository,
    onlineContext: OnlineContext?,
    cisManager: CisManager?,
    commandRegistrar: ICommandRegistrar,
    activityProvider: ActivityProvider,
    msgHandler: IMsgHandler
) : StepVideoScanStart(captureParams, statesProvider, falconTokenStorer, stepFinishedHandler,
    documentRepository, onlineContext, cisManager, commandRegistrar, activityProvider, msgHandler) {

    /**
     * Accepted only once the fallback flag is set, which StepVideoScanStart.onLeaveStepIfSkipped
     * does when it is skipped while the status is AVAILABLE.
     */
    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        return isVideoScanUsed(captureParams, statesProvider) &&
            statesProvider.shouldUseVideoScanFallback
    }

    /**
     * The end-capture mask is not raised here; the request and result handling are the same as in
     * StepVideoScanStart.
     */
    override fun showThanks() = Unit

    /**
     * Nothing to do when the fallback step is skipped.
     */
    override fun onLeaveStepIfSkipped(statesProvider: IStatesProvider) = Unit
}
