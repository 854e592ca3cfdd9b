package com.welnolin.idcheckio.sdk.manager.steps

import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.Orientation
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.toErrorMsg
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.module.EnumModule

import java.io.Serializable
import java.util.EnumMap
import java.util.EnumSet

/**
 * Represents a step of the flow.
 * For a Step to be executed, the states in the [IStatesProvider] must validate the step's prerequisites.
 */
abstract class Step(val captureParams: CaptureParams?) : Serializable {

    /**
     * NONE is also the default nextStepId of StepFinishedHandler.onStepFinished.
     */
    internal open val stepId: StepId = StepId.NONE

    /**
     * When true, the step skips the second-side check in acceptPrerequisite and stays eligible on
     * either side.
     */
    internal open val sideAgnostic: Boolean = false

    /**
     * Checked against statesProvider.currentlyOnLine before any step-specific prerequisite.
     */
    internal abstract val requireOnLine: Boolean

    internal open val outputModuleForceStop: EnumSet<EnumModule> = EnumSet.noneOf(EnumModule::class.java)

    /**
     * Whether the step requires the data streams (pipes).
     */
    abstract val requirePipes: Boolean

    internal abstract val moduleRequirements: EnumMap<EnumModule, ModuleRequirement>

    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    internal lateinit var orientation: Orientation

    /**
     * Method called to check if the step can be executed.
     * If a prerequiste is not validated, it will not be considered while choosing the next Step to execute.
     */
    internal fun acceptPrerequisite(statesProvider: IStatesProvider): Boolean {
        // && binds tighter than ||, so either clause alone rejects the step. A secondSideCis of
        // true overrides every skip reason. Example: on side 2, not side-agnostic, secondSideCis
        // null and a one-sided document, the step is rejected.
        if (requireOnLine && !statesProvider.currentlyOnLine
            // A side-specific step is rejected on the second side when that side is not to be scanned
            || !sideAgnostic && !statesProvider.currentlyOnFirstSide
            && statesProvider.secondSideCis != true
            && (statesProvider.documentIsOneSided || !statesProvider.mustScanSecondSideFromParams
                    || statesProvider.userDecidedToSkipSide2
                    || statesProvider.secondSideCis == false)
        ) {
            return false
        }
        // The base checks run first, so an override cannot re-admit a step they reject.
        return acceptPrerequisiteInSteps(statesProvider)
    }

    /**
     * Step specific prerequiste.
     */
    open fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider) = true

    /**
     * Executes the default step's action.
     */
    internal abstract fun execute(coroutineScopeProvider: CoroutineScopeProvider)

    internal open fun onLeaveStepIfExecuted() {
        // Called if step was executed
    }

    internal open fun onLeaveStepInAllCases() {
        // Called in any case (executed or skipped)
    }

    internal open fun onLeaveStepIfSkipped(statesProvider: IStatesProvider) {
        // Called if step has been skipped
    }

    internal open val orientationRequest: OrientationRequest = OrientationRequest.FORCE_FROM_PARAMETER

    fun addErrorMessageToSessionInfos(
        statesProvider: IStatesProvider,
        errorType: IdcheckioError,
        message: String
    ) {
        // Without a latest result there is nowhere to record the error, so nothing is added.
        val latestIdcheckioResult = statesProvider.latestIdcheckioResult
            ?: return
        // An entry whose details equal the error's name counts as already recorded, keeping one
        // entry per error type.
        val sessionInfoFound = latestIdcheckioResult.sessionInfos.any { it.details == errorType.name }
        if (sessionInfoFound) return
        latestIdcheckioResult.addErrorMsgToSessionInfos(errorType.toErrorMsg(message))
    }

    /**
     * A null return means the failure has already been reported to stepFinishedHandler. The when
     * has no else branch, so a new ResultWrapper subtype fails to compile here until it is
     * handled.
     */
    fun <T : Any> parseOnlineResult(
        stepFinishedHandler: StepFinishedHandler,
        wrapper: ResultWrapper<T>
    ): T? = when (wrapper) {
        is ResultWrapper.Success -> wrapper.value
        is ResultWrapper.GenericError -> {
            stepFinishedHandler.onStepFinishedWithError(
                message = wrapper.message,
                detail = wrapper.detail
            )
            null
        }
        is ResultWrapper.NetworkError -> {
            stepFinishedHandler.onStepFinishedWithNetworkError()
            null
        }
    }
}
