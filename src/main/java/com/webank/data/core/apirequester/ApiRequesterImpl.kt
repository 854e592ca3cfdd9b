/*
 * Before each request, resets the session timer in a coroutine launched on the main scope, without
 * waiting for it. It then delegates to executeCall, so the reset may finish after the request
 * starts.
 */
package com.webank.data.core.apirequester

import com.google.gson.Gson
import com.webank.core.model.Result
import com.webank.utils.session.SessionTimerHandler
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ApiRequesterImpl @Inject constructor(
    private val gson: Gson,
    private val sessionTimerHandler: SessionTimerHandler
) : ApiRequester {

    override suspend fun <R, T> request(url: String, request: suspend () -> R, mapper: (R) -> T): Result<T> {
        MainScope().launch {
            sessionTimerHandler.resetSession()
        }

        return executeCall(gson, url, request, mapper)
    }
}
