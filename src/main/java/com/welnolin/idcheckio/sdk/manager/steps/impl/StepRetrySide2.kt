/*
 * Retry node for the second document side: it first runs the inherited retry logic, then chooses
 * whether the flow goes back to side 1 or repeats side 2. Upload or scan steps are used depending
 * on the capture mode. The chosen target is stored in goToStep and exposed through gotoStep, so it
 * reflects the most recent execute call. When the step is left after executing, it either restarts
 * the session with retries reset or counts an integrity retry; when it is skipped, it closes the
 * side-2 event scope and records any quality issue.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import com.welnolin.idcheckio.gateway.model.response.QualityStatus
import com.welnolin.idcheckio.gateway.model.response.SideStatus
import com.welnolin.idcheckio.sdk.bean.CaptureMode
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.EnumExtraParameters
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.welnolin.idcheckio.sdk.interfaces.result.ImageResult
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.IRetry
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.manager.steps.StepId
import com.welnolin.idcheckio.sdk.service.event.EventLogService

/**
 * Graph node handling Retry step, capture side 2.
 */
open class StepRetrySide2(captureParams: CaptureParams?,
                            msgHandler: IMsgHandler,
                            statesProvider: IStatesProvider,
                            stepFinishedHandler: StepFinishedHandler,
                            retry: IRetry)
    : StepRetrySide1(captureParams, msgHandler, statesProvider,stepFinishedHandler, retry) {

    /**
     * True when the CAPTURE_MODE extra parameter is PROMPT or UPLOAD; a null captureParams yields
     * null, which the list does not contain, so scan steps are used.
     */
    private var useUpload = listOf(CaptureMode.PROMPT, CaptureMode.UPLOAD)
            .contains(captureParams?.getExtraParameterOrDefault(EnumExtraParameters.CAPTURE_MODE))
    private var goToStep: StepId = if (useUpload) StepId.SIDE_2_UPLOAD else StepId.SIDE_2_SCAN

    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        super.execute(coroutineScopeProvider)

        goToStep = when {
            // An expired or facerec-unusable document sends the flow back to side 1, e.g. in
            // upload mode the target becomes SIDE_1_UPLOAD; onLeaveStepIfExecuted tests the same
            // two conditions to pick a session or integrity retry.
            isDocumentExpired() || isDocUnusableForFacerec() -> {
                if (useUpload) StepId.SIDE_1_UPLOAD else StepId.SIDE_1_SCAN
            }
            else -> {
                if (useUpload) StepId.SIDE_2_UPLOAD else StepId.SIDE_2_SCAN
            }
        }
    }

    override fun getCroppedImage(result: IdcheckioResult) : String {
        // Takes the second entry of the result's images; the access throws if fewer than two
        // images exist, and the cast throws if that entry is not an ImageResult.
        return (result.images[1] as ImageResult).cropped
    }

    override val gotoStep: StepId get() {
        return goToStep
    }

    override fun noDocumentDetected(): Boolean {
        // Reports no document only when quality is OK and either the side check did not pass or an
        // ID document came back with the unknown subtype.
        return statesProvider.qualityStatus == QualityStatus.OK &&
                (statesProvider.sideStatus != SideStatus.OK ||
                        (statesProvider.subType == keyUnknown &&
                        captureParams?.documentType == DocumentType.ID))
    }

    override fun onLeaveStepIfExecuted() {
        when {
            isDocumentExpired() || isDocUnusableForFacerec() -> {
                EventLogService.useScope { stepSide2(start = false) }
                // Resetting the counter lets the restarted capture count its retries from zero.
                statesProvider.alreadyDoneRetries = 0
                retry.onSessionRetryExecuted()
            }
            else -> {
                EventLogService.increaseCurrentRetryNb()
                retry.onIntegrityRetryExecuted()
            }
        }
    }

    override fun onLeaveStepIfSkipped(statesProvider : IStatesProvider) {
        EventLogService.useScope { stepSide2(start = false) }
        statesProvider.alreadyDoneRetries = 0
        storeQualityIssueIfAny()
    }

}
