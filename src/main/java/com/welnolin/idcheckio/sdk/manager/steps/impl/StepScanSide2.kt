/*
 * Scan node for the second document side. It inherits the prerequisites, pipe and module
 * requirements of the side-1 scan node, and changes the step id, the event scope it opens and what
 * happens on leaving. After execution, it asks the UI to show the scanner animation when codeline
 * extraction was disabled for side 1.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.DataRequirement
import com.welnolin.idcheckio.sdk.bean.EnumParameters
import com.welnolin.idcheckio.sdk.bean.Extraction
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.steps.StepId
import com.welnolin.idcheckio.sdk.service.event.EventLogService

/**
 * Graph node handling scan step, capture side 2.
 * @param msgHandler handler used to display requested informations
 */
open class StepScanSide2(captureParams: CaptureParams,
                           val msgHandler: IMsgHandler) :
        StepScanSide1(captureParams, msgHandler) {

    override val stepId: StepId get() = StepId.SIDE_2_SCAN

    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        EventLogService.useScope { stepSide2(start = true).side2Upload(false) }
    }

    override fun onLeaveStepIfExecuted() {
        // The cast throws if captureParams is null or the stored parameter is not an Extraction.
        val side1Extraction = captureParams?.getParameterOrDefault(EnumParameters.SIDE_1_EXTRACTION) as Extraction
        if (side1Extraction.codeline == DataRequirement.DISABLED) {
            msgHandler.raiseMsg(EnumMsg.SHOW_SCANNER_ANIMATION, true)
        }
    }
}
