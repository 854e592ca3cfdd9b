/*
 * Scan node for the first document side. It is accepted only for non-liveness documents when the
 * user has not chosen upload. It needs the pipes but no network connection, and it requires the
 * camera, sensor, device and UI modules. Executing it only opens the side-1 event-log scope,
 * flagged as a scan rather than an upload.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepId
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.service.event.EventLogService

import java.util.EnumMap

/**
 * Graph node handling scan step, capture side 1.
 * @param msgHandler handler used to display requested informations
 */
open class StepScanSide1(captureParams: CaptureParams, private val msgHandler: IMsgHandler)
    : Step(captureParams) {

    override val stepId: StepId get() = StepId.SIDE_1_SCAN

    override val requirePipes: Boolean get() = true

    override val requireOnLine: Boolean get() = false

    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        // Once didUserUseUpload is set, this scan step is no longer accepted, whatever the
        // document type.
        return captureParams?.documentType != DocumentType.LIVENESS &&
                !statesProvider.didUserUseUpload
    }


    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        // side1Upload(false) records the side-1 capture as a scan in the event log.
        EventLogService.useScope { stepSide1(start = true).side1Upload(false) }
    }

    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement> get() {

        // A new EnumMap is built on every read, so a caller that modifies the returned map does
        // not affect later reads.
        val moduleRequirements: EnumMap<EnumModule, ModuleRequirement> =
                EnumMap(EnumModule::class.java)
        moduleRequirements[EnumModule.CAMERA] = ModuleRequirement.NEEDED
        moduleRequirements[EnumModule.SENSOR] = ModuleRequirement.NEEDED
        moduleRequirements[EnumModule.DEVICE] = ModuleRequirement.NEEDED
        moduleRequirements[EnumModule.UI] = ModuleRequirement.NEEDED

        return moduleRequirements
    }

}
