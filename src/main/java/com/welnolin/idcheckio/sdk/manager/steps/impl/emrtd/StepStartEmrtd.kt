/*
 * Runs the eMRTD step of a capture flow. It checks prerequisites, listens for NFC messages and
 * shows the NFC tutorial, whose start button is forwarded to the proxy. When the CIS manager holds
 * an access token, it asks the server to start an eMRTD session. On success the returned token is
 * stored, a back behaviour is built from it and the NFC manager is started; network and generic
 * errors are reported to the step-finished handler. Leaving an executed step undoes the back
 * behaviour and the listeners, while leaving a skipped step records an error in the session infos
 * based on the eMRTD status.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl.emrtd

import android.content.Context
import com.welnolin.idcheckio.gateway.model.response.EmrtdStatus
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.repository.DocumentRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.handler.IAbstractMsgSender
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.manager.ActivityProvider
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.FalconTokenStorer
import com.welnolin.idcheckio.sdk.manager.ICommandRegistrar
import com.welnolin.idcheckio.sdk.manager.SdkManager
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.manager.steps.SuccessOrFailure
import com.welnolin.idcheckio.sdk.manager.steps.canEmrtdStepBeExecuted
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.module.nfc.IEmrtdSetup
import com.welnolin.idcheckio.sdk.module.ui.command.backInFalconBuilder
import com.welnolin.idcheckio.sdk.service.event.EventLogService
import com.welnolin.idcheckio.sdk.utils.extension.exhaustive
import java.util.EnumMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class StepStartEmrtd(captureParams: CaptureParams,
                              private val context: Context,
                              private val messageSender: IAbstractMsgSender,
                              private val cisManager: CisManager?,
                              private val documentRepository: DocumentRepository,
                              private val falconTokenStorer: FalconTokenStorer,
                              private val stepFinishedHandler: StepFinishedHandler,
                              private val sdkManager: SdkManager,
                              private val emrtdProxy: EmrtdProxy,
                              private val commandRegistrar: ICommandRegistrar,
                              private val activityProvider: ActivityProvider,
                              private val msgHandler: IMsgHandler,
                              private val emrtdSetup: IEmrtdSetup) : Step(captureParams) {

    override val requirePipes = true
    override val requireOnLine: Boolean = true

    /**
     * Assigned at the start of execute, so it is null before the step has run.
     */
    private var coroutineScopeProvider: CoroutineScopeProvider? = null

    override val sideAgnostic: Boolean = true

    /**
     * CAMERA is marked FORCE_DESTROY, while NETWORK and UI are NEEDED.
     */
    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement> =
        EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java).apply {
            put(EnumModule.NETWORK, ModuleRequirement.NEEDED)
            put(EnumModule.UI, ModuleRequirement.NEEDED)
            put(EnumModule.CAMERA, ModuleRequirement.FORCE_DESTROY)
        }

    /**
     * The same list is registered in execute and removed in onLeaveStepIfExecuted, so the
     * listeners added and removed always match.
     */
    private val messagesToListenTo = listOf(EnumMsg.NFC_ACTIVITY_READY, EnumMsg.NFC_ERROR, EnumMsg.NFC_RESULT)

    /**
     * Delegates to the shared canEmrtdStepBeExecuted check, using the current states and the
     * context.
     */
    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        return canEmrtdStepBeExecuted(statesProvider, context)
    }

    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        this.coroutineScopeProvider = coroutineScopeProvider

        //start nfc with step description infos
        require(cisManager != null) { "The CIS Manager is null, abnormal." }
        // Each require throws IllegalArgumentException. The smart cast after the cisManager check
        // lets the code below use it as non-null.
        require(captureParams != null) { "The Capture Parameters are null, abnormal." }

        // A missing document UID throws before any listener is registered or any message is
        // raised.
        val docUid = requireNotNull(cisManager.onlineContext.documentUid) { "The Document UID is null, abnormal." }
        // Listeners are registered before the tutorial message is raised.
        msgHandler.registerListenerForMsgList(messageSender, messagesToListenTo, false)

        //Show the NFC tutorial, the NFC reading starts on its start button
        msgHandler.raiseMsg(EnumMsg.START_NFC_TUTORIAL,
                object : SuccessOrFailure {
                    // A failure callback from the tutorial is treated as impossible and throws.
                    override fun onFailure() {
                        throw IllegalArgumentException("Shouldn't happen, abnormal.")
                    }

                    override fun onSuccess() {
                        // Logs the tutorial click and starts the loading-time measurement before
                        // the proxy is notified.
                        EventLogService.useScope { logClickOnTutorial().prepareLoadingTime() }
                        emrtdProxy.onNfcTutorialStartButtonClick()
                    }
                }
        )
        //Add token interceptor
        cisManager.accessToken?.let { token ->
            val realm = cisManager.realm
            // If accessToken is null, this whole block is skipped: no server request is sent and
            // execute does not finish the step itself.
            TokenAuthInterceptor.updateOneTimeToken(token)
            // The body runs asynchronously, so execute returns before the server answers.
            coroutineScopeProvider.executeSuspended {
                // Building and sending the request happens on the IO dispatcher. The when below
                // runs back in the scope's own context.
                val result = withContext(Dispatchers.IO) {
                    val request = emrtdSetup.createStartEmrtdRequest()
                    documentRepository.startEmrtd(realm, docUid, request)
                }

                when (result) {
                    is ResultWrapper.Success -> {
                        // A success without a token throws inside the coroutine instead of being
                        // reported through stepFinishedHandler.
                        val falconToken = requireNotNull(result.value.token) { "Token from server is null, abnormal." }

                        // Inside apply the token is this. It is stored first, and the same token
                        // is then used to build the back command, which is registered as the back
                        // behaviour.
                        falconToken.exhaustive.apply {
                            falconTokenStorer.storeFalconToken(this)
                            val activity = activityProvider.provideActivity()
                            val onBackCommand = backInFalconBuilder(activity, this)
                            commandRegistrar.setBackBehavior(onBackCommand)
                        }
                        // Started only after the token is stored and the back behaviour is set.
                        sdkManager.startNfcManager()

                    }
                    is ResultWrapper.NetworkError -> {
                        // A network failure finishes the step through the dedicated handler
                        // method, which takes no message.
                        stepFinishedHandler.onStepFinishedWithNetworkError()
                    }
                    is ResultWrapper.GenericError -> {
                        // The server's message and detail are passed on as they are.
                        stepFinishedHandler.onStepFinishedWithError(message = result.message, detail = result.detail)
                    }
                }
            }
        }
    }

    /**
     * Reverses execute: the back behaviour returns to its default, the same message list is
     * unregistered, and any custom message is cleared.
     */
    override fun onLeaveStepIfExecuted() {
        commandRegistrar.setBackToDefault()
        msgHandler.removeListenerForMsgList(messageSender, messagesToListenTo)
        msgHandler.raiseMsg(EnumMsg.CLEAR_CUSTOM_MESSAGE, null)
    }

    override fun onLeaveStepIfSkipped(statesProvider: IStatesProvider) {
        // Together with exhaustive, every EmrtdStatus value plus null must be handled. For
        // example, DEVICE_BLACKLISTED records NFC_NOT_AVAILABLE with "NFC not available", while
        // AVAILABLE or null records nothing.
        when (statesProvider.emrtdStatus) {
            EmrtdStatus.UNAVAILABLE,
            EmrtdStatus.DEVICE_BLACKLISTED,
            EmrtdStatus.OTHER_SIDE_NEEDED,
            EmrtdStatus.DOCUMENT_BLACKLISTED ->
                addErrorMessageToSessionInfos(statesProvider, IdcheckioError.NFC_NOT_AVAILABLE, "NFC not available")
            EmrtdStatus.NO_CHIP_ON_DOCUMENT ->
                addErrorMessageToSessionInfos(statesProvider, IdcheckioError.NO_CHIP_ON_DOCUMENT, "No NFC chip on document")
            EmrtdStatus.CANNOT_GENERATE_KEY ->
                addErrorMessageToSessionInfos(statesProvider, IdcheckioError.NFC_CANNOT_GENERATE_KEY, "Cannot generate security key to unlock NFC chip")
            EmrtdStatus.AVAILABLE,
            null -> {
                //Do nothing
            }
        }.exhaustive
    }
}
