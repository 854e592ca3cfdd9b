/*
 * Implements TaskRepository: getTask logs its arguments at debug level, then calls
 * ApiExecutor.getTaskStatus inside safeApiCall on the held dispatcher, by default Dispatchers.IO,
 * and returns the wrapped TaskResponse. A null waitTime is passed through unchanged.
 */
package com.welnolin.idcheckio.gateway.repository

import com.welnolin.idcheckio.gateway.api.ApiExecutor
import com.welnolin.idcheckio.gateway.model.response.TaskResponse
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.helper.safeApiCall
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Singleton
class TaskRepositoryImpl @Inject constructor(
    private val api: ApiExecutor,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : TaskRepository {

    override suspend fun getTask(
        realm: String,
        taskUid: String,
        waitTime: Int?
    ): ResultWrapper<TaskResponse> {
        // The log text says getTaskStatus and id, matching the API call and taskUid rather than
        // this method's name.
        LoggingService.writeLog(
            TAG,
            "getTaskStatus(realm = $realm, id = $taskUid, waitTime = $waitTime)",
            EnumLogLevel.DEBUG
        )

        return safeApiCall(dispatcher) {
            api.getTaskStatus(
                realm,
                taskUid,
                waitTime
            )
        }
    }

    companion object {
        /**
         * Log tag used by getTask.
         */
        const val TAG = "TaskRepositoryImpl"
    }
}
