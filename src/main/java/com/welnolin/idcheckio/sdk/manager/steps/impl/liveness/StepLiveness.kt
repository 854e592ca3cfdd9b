/*
 * Defines a liveness step that is accepted only when the capture parameters ask for a liveness
 * document. Executing it does nothing, and leaving it clears any custom message. It requires
 * camera, sensor, device, UI and network modules and forces portrait orientation.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl.liveness

import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.OrientationRequest
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.module.EnumModule
import java.util.EnumMap

open class StepLiveness(
    captureParams: CaptureParams,
    private val msgHandler: IMsgHandler,
) : Step(captureParams) {
    override val requirePipes: Boolean = true
    override val requireOnLine: Boolean = false

    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        // Because of the ?. call, a null captureParams compares unequal to LIVENESS, so the step
        // is rejected; statesProvider is not consulted.
        return captureParams?.documentType == DocumentType.LIVENESS
    }

    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
    }

    override fun onLeaveStepIfExecuted() {
        // Only the message kind is sent; the payload is null.
        msgHandler.raiseMsg(EnumMsg.CLEAR_CUSTOM_MESSAGE, null)
    }

    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement>
        get() = EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java).apply {
            this[EnumModule.CAMERA] = ModuleRequirement.NEEDED
            this[EnumModule.SENSOR] = ModuleRequirement.NEEDED
            this[EnumModule.DEVICE] = ModuleRequirement.NEEDED
            this[EnumModule.UI] = ModuleRequirement.NEEDED
            this[EnumModule.NETWORK] = ModuleRequirement.NEEDED
        }

    override val orientationRequest: OrientationRequest
        get() = OrientationRequest.FORCE_PORTRAIT
}
