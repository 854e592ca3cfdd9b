package com.welnolin.idcheckio.sdk.manager.steps.impl.videoscan

import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.manager.ICommandRegistrar
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider

/**
 * Runs the Video Scan process only if the Video Scan process was used and a fallback is required.
 */
open class StepVideoScanRunFallback(
    captureParams: CaptureParams,
    commandRegistrar: ICommandRegistrar,
    msgHandler: IMsgHandler,
) : StepVideoScanRun(captureParams, commandRegistrar, msgHandler) {
    /**
     * The fallback flag is required here instead of excluded. Module needs, the camera stop and
     * the leave behaviour are inherited unchanged.
     */
    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        return isVideoScanUsed(captureParams, statesProvider) && statesProvider.shouldUseVideoScanFallback
    }
}
