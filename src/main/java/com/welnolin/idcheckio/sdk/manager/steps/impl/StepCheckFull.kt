/*
 * Runs the online check of a captured document. acceptPrerequisiteInSteps admits the step only
 * while the shared online context has a document uid but no task uid, and execute then sends the
 * check request on the IO dispatcher. On success it writes the returned task uid into that same
 * context, which makes the prerequisite false afterwards. Each outcome is reported through exactly
 * one StepFinishedHandler callback.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import com.welnolin.idcheckio.gateway.model.response.GatewayResponse
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.repository.DocumentRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.getOrCreateOnlineConfig
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.manager.steps.mustUseAddAttachment
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.utils.extension.exhaustive

import java.util.EnumMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Step that asks the gateway to check the captured document, stores the returned task uid
 * and then finishes according to the result received
 */
class StepCheckFull(captureParams: CaptureParams,
                    private val documentRepository: DocumentRepository,
                    private val stepFinishedHandler: StepFinishedHandler,
                    private val statesProvider: IStatesProvider,
                    private val cisManager: CisManager?) : Step(captureParams) {

    override val requireOnLine: Boolean = true
    override val requirePipes: Boolean = false
    override val sideAgnostic: Boolean = true

    /**
     * All four conditions must hold. Because of the safe calls, a null onlineContext fails the
     * documentUid test, and a null ipsSession fails the comparison with false.
     */
    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        return statesProvider.onlineContext?.documentUid != null &&
                statesProvider.onlineContext?.taskUid == null &&
                statesProvider.onlineContext?.ipsSession == false && !mustUseAddAttachment(captureParams)
    }

    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        // These preconditions throw before any request is made if the realm, CIS manager, context,
        // document uid or capture params are missing.
        val realm = statesProvider.realm ?: throw IllegalArgumentException("The Realm is null, which is abnormal.")
        val cisManager = cisManager ?: throw IllegalArgumentException("The CIS Manager is null, which is abnormal.")
        val onlineContext = statesProvider.onlineContext ?: throw IllegalArgumentException("The Online Context is null, which is abnormal.")
        val documentUid = onlineContext.documentUid ?: throw IllegalArgumentException("The document UID is null, which is abnormal.")
        val captureParams = captureParams ?: throw IllegalArgumentException("The Capture Params are null, which is abnormal.")
        // The config flag is inverted, so enableManualAnalysis true sends disableManualAnalysis
        // false.
        val disableManualAnalysis = !captureParams.getOrCreateOnlineConfig().enableManualAnalysis

        // Without an access token the method returns without sending a request and without calling
        // any finished callback.
        val oneTimeToken = cisManager.accessToken ?: return
        // The token is updated before the coroutine is launched, so it is already set when the
        // request starts.
        TokenAuthInterceptor.updateOneTimeToken(oneTimeToken)

        coroutineScopeProvider.executeSuspended {
            val resultCisCall = withContext(Dispatchers.IO) {
                documentRepository.checkDocument(realm, documentUid, disableManualAnalysis)
            }

            when (resultCisCall) {
                is ResultWrapper.Success -> {
                    val documentCheckResponse: GatewayResponse = resultCisCall.value.exhaustive
                    // store the task uid for the processed document

                    onlineContext.taskUid = documentCheckResponse.taskUid

                    // This runs only after taskUid is stored, so later prerequisite checks see the
                    // new value.
                    stepFinishedHandler.onStepFinished()
                }
                is ResultWrapper.NetworkError -> {
                    stepFinishedHandler.onStepFinishedWithNetworkError()
                }
                is ResultWrapper.GenericError -> {
                    // The gateway's message and detail are passed through unchanged.
                    stepFinishedHandler.onStepFinishedWithError(message = resultCisCall.message, detail = resultCisCall.detail)
                }
            }

        }
    }

    /**
     * A new map is built on each read, and only the UI module is marked as needed.
     */
    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement> get() {
        val result = EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java)
        result[EnumModule.UI] = ModuleRequirement.NEEDED
        return result
    }
}
