package com.welnolin.idcheckio.sdk.component

import android.content.Context

import com.welnolin.idcheckio.gateway.model.response.GatewayResponse
import com.welnolin.idcheckio.gateway.model.response.TaskResponse
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.repository.RepositoryManager
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.toErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.cis.CISEnum
import com.welnolin.idcheckio.sdk.interfaces.cis.CISInterface
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.utils.extension.exhaustive

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Single process-wide scope that holds at most one callback, so a later getTask or startLiveness
 * call replaces the callback of an earlier one that has not finished.
 */
object CIS : CoroutineScope {
    private const val TAG = "CIS"
    private var callback: CISInterface? = null
    private var taskGeneration = 0
    internal val repositoryManager = RepositoryManager()
    private lateinit var job: Job
    private val emrtdInterceptorHolder = EmrtdInterceptorHolder()

    init {
        // Injection runs when the object is first accessed, so repositories are ready before any
        // request is launched.
        Idcheckio.sdkAppComponent.inject(repositoryManager)
        Idcheckio.sdkAppComponent.inject(emrtdInterceptorHolder)
        // The job must exist before anything reads coroutineContext, which dereferences the
        // lateinit job.
        reinitJob()
    }

    //region **********  CIS notification handling **********

    private fun onCisFailed(operationType: CISEnum, data: Any?) {
        // With no callback, for example after cancelCurrentTask, the result is silently dropped.
        callback?.run {
            when (operationType) {
                CISEnum.GET_TASK,
                CISEnum.START_LIVENESS -> onCISFailed(operationType, data as ErrorMsg)
                CISEnum.UNKNOWN -> {
                    //Do nothing
                }
            }.exhaustive
        }
    }

    internal fun onCisSuccess(operationType: CISEnum, data: Any?) {
        callback?.run {
            when (operationType) {
                // Uses a safe cast, so a value of another type reaches the callback as null.
                CISEnum.GET_TASK -> onCISSuccess(operationType, data as? TaskResponse)
                CISEnum.START_LIVENESS -> onCISSuccess(operationType, data as? GatewayResponse)
                CISEnum.UNKNOWN -> {
                    //Do nothing
                }
            }.exhaustive
        }
    }

    internal fun onGenericError(
        operationType: CISEnum,
        result: ResultWrapper.GenericError
    ) {
        onCisFailed(
            operationType,
            IdcheckioError.INTERNAL_ERROR.toErrorMsg(
                result.message,
                result.detail
            )
        )
    }

    internal fun onNetworkError(operationType: CISEnum) {
        onCisFailed(
            operationType,
            IdcheckioError.NO_INTERNET_ACCESS.toErrorMsg(
                "No internet access."
            )
        )
    }
    //endregion

    //region **********  Job handling **********

    /**
     * Init the current active job
     */
    private fun reinitJob() {
        job = Job()
    }

    /**
     * Cancel the current active job if the user aborted, then drop the callback
     */
    fun cancelCurrentTask(userAborted: Boolean = false) {
        LoggingService.writeLog(TAG, "cancelCurrentTask : userAborted=${userAborted}", EnumLogLevel.DEBUG)
        // Without a user abort, the request keeps running, but its result is dropped because the
        // generation changes and the callback is cleared below.
        taskGeneration++
        if (userAborted) {
            if (job.isActive) {
                LoggingService.writeLog(
                    TAG,
                    "userAborted = true -> cancel current (active) job ($job)",
                    EnumLogLevel.WARN
                )
                job.cancel()
                // A cancelled Job cannot start new coroutines, so it is replaced to keep later
                // requests working.
                reinitJob()
            }
        }
        callback = null
    }

    /**
     * Read on every launch, so coroutines pick up the replacement job. Results are delivered on
     * the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
    //endregion

    //region **********  Manage inputs **********

    /**
     * Get preliminary task
     *
     * @param token      One-time token used to authenticate the requests
     * @param realm      The tenant realm.
     * @param taskUid    Uid of the task.
     * @param waitTime   Waiting time sent with the task request.
     * @param callback   Callback to receive the CIS results
     */
    fun getTask(
        token: String,
        realm: String,
        taskUid: String,
        waitTime: Int,
        callback: CISInterface,
        context: Context
    ) {
        LoggingService.writeLog(TAG, "getTask", EnumLogLevel.DEBUG)

        // Update Interceptor
        TokenAuthInterceptor.updateOneTimeToken(token)

        // Store the callback to notify
        CIS.callback = callback

        val generation = taskGeneration
        launch {
            val result = repositoryManager.taskRepository.getTask(realm, taskUid, waitTime)
            if (generation != taskGeneration) return@launch
            when (result) {
                is ResultWrapper.Success -> onCisSuccess(CISEnum.GET_TASK, result.value)
                is ResultWrapper.NetworkError -> onNetworkError(CISEnum.GET_TASK)
                is ResultWrapper.GenericError -> onGenericError(CISEnum.GET_TASK, result)
            }
        }.exhaustive
    }

    /**
     * Start liveness
     *
     * @param token                   One-time token used to authenticate the requests
     * @param realm                   The tenant realm.
     * @param biometricConsent        Represent the biometric consent of the user.
     * @param referenceDocumentUid    Document identifier on which biometric data check will be performed.
     * @param folderUid               Folder identifier, may be null.
     * @param enableManualAnalysis    Whether manual analysis is allowed; sent inverted as the "disable" flag.
     * @param callback                   Callback to receive the CIS results
     */
    fun startLiveness(
        token: String,
        realm: String,
        biometricConsent: Boolean,
        referenceDocumentUid: String,
        folderUid: String?,
        enableManualAnalysis: Boolean,
        callback: CISInterface,
        context: Context
    ) {
        LoggingService.writeLog(TAG, "startLiveness", EnumLogLevel.DEBUG)

        // Update Interceptor
        TokenAuthInterceptor.updateOneTimeToken(token)

        // Store the callback to notify
        CIS.callback = callback

        val generation = taskGeneration
        launch {
            val result =
                repositoryManager.livenessRepository.startLiveness(
                    realm,
                    folderUid,
                    biometricConsent,
                    referenceDocumentUid,
                    !enableManualAnalysis
                )
            if (generation != taskGeneration) return@launch
            when (result) {
                is ResultWrapper.Success -> onCisSuccess(CISEnum.START_LIVENESS, result.value)
                is ResultWrapper.NetworkError -> onNetworkError(CISEnum.START_LIVENESS)
                is ResultWrapper.GenericError -> onGenericError(CISEnum.START_LIVENESS, result)
            }.exhaustive
        }
    }
    //endregion
}
