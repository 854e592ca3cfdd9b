/*
 * Handles the retry after a first-side capture is rejected. It either ends the session with an
 * error or prompts the user to capture again. execute checks each rejection reason against the
 * remaining step and session retries. If none remain, a final error goes through the step-finished
 * handler. Otherwise it updates the retry counters and raises a prompt through the message
 * handler. State is shared through the states provider: the retry counters, the latest result, the
 * current side flag and the wrong-file-format flag. gotoStep picks whether to return to the upload
 * step or the scan step, based on the capture mode.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import com.welnolin.idcheckio.sdk.bean.CaptureMode
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.EnumExtraParameters
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.welnolin.idcheckio.sdk.interfaces.result.ImageResult
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.IRetry
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.manager.steps.StepId
import com.welnolin.idcheckio.sdk.service.event.EventLogService

/**
 * Also receives the message handler, states provider and retry hooks as public properties, and
 * passes them on to StepBaseRetry.
 */
open class StepRetrySide1(
    captureParams: CaptureParams?,
    val msgHandler: IMsgHandler,
    val statesProvider: IStatesProvider,
    stepFinishedHandler: StepFinishedHandler,
    val retry: IRetry
) : StepBaseRetry(captureParams, msgHandler, statesProvider, stepFinishedHandler, retry) {

    /**
     * Any specific rejection reason makes this step run on its own. Only when none holds does the
     * base class decide.
     */
    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        return if (isDocumentExpired() ||
                    isModelRejected() ||
                    isDocumentIneligible() ||
                    isFaceNotFound() ||
                    isDocUnusableForFacerec() ||
                    noDocumentDetected() ||
                    isDocumentFormatUnsupported()
        ) {
            true
        } else {
            super.acceptPrerequisiteInSteps(statesProvider)
        }
    }

    /**
     * Stores the error as lastError and adds one to both the step and the session retry counters.
     * The lambda choosing the prompt runs only after the counters are updated.
     */
    private fun increaseRetryWithPrompt(error: IdcheckioError, lambda: () -> EnumMsg): EnumMsg {
        logRetry(error.name)
        lastError = error
        statesProvider.alreadyDoneRetries = statesProvider.alreadyDoneRetries + 1
        statesProvider.sessionRetriesDone = statesProvider.sessionRetriesDone + 1

        return lambda()
    }

    // True when no step or session retry is left and the given condition holds.
    private fun isLastRetryFor(lambda: () -> Boolean): Boolean {
        // Running out of either budget is enough. For example, with 2 step retries left but 0
        // session retries left, a matching condition still counts as the last retry.
        val areRemainingRetries = areRemainingRetries(this.statesProvider)
        return (!areRemainingSessionRetries(this.statesProvider) || !areRemainingRetries) && lambda()
    }

    private fun logRetry(error: String) {
        EventLogService.useScope { logger -> logger.retry(error) }
    }

    /**
     * Logs the retry under the error name, then ends the step with an error, passing the error
     * name again as the third argument.
     */
    private fun sendError(error: IdcheckioError, errorMessage: String) {
        logRetry(error.name)
        stepFinishedHandler.onStepFinishedWithError(error, errorMessage, error.name)
    }

    /**
     * The final-error checks run in a fixed order: format, no document, ineligible, model
     * rejected, expired, unusable for face recognition, face not found. The first condition that
     * matches on its last retry ends the step.
     */
    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        EventLogService.useScope { logger -> logger.addLoadingTime() }
        if (isLastRetryFor { isDocumentFormatUnsupported() }) {
            return sendError(
                IdcheckioError.UNSUPPORTED_FILE_EXTENSION,
                "The document file uploaded is not compatible. " +
                            "The file format must be one of the following: jpeg, png, tiff, pdf."
            )
        }
        if (isLastRetryFor { noDocumentDetected() }) {
            return sendError(
                IdcheckioError.UNIDENTIFIED,
                "Unidentified or unexpected document detected. Please make sure to proceed with a real document."
            )
        }
        if (isLastRetryFor { isDocumentIneligible() }) {
            return sendError(
                IdcheckioError.PVID_NOT_ELIGIBLE,
                "The document is not eligible for a PVID session."
            )
        }
        if (isLastRetryFor { isModelRejected() }) {
            return sendError(IdcheckioError.MODEL_REJECTED, "This document model is not accepted.")
        }
        if (isLastRetryFor { isDocumentExpired() }) {
            return sendError(
                IdcheckioError.ANALYSIS_EXPIRED_DOC,
                "Your document has expired, please submit a valid document."
            )
        }
        if (isLastRetryFor { isDocUnusableForFacerec() }) {
            return sendError(
                IdcheckioError.DOC_NOT_USABLE_FACEREC,
                "The document does not contain a face and can't be used " +
                            "for face recognition."
            )
        }
        if (isLastRetryFor { isFaceNotFound() }) {
            return sendError(
                IdcheckioError.NO_FACE_DETECTED,
                "Failed to detect the face on the document. Make sure " +
                            "to scan both sides of the document."
            )
        }
        // With retries left, each capture gets exactly one prompt. The chain checks no document
        // before format, unlike the final-error order above. For example, a capture that is both
        // expired and model-rejected is prompted as model rejected.
        val msg = if (noDocumentDetected()) {
            increaseRetryWithPrompt(IdcheckioError.UNIDENTIFIED) {
                // The no-document prompt is the only specific prompt that depends on which side is
                // being captured.
                if (statesProvider.currentlyOnFirstSide) {
                    EnumMsg.PROMPT_RETRY_NO_DOC_SIDE_1
                } else {
                    EnumMsg.PROMPT_RETRY_NO_DOC_SIDE_2
                }
            }
        } else if (isDocumentFormatUnsupported()) {
            increaseRetryWithPrompt(IdcheckioError.UNSUPPORTED_FILE_EXTENSION) { EnumMsg.PROMPT_RETRY_WRONG_FILE_FORMAT }
        } else if (isDocumentIneligible()) {
            increaseRetryWithPrompt(IdcheckioError.PVID_NOT_ELIGIBLE) { EnumMsg.PROMPT_RETRY_PVID_NOT_ELIGIBLE }
        } else if (isModelRejected()) {
            increaseRetryWithPrompt(IdcheckioError.MODEL_REJECTED) { EnumMsg.PROMPT_RETRY_MODEL_REJECTED }
        } else if (isDocumentExpired()) {
            increaseRetryWithPrompt(IdcheckioError.ANALYSIS_EXPIRED_DOC) { EnumMsg.PROMPT_RETRY_DOC_EXPIRED }
        } else if (isDocUnusableForFacerec()) {
            increaseRetryWithPrompt(IdcheckioError.DOC_NOT_USABLE_FACEREC) { EnumMsg.PROMPT_RETRY_DOC_NOT_USABLE_FOR_FACEREC }
        } else if (isFaceNotFound()) {
            increaseRetryWithPrompt(IdcheckioError.NO_FACE_DETECTED) { EnumMsg.PROMPT_RETRY_FACE_NOT_FOUND }
        } else {
            // Quality issues only add to the step retry counter, not the session counter. When a
            // latest result exists, its cropped image is registered first.
            logRetry("QUALITY_ISSUE")
            val latestIdcheckioResult = statesProvider.latestIdcheckioResult
            if (latestIdcheckioResult != null) {
                msgHandler.raiseMsg(
                    EnumMsg.REGISTER_IMAGE_FOR_RETRY,
                    getCroppedImage(latestIdcheckioResult)
                )
            }
            statesProvider.alreadyDoneRetries = statesProvider.alreadyDoneRetries + 1
            if (statesProvider.currentlyOnFirstSide) EnumMsg.PROMPT_RETRY else EnumMsg.PROMPT_RETRY_SIDE_2
        }
        // The latest result is cleared before the prompt is raised, with this step as the message
        // payload.
        statesProvider.latestIdcheckioResult = null
        msgHandler.raiseMsg(msg, this)
    }

    /**
     * Reads the first image of the result and casts it to ImageResult. An empty image list or
     * another image type throws.
     */
    open fun getCroppedImage(result: IdcheckioResult): String =
        (result.images[0] as ImageResult).cropped

    /**
     * PROMPT or UPLOAD leads to SIDE_1_UPLOAD. Any other mode leads to SIDE_1_SCAN, and so does
     * null captureParams, which makes the receiver null.
     */
    override val gotoStep get() = captureParams?.getExtraParameterOrDefault(EnumExtraParameters.CAPTURE_MODE).run {
        if (this in listOf(CaptureMode.PROMPT, CaptureMode.UPLOAD)) {
            StepId.SIDE_1_UPLOAD
        } else {
            StepId.SIDE_1_SCAN
        }
    }

    /**
     * Runs only when execute ran. It bumps the logged retry number and notifies the retry hook.
     */
    override fun onLeaveStepIfExecuted() {
        EventLogService.increaseCurrentRetryNb()
        retry.onIntegrityRetryExecuted()
    }

    /**
     * When the step is skipped, the first side is logged as not retried. The step retry counter
     * restarts at 0, and any quality issue is stored through the base class.
     */
    override fun onLeaveStepIfSkipped(statesProvider: IStatesProvider) {
        EventLogService.useScope { logger -> logger.stepSide1(false) }
        statesProvider.alreadyDoneRetries = 0
        storeQualityIssueIfAny()
    }

    override fun onLeaveStepInAllCases() {
        // Reset however the step is left, so the wrong-file-format flag never carries into the
        // next step.
        statesProvider.wrongFileFormat = false
    }
}
