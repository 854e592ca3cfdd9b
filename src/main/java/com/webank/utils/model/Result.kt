/*
 * Deprecated sealed outcome type; Failure extends Result<Nothing>, so it fits any Result<T>.
 */
package com.webank.utils.model

import androidx.annotation.Keep
import com.webank.core.model.Error

@Deprecated("")
sealed class Result<out T> {

    @Keep
    data class Success<out T>(val data: T): Result<T>()

    @Keep
    data class Failure(val error: Error): Result<Nothing>()
}
