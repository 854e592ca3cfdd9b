/*
 * Shows the prompt that asks the user to scan the second side with the camera, upload it, or skip
 * it, and records the answer in the shared states provider. execute hides the mask and raises a
 * prompt message with this step as the UploadCallback. The UI then answers through onCamera,
 * onUpload or onFailure, and each of these sets the side-2 flags and ends the step through
 * stepFinishedHandler. The didUserUseUpload flag set here is the prerequisite that StepUploadSide1
 * and StepUploadSide2 check.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.Side
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.manager.steps.StepId
import com.welnolin.idcheckio.sdk.manager.steps.UploadCallback
import com.welnolin.idcheckio.sdk.module.EnumModule
import java.util.EnumMap

class StepShowPopUpScanVersoOrSkip(
    private val msgHandler: IMsgHandler,
    captureParams: CaptureParams,
    private val skippablePopUp: Boolean,
    private val statesProvider: IStatesProvider,
    private val stepFinishedHandler: StepFinishedHandler,
) : Step(captureParams), UploadCallback {

    override val requireOnLine: Boolean = false

    override val requirePipes: Boolean = false

    override val stepId: StepId = StepId.SIDE_2_UPLOAD

    private val keyPassport = "PASSPORT"

    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        // secondSideCis is a nullable Boolean with three outcomes: false rejects the step, true
        // accepts it, and null falls back to the document and params. Because && binds tighter
        // than ||, null with a two-sided document and mustScanSecondSideFromParams true gives
        // true.
        return if (statesProvider.secondSideCis == false) {
            false
        } else {
            !statesProvider.documentIsOneSided && statesProvider.mustScanSecondSideFromParams
                    || statesProvider.secondSideCis == true
        }
    }

    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        msgHandler.raiseMsg(EnumMsg.HIDE_MASK, null)
        // A passport subtype always gets the signature prompt, whatever skippablePopUp says.
        val enum = if (statesProvider.subType == keyPassport) {
            EnumMsg.PROMPT_SCAN_VERSO_SCAN_VERSO_WITH_SIGNATURE
        } else {
            if (skippablePopUp) EnumMsg.PROMPT_SCAN_VERSO_SKIPABLE else EnumMsg.PROMPT_SCAN_VERSO_NON_SKIPABLE
        }
        // Passing this as data lets the UI answer through the UploadCallback methods below.
        msgHandler.raiseMsg(enum, this)
    }

    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement> get() {
        return EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java).apply {
            put(EnumModule.CAMERA, ModuleRequirement.NOT_NEEDED)
            put(EnumModule.SENSOR, ModuleRequirement.NOT_NEEDED)
            put(EnumModule.DEVICE, ModuleRequirement.NOT_NEEDED)
            put(EnumModule.UI, ModuleRequirement.NEEDED)
        }
    }

    override fun onCamera() {
        msgHandler.raiseMsg(EnumMsg.HIDE_TUTORIAL, null)
        msgHandler.raiseMsg(EnumMsg.SHOW_MASK, null)
        // Both flags are cleared so that an earlier skip or upload choice does not carry over into
        // the camera path.
        statesProvider.userDecidedToSkipSide2 = false
        statesProvider.didUserUseUpload = false
        stepFinishedHandler.onStepFinished()
    }

    override fun onUpload() {
        statesProvider.userDecidedToSkipSide2 = false
        statesProvider.didUserUseUpload = true
        stepFinishedHandler.onStepFinished()
    }

    override fun onFailure() {
        msgHandler.raiseMsg(EnumMsg.HIDE_TUTORIAL, null)
        msgHandler.raiseMsg(EnumMsg.SHOW_MASK, null)
        // A failure from the prompt counts as skipping side 2, and didUserUseUpload is left as it
        // was.
        statesProvider.userDecidedToSkipSide2 = true
        stepFinishedHandler.onStepFinished()
    }

    override fun onLeaveStepIfExecuted() {
        // This runs only when the step actually executed, so the UI moves to the second side only
        // after the prompt was shown.
        msgHandler.raiseMsg(EnumMsg.UPDATE_SIDE, Side.SECOND)
    }

    override fun onLeaveStepInAllCases() {
        // This is cleared even when the prerequisite rejected the step.
        statesProvider.currentlyOnFirstSide = false
    }

}
