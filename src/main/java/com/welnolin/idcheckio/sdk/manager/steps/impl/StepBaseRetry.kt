/*
 * Base behaviour for steps that offer the user a retry after a capture problem. onSuccess hides
 * the tutorial, shows loading, clears the upload flag, runs the onRetryIsGoingToBePerformed hook
 * and then moves to the subclass's gotoStep. onFailure may ask the user to confirm the abort, then
 * logs the give-up and finishes with lastError. acceptPrerequisiteInSteps decides whether a retry
 * step applies, using retry counters and quality, security and emrtd state from the shared
 * IStatesProvider. The is... predicates read that same provider, so subclasses can tell which
 * issue caused the retry.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import com.welnolin.idcheckio.gateway.model.response.QualityStatus
import com.welnolin.idcheckio.gateway.model.response.SideStatus
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.EnumExtraParameters
import com.welnolin.idcheckio.sdk.bean.LivenessStatus
import com.welnolin.idcheckio.sdk.bean.getOrCreateOnlineConfig
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.result.ImageQualityStatus
import com.welnolin.idcheckio.sdk.manager.IRetry
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.manager.steps.StepId
import com.welnolin.idcheckio.sdk.manager.steps.SuccessOrFailure
import com.welnolin.idcheckio.sdk.manager.steps.impl.securityCheck.ManageSecurityCheck
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.service.event.EventLogService
import java.util.EnumMap

/**
 * Step base of each retry step.
 */
abstract class StepBaseRetry(
    captureParams: CaptureParams?,
    private val msgHandler: IMsgHandler,
    private val statesProvider: IStatesProvider,
    val stepFinishedHandler: StepFinishedHandler,
    private val retry: IRetry
) : Step(captureParams), SuccessOrFailure {

    internal override val requireOnLine = false
    override val requirePipes = false

    /**
     * Only the UI module is declared as needed.
     */
    internal override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement> =
        EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java).apply {
            put(EnumModule.UI, ModuleRequirement.NEEDED)
        }

    /**
     * If this is still null when the user gives up, doOnFailure logs the event but finishes no
     * step.
     */
    var lastError: IdcheckioError? = null
    /**
     * Compared with statesProvider.subType in noDocumentDetected.
     */
    val keyUnknown = "UNKNOWN"

    abstract val gotoStep: StepId

    override fun onSuccess() {
        msgHandler.raiseMsg(EnumMsg.HIDE_TUTORIAL, null)
        msgHandler.raiseMsg(EnumMsg.SHOW_LOADING, null)

        // Cleared before the hook and the step change, so the next capture starts with the upload
        // flag off.
        statesProvider.didUserUseUpload = false
        onRetryIsGoingToBePerformed()

        stepFinishedHandler.onStepFinished(gotoStep)
    }

    override fun onFailure() {
        // Confirmation is asked when the CONFIRM_ABORT extra parameter is true or the online
        // context is an IPS session. doOnFailure then runs only from the message callback, and the
        // return keeps it from also running right away.
        if (captureParams?.getExtraParameterOrDefault(EnumExtraParameters.CONFIRM_ABORT) == true ||
            statesProvider.onlineContext?.ipsSession == true
        ) {
            msgHandler.raiseMsg(EnumMsg.CONFIRM_ABORT_ACTION) {
                doOnFailure()
            }
            return
        }

        doOnFailure()
    }

    private fun doOnFailure() {
        EventLogService.useScope { it.gaveUpOnRetry() }
        lastError?.let { stepFinishedHandler.onStepFinishedWithError(it, null, it.name) }
    }

    /**
     * Order matters here. An existing TRUNCATED_DOCUMENT is kept. Otherwise a security-check error
     * on the current side sets TRUNCATED_DOCUMENT. Otherwise an existing QUALITY_ISSUE stays, and
     * any other status becomes STATUS_OK or QUALITY_ISSUE depending on whether qualityStatus is
     * OK.
     */
    fun storeQualityIssueIfAny() {
        // Already set by security check, do not override
        if (ImageQualityStatus.TRUNCATED_DOCUMENT == statesProvider.documentQualityStatus) return

        // Api quality check verdict
        if (ManageSecurityCheck().isErrorFound(statesProvider.sideIndexToSecurityCheckErrors, statesProvider.currentSideIndex)) {
            statesProvider.documentQualityStatus = ImageQualityStatus.TRUNCATED_DOCUMENT
            return
        }

        val qualityOk = statesProvider.qualityStatus == QualityStatus.OK

        // Generic error for different causes.
        if (statesProvider.documentQualityStatus != ImageQualityStatus.QUALITY_ISSUE) {
            statesProvider.documentQualityStatus = if (qualityOk) {
                ImageQualityStatus.STATUS_OK
            } else {
                ImageQualityStatus.QUALITY_ISSUE
            }
        }
    }

    /**
     * Called before [onSuccess] and [gotoStep].
     */
    open fun onRetryIsGoingToBePerformed() {

    }

    /**
     * Can be true if something goes wrong on emrtd.
     */
    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        // Checked first, so a used-up retry budget overrides every error cause below. The
        // parameter is used here, not the constructor's provider.
        if (!areRemainingRetries(statesProvider)) return false


        if (statesProvider.onlineContext?.ipsSession == true) {
            return false
        }

        // A KO quality verdict, a security error on the current side, or an emrtd status eligible
        // to retry each allow the step. A null emrtdStatus counts as not eligible.
        if (statesProvider.qualityStatus == QualityStatus.KO) return true

        if (hasSideSecurityError()) return true

        return statesProvider.emrtdStatus?.isEligibleToRetry() == true
    }

    /**
     * A missing map entry for the current side and an empty error list both give false.
     */
    private fun hasSideSecurityError(): Boolean = statesProvider.sideIndexToSecurityCheckErrors[statesProvider.currentSideIndex]?.isNotEmpty() ?: false

    /**
     * Override to add additional cases.
     */
    open fun noDocumentDetected(): Boolean {

        // True only when quality is OK. For example, a valid side with subType "UNKNOWN" still
        // counts when the document type is ID.
        val noDocumentWasDetected = statesProvider.qualityStatus == QualityStatus.OK &&
                (
                        statesProvider.sideStatus == SideStatus.INVALID ||
                                (statesProvider.subType == keyUnknown && captureParams?.documentType == DocumentType.ID)
                        )

        return noDocumentWasDetected
    }

    /**
     * Only reported on the first side; isDocumentIneligible follows the same rule.
     */
    fun isModelRejected(): Boolean =
        statesProvider.modelRejected && statesProvider.currentlyOnFirstSide

    /**
     * Both face checks also require the online config to mark the document as a reference
     * document.
     */
    fun isFaceNotFound(): Boolean =
        statesProvider.bioLivenessStatus == LivenessStatus.UNAVAILABLE &&
                captureParams?.getOrCreateOnlineConfig()?.isReferenceDocument == true

    fun isDocUnusableForFacerec(): Boolean =
        statesProvider.bioLivenessStatus == LivenessStatus.NO_FACE_ON_DOCUMENT &&
                captureParams?.getOrCreateOnlineConfig()?.isReferenceDocument == true

    fun isDocumentExpired(): Boolean =
        statesProvider.docExpired

    fun isDocumentFormatUnsupported(): Boolean =
        statesProvider.wrongFileFormat

    fun isDocumentIneligible(): Boolean =
        statesProvider.isIpsDocumentEligible == false && statesProvider.currentlyOnFirstSide

    /**
     * Example: with maxTriesQualityIssues 3, this returns true while alreadyDoneRetries is 0 or 1
     * and false from 2 on.
     */
    fun areRemainingRetries(statesProvider: IStatesProvider): Boolean =
        statesProvider.alreadyDoneRetries < statesProvider.customerConfiguration.maxTriesQualityIssues - 1

    /**
     * Uses the same limit as areRemainingRetries, but counts sessionRetriesDone instead.
     */
    fun areRemainingSessionRetries(statesProvider: IStatesProvider): Boolean =
        statesProvider.sessionRetriesDone < statesProvider.customerConfiguration.maxTriesQualityIssues - 1
}
