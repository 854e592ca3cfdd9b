/*
 * Offers the user the choice between camera capture and file upload, or an upload prompt alone,
 * depending on the capture mode. The step runs only when that mode is PROMPT or UPLOAD. execute
 * raises a message carrying this step as its UploadCallback. The answer comes back through
 * onCamera or onUpload, which record the choice in the shared states provider, announce it with
 * NOTIFY_UPLOAD and then finish the step.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import com.welnolin.idcheckio.sdk.bean.CaptureMode
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.EnumExtraParameters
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

class StepPromptUpload(
    captureParams: CaptureParams,
    private val statesProvider: IStatesProvider,
    private val msgHandler: IMsgHandler,
    private val stepFinishedHandler: StepFinishedHandler
) : Step(captureParams), UploadCallback {

    override val stepId = StepId.SIDE_1_UPLOAD
    override val requireOnLine = true
    override val requirePipes = false
    /**
     * The UI module is marked as needed because every path raises user-facing messages.
     */
    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement> = EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java).apply {
        put(EnumModule.UI, ModuleRequirement.NEEDED)
    }

    /**
     * With null captureParams the safe call yields null, which is not in the list, so the step is
     * skipped.
     */
    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean =
        captureParams?.getExtraParameterOrDefault(EnumExtraParameters.CAPTURE_MODE) in listOf(CaptureMode.PROMPT, CaptureMode.UPLOAD)

    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        // Once the prerequisite has passed, the else branch covers only UPLOAD mode.
        if (captureParams?.getExtraParameterOrDefault(EnumExtraParameters.CAPTURE_MODE) == CaptureMode.PROMPT) {
            msgHandler.raiseMsg(EnumMsg.PROMPT_UPLOAD_CHOICE, this)
        } else {
            msgHandler.raiseMsg(EnumMsg.PROMPT_UPLOAD, this)
        }
    }

    override fun onCamera() {
        statesProvider.didUserUseUpload = false
        msgHandler.raiseMsg(EnumMsg.NOTIFY_UPLOAD, false)
        // Only the camera path hides the tutorial; onUpload leaves it as it is.
        msgHandler.raiseMsg(EnumMsg.HIDE_TUTORIAL, null)
        stepFinishedHandler.onStepFinished()
    }

    override fun onUpload() {
        statesProvider.didUserUseUpload = true
        msgHandler.raiseMsg(EnumMsg.NOTIFY_UPLOAD, true)
        stepFinishedHandler.onStepFinished()
    }

    /**
     * The step is not finished here, so it stays open after a failure.
     */
    override fun onFailure() {
        // Do nothing
    }
}
