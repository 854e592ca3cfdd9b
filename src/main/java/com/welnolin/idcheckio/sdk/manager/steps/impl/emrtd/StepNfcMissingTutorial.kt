/*
 * Shows the NFC-missing tutorial through the message handler and ends the step from the user's
 * answer. A success answer finishes the step at once. A failure answer needs both the access token
 * and the online document uid. With both, it sets the one-time token, sends startEmrtd with
 * nfcAuthorized false on the IO dispatcher inside the given coroutine scope, and finishes once
 * parseOnlineResult returns a value. With either missing, it finishes without any request.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl.emrtd

import android.content.Context
import com.welnolin.idcheckio.gateway.model.request.document.StartEmrtdRequest
import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.repository.DocumentRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.manager.steps.SuccessOrFailure
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.utils.extension.isNfcAvailable
import com.welnolin.idcheckio.sdk.utils.extension.isNfcEnabled
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.EnumMap

/**
 * Step shown when the document's chip is to be read but NFC is off: the activate-NFC tutorial.
 * Once the user has turned NFC on, the flow goes on to [StepStartEmrtd]. If the user declines, the
 * gateway is told that the chip read is not authorized and the flow goes on without it.
 */
class StepNfcMissingTutorial(
    captureParams: CaptureParams?,
    private val statesProvider: IStatesProvider,
    private val context: Context,
    private val cisManager: CisManager?,
    private val msgHandler: IMsgHandler,
    private val stepFinishedHandler: StepFinishedHandler,
    private val documentRepository: DocumentRepository
) : Step(captureParams) {

    override val requirePipes = false
    override val requireOnLine = true
    override val sideAgnostic = true

    /**
     * Only the UI module is listed, as NEEDED, because the step's work is a tutorial message plus,
     * on refusal, a gateway call.
     */
    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement> =
        EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java).apply {
            put(EnumModule.UI, ModuleRequirement.NEEDED)
        }

    /**
     * All three must hold: eMRTD in use, NFC present, NFC off. With NFC already on, the step is
     * not accepted.
     */
    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider) =
        statesProvider.useEmrtd() && context.isNfcAvailable() && !context.isNfcEnabled()

    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        msgHandler.raiseMsg(EnumMsg.NFC_MISSING_TUTORIAL, object : SuccessOrFailure {
            override fun onSuccess() = stepFinishedHandler.onStepFinished()

            override fun onFailure() {
                val token = cisManager?.accessToken
                val documentUid = statesProvider.onlineContext?.documentUid
                // Without a token or a document uid the gateway cannot be called, so the step
                // finishes without reporting the refusal.
                if (token == null || documentUid == null) {
                    stepFinishedHandler.onStepFinished()
                    return
                }
                // Set before the coroutine is launched, so the token is already in place when
                // startEmrtd runs.
                TokenAuthInterceptor.updateOneTimeToken(token)
                coroutineScopeProvider.executeSuspended {
                    val result = withContext(Dispatchers.IO) {
                        // cisManager cannot be null here, because token was read from it. The
                        // request runs on Dispatchers.IO rather than on the calling thread.
                        documentRepository.startEmrtd(cisManager!!.realm, documentUid, StartEmrtdRequest(nfcAuthorized = false))
                    }
                    // When parseOnlineResult gives null, onStepFinished is not called here.
                    parseOnlineResult(stepFinishedHandler, result)?.let { stepFinishedHandler.onStepFinished() }
                }
            }
        })
    }
}
