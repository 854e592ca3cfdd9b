/*
 * Coordinates the online steps needed before a capture can start: getting an access token when the
 * SDK has none, checking the reference task and document for liveness, collecting biometric
 * consent and starting a remote liveness task. activate stores the capture parameters and
 * listener, then either logs in on a coroutine or goes straight to prepareSdk. prepareSdk runs
 * again after each asynchronous step (token received, task fetched, consent answered) and picks
 * the next one. Remote calls report back through onCISSuccess and onCISFailed, and consent answers
 * arrive through onConsentCallback. Errors and the final result go to the interaction listener,
 * and fatal errors also reach the capture listener.
 */
package com.welnolin.idcheckio.sdk.manager

import android.content.Context

import androidx.annotation.VisibleForTesting

import com.welnolin.idcheckio.gateway.model.CisStatus
import com.welnolin.idcheckio.gateway.model.response.GatewayResponse
import com.welnolin.idcheckio.gateway.model.response.KeycloakTokenResponse
import com.welnolin.idcheckio.gateway.model.response.TaskResponse
import com.welnolin.idcheckio.gateway.model.response.TaskStatus
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.repository.AuthRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.EnumExtraParametersInternal
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.ICisListener
import com.welnolin.idcheckio.sdk.bean.LivenessStatus
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.bean.getOnlineConfig
import com.welnolin.idcheckio.sdk.bean.getOrCreateOnlineConfig
import com.welnolin.idcheckio.sdk.component.CIS
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteractionInterface
import com.welnolin.idcheckio.sdk.interfaces.cis.CISEnum
import com.welnolin.idcheckio.sdk.interfaces.cis.CISInterface
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.welnolin.idcheckio.sdk.interfaces.toErrorMsg
import com.welnolin.idcheckio.sdk.service.event.EventLogService
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.view.mvi.SdkAction
import com.welnolin.idcheckio.sdk.service.view.mvi.SdkViewModel
import com.welnolin.idcheckio.sdk.utils.ResourcesUtilsKt.checkLicenceFeature
import com.welnolin.idcheckio.sdk.utils.extension.exhaustive

import javax.inject.Inject

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the online context, which is read and updated as tasks complete. The view model is
 * optional and is used only to show the consent card and the loading views.
 */
class CisManager constructor(val context: Context, internal var onlineContext: OnlineContext, var viewModel: SdkViewModel?) : CISInterface, IConsentCallback {

    companion object {
        private const val TAG = "CisManager"

        /**
         * Timeout value passed to CIS when fetching the reference task.
         */
        private const val CIS_DEFAULT_WAIT_TIME = 2000
    }

    /**
     * Supplied by injection in init and used only by checkAndGetToken to log in with the licence
     * credentials.
     */
    @Inject internal lateinit var authRepository: AuthRepository


    /**
     * Starts from the online config in activate, may be overwritten by onConsentCallback and is
     * passed to startLiveness; only this class can set it.
     */
    var consent: Boolean? = null
        private set


    /**
     * Set to true once the consent card is answered. While it is false, prepareSdk asks for
     * consent for liveness and selfie documents, and nothing here resets it.
     */
    private var isConsentDone: Boolean = false

    /**
     * Token from this manager's own login, used only when Idcheckio holds none.
     */
    private var token: String? = null

    /**
     * Throws if read before activate sets it, so prepareSdk and the CIS callbacks rely on activate
     * having run first.
     */
    private var captureParams by Delegates.notNull<CaptureParams>()

    /**
     * CIS listener, after receiving an event, the manager can finalize and notify
     * CIS SDK to the concerned listener
     */
    private var mCallback: ICisListener? = null

    /**
     * Listener to which errors and results are sent.
     */
    private var interactionListener: IdcheckioInteractionInterface? = null

    /**
     * Last result given to sendResult; onEnd attaches the online context to it before forwarding
     * it.
     */
    private var idcheckioResult: IdcheckioResult? = null

    /**
     * Provides extensionFunction for executing coroutine on different ways
     */
    @VisibleForTesting
    var coroutineScopeProvider: CoroutineScopeProvider = object : CoroutineScopeProvider {
        // Runs each action on the main dispatcher, so callbacks and view model dispatches that
        // follow the IO login happen on the main thread. Tests can replace this provider.
        override fun executeSuspended(action: suspend CoroutineScope.() -> Unit) {
            GlobalScope.launch(Dispatchers.Main) {
                action.invoke(this)
            }
        }
    }

    internal val accessToken: String?
        get() {
            // Prefers the SDK-wide token over this manager's own. When both are null it reports
            // CONTEXT_LOST and a fatal error and returns null, so callers using ?.let skip the
            // remote call.
            val ret = Idcheckio.accessToken ?: token
            if (ret == null) {
                interactionListener?.onIdcheckioInteraction(IdcheckioInteraction.ERROR, IdcheckioError.CONTEXT_LOST.toErrorMsg("The context have been lost, sdk must be init again."))
                mCallback?.onFatalError()
            }
            return ret
        }

    internal val realm: String
        get() {
            // Falls back to the REALM licence feature. requireNotNull throws
            // IllegalArgumentException if that key is absent, and the cast throws if the value is
            // not a String.
            return Idcheckio.realm ?: requireNotNull(Idcheckio.activationService.licenceFeatures["REALM"]) as String
        }


    init {
        // Injection must happen before any call that reaches authRepository.
        Idcheckio.sdkAppComponent.inject(this)
    }

    fun activate(captureParams: CaptureParams, listener: ICisListener) {
        LoggingService.writeLog(TAG, "activate()", EnumLogLevel.DEBUG)
        this.captureParams = captureParams
        val onlineConfig = captureParams.getOnlineConfig()
        // Null when there is no online config, and askConsent then tells the consent card that no
        // value exists.
        consent = onlineConfig?.biometricConsent

        this.mCallback = listener

        // Logs in when either the token or the realm is missing on Idcheckio. When both are set,
        // preparation runs synchronously on the caller's thread.
        if (Idcheckio.accessToken == null || Idcheckio.realm == null) {
            coroutineScopeProvider.executeSuspended {
                checkAndGetToken()
            }
        } else {
            prepareSdk()
        }
    }

    private suspend fun checkAndGetToken() {
        // Login is tried only if the licence allows it; otherwise an ACCESS_FORBIDDEN error and a
        // fatal error end the flow.
        if (checkLicenceFeature()) {
            val response = withContext(Dispatchers.IO) {
                // getValue throws NoSuchElementException if CLIENT_ID or CLIENT_SECRET is missing.
                // The call runs on the IO dispatcher and resumes on the caller's dispatcher.
                authRepository.login(Idcheckio.activationService.licenceFeatures.getValue("CLIENT_ID") as String,
                        Idcheckio.activationService.licenceFeatures.getValue("CLIENT_SECRET") as String)
            }
            // A network error is mapped to the NO_CONNECTION code, so onGatewayApiError reports
            // NO_INTERNET_ACCESS. A generic error passes its code, which becomes INTERNAL_ERROR
            // unless it matches one of the listed CisStatus codes.
            when (response) {
                is ResultWrapper.Success -> onGetAccessTokenDone(response.value)
                is ResultWrapper.NetworkError -> onGatewayApiError(CisStatus.NO_CONNECTION.errorCode)
                is ResultWrapper.GenericError -> onGatewayApiError(response.code)
            }
        } else {
            notifyError(IdcheckioError.ACCESS_FORBIDDEN, "Your license doesn't allow you to access this service.")
            mCallback?.onFatalError()
        }
    }

    private fun onGetAccessTokenDone(response: KeycloakTokenResponse) {
        token = response.accessToken
        prepareSdk()
    }

    /**
     * Picks the next step from the current state, so the order of checks matters. For liveness, a
     * missing reference document is fatal, a reference task with no liveness status is fetched
     * first, NO_FACE_ON_DOCUMENT or UNAVAILABLE is reported as an error, then consent is asked
     * for, and only then does liveness start. For example, after a GET_TASK reply with status
     * ENDED, referenceTaskUid becomes null, so the fetch branch is skipped on the next pass.
     */
    private fun prepareSdk() {
        if (captureParams.documentType == DocumentType.LIVENESS) {
            if (onlineContext.referenceDocUid.isNullOrBlank()) {
                notifyError(IdcheckioError.MISSING_REF_DOCUMENT_UID, "No reference document ID found in CIS.")
                mCallback?.onFatalError()
            } else if (!onlineContext.referenceTaskUid.isNullOrBlank() && onlineContext.livenessStatus == null) {
                getTask()
            } else
                if (onlineContext.livenessStatus == LivenessStatus.NO_FACE_ON_DOCUMENT ||
                        onlineContext.livenessStatus == LivenessStatus.UNAVAILABLE) {
                    notifyError(IdcheckioError.DOC_NOT_USABLE_FACEREC, "The document does not contain a face and can't be used for face recognition.")
                } else if (!isConsentDone) {
                    // Liveness and no consent answer yet -> ask for consent
                    askConsent()
                } else {
                    // Reached only after the consent card has been answered.
                    startLiveness(consent!!)
                }
        } else if (captureParams.documentType == DocumentType.SELFIE && !isConsentDone) {
            // Selfie and no consent answer yet -> ask for consent
            askConsent()
        } else {
            // Other documents, or selfie with consent answered -> start SDK
            startSdk()
        }
    }

    private fun startSdk() {
        // Hands the capture parameters to the capture listener, including the TOKEN extra when
        // liveness was started first.
        mCallback?.onCisReady(captureParams)
    }

    /**
     * Fetches the reference CIS task from remote
     */
    private fun getTask() {
        LoggingService.writeLog(TAG, "getTask()", EnumLogLevel.DEBUG)
        // The reply comes back through onCISSuccess as GET_TASK.
        accessToken?.let { token ->
            CIS.getTask(token = token, realm = realm, taskUid = onlineContext.referenceTaskUid!!, waitTime = CIS_DEFAULT_WAIT_TIME, callback = this, context = context)
        }
    }

    /**
     * Start a CIS liveness task.
     */
    private fun startLiveness(biometricConsent: Boolean) {
        LoggingService.writeLog(TAG, "startLiveness(biometricConsent=$biometricConsent)", EnumLogLevel.DEBUG)
        EventLogService.useScope { stepLiveness(start = true) }

        // The reply comes back through onCISSuccess as START_LIVENESS. folderUid and
        // enableManualAnalysis are read from the online config.
        accessToken?.let { token ->
            CIS.startLiveness(token = token, realm = realm, biometricConsent = biometricConsent, referenceDocumentUid = onlineContext.referenceDocUid!!, folderUid = captureParams.getOrCreateOnlineConfig().folderUid, enableManualAnalysis = captureParams.getOrCreateOnlineConfig().enableManualAnalysis, callback = this, context = context)
        }
    }

    /**
     * Resets the capture listener's commands if it also implements ICommandRegistrar, then hides
     * the loading view and shows the consent card with this manager as its callback. The boolean
     * tells the card whether a consent value already exists.
     */
    private fun askConsent() {
        (mCallback as? ICommandRegistrar)?.setBackToDefault()
        viewModel?.dispatch(SdkAction.HideLoadingView)
        viewModel?.dispatch(SdkAction.ShowConsentCard(this, consent != null, captureParams.documentType))
    }

    /**
     * Sets the [IdcheckioInteractionInterface] instance.
     */
    fun setInteractionListener(interactionListener: IdcheckioInteractionInterface) {
        this.interactionListener = interactionListener
    }

    private fun notifyError(type: IdcheckioError, error: String?) {
        interactionListener?.onIdcheckioInteraction(IdcheckioInteraction.ERROR, type.toErrorMsg(error))
    }

    private fun onEnd() {
        idcheckioResult?.onlineContext = onlineContext
        interactionListener?.onIdcheckioInteraction(IdcheckioInteraction.RESULT, idcheckioResult)
    }

    /**
     * Behaves the same as onCISFailed but is given special error messages
     */
    private fun onGatewayApiError(statusCode: Int?) {
        // For example, a NetworkError arrives here as the NO_CONNECTION code and becomes
        // NO_INTERNET_ACCESS. A null or unlisted code becomes INTERNAL_ERROR with no message.
        val msg = when (statusCode) {
            CisStatus.TIMEOUT.errorCode -> {
                IdcheckioError.TIMEOUT.toErrorMsg("Timeout during session.")
            }
            CisStatus.UNKNOWN_HOST.errorCode -> {
                IdcheckioError.UNKNOWN_HOST.toErrorMsg("Remote host unreachable or unknown.")
            }
            CisStatus.NO_CONNECTION.errorCode -> {
                IdcheckioError.NO_INTERNET_ACCESS.toErrorMsg("No internet access.")
            }
            else -> {
                IdcheckioError.INTERNAL_ERROR.toErrorMsg(null)
            }
        }
        // Reported with CISEnum.UNKNOWN because the only caller here is the login step, not a CIS
        // operation.
        onCISFailed(CISEnum.UNKNOWN, msg)
    }

    /**
     * Calls when an error has been encountered in the process chain.
     */
    override fun onCISFailed(operationType: CISEnum, error: ErrorMsg?) {
        // Only forwards the error; onFatalError is not called here.
        interactionListener?.onIdcheckioInteraction(IdcheckioInteraction.ERROR, error)
    }

    /**
     * Should be called when CIS API return a success callback.
     */
    override fun onCISSuccess(operationType: CISEnum, data: Any?, taskUid: String?) {
        LoggingService.writeLog(TAG, "onCISSuccess($operationType)", EnumLogLevel.DEBUG)
        // exhaustive forces a branch for each CISEnum value.
        return when (operationType) {
            CISEnum.START_LIVENESS -> {
                val response = data as? GatewayResponse
                onlineContext.taskUid = response?.taskUid
                onlineContext.documentUid = response?.documentUid
                EventLogService.useScope { onlineContext.documentUid?.let { cisDocumentUid(it) } }
                // Needs a non-null response token, which is added to the capture parameters before
                // startSdk passes them on.
                captureParams.addExtraParameter(EnumExtraParametersInternal.TOKEN, response?.token!!)
                startSdk()
            }
            CISEnum.GET_TASK -> {
                (data as? TaskResponse)?.let {
                    when (it.status) {
                        // These statuses mean the reference liveness is finished. Clearing
                        // referenceTaskUid lets prepareSdk go on to the liveness status checks
                        // instead of fetching the task again.
                        TaskStatus.ENDED, TaskStatus.MANUAL_ANALYSIS_STARTED, TaskStatus.CORRELATION_SEARCH_STARTED -> {
                            // No need to get the task now as the liveness is done.
                            onlineContext.referenceTaskUid = null
                            prepareSdk()
                        }
                        // FAILED reports an error and stops the flow here. Any other status polls
                        // again through getTask.
                        TaskStatus.FAILED ->
                            notifyError(IdcheckioError.INVALID_REF_TASK_STATUS, "Invalid reference task status. Please check your remote CIS folder.")
                        else ->
                            getTask()
                    }
                } ?: LoggingService.writeLog(TAG, "onCISSuccess($operationType) -> data is NULL", EnumLogLevel.WARN)
            }
            // A successful UNKNOWN operation needs no action.
            CISEnum.UNKNOWN -> {
                /* empty */
            }
        }.exhaustive
    }

    override fun onConsentCallback(accepted: Boolean?) {
        LoggingService.writeLog(TAG, "onConsentCallback(accepted=$accepted)", EnumLogLevel.DEBUG)
        // A null answer marks consent as done but keeps the earlier consent value.
        isConsentDone = true
        if (accepted != null) {
            consent = accepted
        }
        prepareSdk()
        // Dispatched only after prepareSdk has returned.
        viewModel?.dispatch(SdkAction.ShowConsentLoading)
    }

    /**
     * Stops the CIS components.
     */
    fun stop(userAborted: Boolean = false) {
        // userAborted is passed to CIS unchanged.
        CIS.cancelCurrentTask(userAborted)
    }

    fun sendResult(result: IdcheckioResult) {
        // Stored first, because onEnd reads it to attach the online context before sending the
        // RESULT interaction.
        this.idcheckioResult = result
        onEnd()
    }
}
