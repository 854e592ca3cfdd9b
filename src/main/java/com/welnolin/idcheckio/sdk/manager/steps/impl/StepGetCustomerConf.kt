/*
 * Fetches the customer configuration from the server, stores it in the shared states provider, and
 * then tells the step handler the step is done. Before the request, the CIS access token becomes
 * the interceptor's one-time token. The call runs on the IO dispatcher inside the given coroutine
 * scope. When the step is left, the stored configuration and the activation service decide
 * together whether the logo message is raised.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.repository.ConfigurationRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.module.EnumModule

import java.util.EnumMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Step get customer configuration
 */
class StepGetCustomerConf(
    captureParams: CaptureParams,
    private val statesProvider: IStatesProvider,
    private val cisManager: CisManager?,
    private val configurationRepository: ConfigurationRepository,
    private val stepFinishedHandler: StepFinishedHandler
) : Step(captureParams) {

    override val requirePipes = false
    override val requireOnLine = true
    /**
     * Built once when the step is created, and holds only the UI module as NEEDED.
     */
    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement> =
        EnumMap<EnumModule, ModuleRequirement>(
            EnumModule::class.java
        ).apply {
            put(
                EnumModule.UI,
                ModuleRequirement.NEEDED
            )
        }

    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        // Throws IllegalArgumentException when no CIS manager was given, before any token or
        // request work starts.
        val cisCtx = requireNotNull(cisManager) { "The CIS Manager is null, which is abnormal." }
        // With a null access token nothing is launched, and onStepFinished is never called from
        // here.
        cisCtx.accessToken?.let {
            TokenAuthInterceptor.updateOneTimeToken(it)

            coroutineScopeProvider.executeSuspended {
                val response = withContext(Dispatchers.IO) { configurationRepository.getCustomerConfiguration() }
                // A null parse result ends the coroutine without storing anything or finishing the
                // step.
                val conf = parseOnlineResult(stepFinishedHandler, response) ?: return@executeSuspended
                // Stored before onStepFinished so that whatever runs next already sees the new
                // configuration.
                statesProvider.customerConfiguration = conf

                stepFinishedHandler.onStepFinished()
            }
        }
    }

    override fun onLeaveStepInAllCases() {
        // The logo is shown only when neither source hides it; either hideLogo flag set to true
        // suppresses the message.
        if (!statesProvider.customerConfiguration.hideLogo && !Idcheckio.activationService.hideLogo) {
            Idcheckio.msgHandler.raiseMsg(EnumMsg.SHOW_LOGO, null);
        }
    }

}
