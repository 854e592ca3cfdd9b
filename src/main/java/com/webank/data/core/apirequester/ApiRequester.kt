package com.webank.data.core.apirequester

import com.webank.core.model.Result

interface ApiRequester {
    /**
     * mapper maps the raw result only when request neither throws nor fails the status check.
     */
    suspend fun <R, T> request(
        url: String,
        request: suspend () -> R,
        mapper: (R) -> T
    ): Result<T>
}
