/*
 * Defines a video scan step based on the first side scan step. It is accepted only when video scan
 * is in use and no fallback is requested; the fallback subclass takes the opposite case. Executing
 * it does nothing. Leaving it resets the command registrar and then clears any custom message. The
 * camera is marked FORCE_RESTART on entry and listed in outputModuleForceStop.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl.videoscan

import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.ICommandRegistrar
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepScanSide1
import com.welnolin.idcheckio.sdk.module.EnumModule
import java.util.EnumMap
import java.util.EnumSet

/**
 * Base step for running the video scan when the Video Scan process is used and no fallback is required.
 */
open class StepVideoScanRun(
    captureParams: CaptureParams,
    private val commandRegistrar: ICommandRegistrar,
    private val msgHandler: IMsgHandler,
) : StepScanSide1(captureParams, msgHandler) {
    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        // isVideoScanUsed is inherited. StepVideoScanRunFallback negates only the fallback flag,
        // so in a given state at most one of the two steps is accepted.
        return isVideoScanUsed(captureParams, statesProvider) && !statesProvider.shouldUseVideoScanFallback
    }

    override fun onLeaveStepIfExecuted() {
        commandRegistrar.setBackToDefault()
        msgHandler.raiseMsg(EnumMsg.CLEAR_CUSTOM_MESSAGE, null)
    }

    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        // No Operation
    }

    /**
     * Unlike a getter, this map is built once per instance, and the same object is returned on
     * every read.
     */
    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement> = EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java).apply {
        this[EnumModule.CAMERA] = ModuleRequirement.FORCE_RESTART
        this[EnumModule.SENSOR] = ModuleRequirement.NEEDED
        this[EnumModule.DEVICE] = ModuleRequirement.NEEDED
        this[EnumModule.UI] = ModuleRequirement.NEEDED
        this[EnumModule.NETWORK] = ModuleRequirement.NEEDED
    }

    /**
     * Also built once per instance.
     */
    override val outputModuleForceStop: EnumSet<EnumModule> = EnumSet.of(EnumModule.CAMERA)
}
