package com.webank.domain.core

import com.webank.core.model.Result

/**
 * A DomainModel Converter function which converts a data-layer `Result<R>` by a converter function into a domain `Result<T>`
 *
 * @param R the type of the data within the success of the receiver
 * @param T the type of the data within [Result.Success] in the return value
 *
 * @receiver the data-layer result to be converted
 * @param convertor A converter function to convert [R] to [T]
 *
 * @return [Result<T>]
 */
fun <R, T> com.webank.utils.model.Result<R>.convertResult(convertor: (R) -> T): Result<T> {

    // A failure keeps its error unchanged. The convertor runs only on success, so its side effects
    // happen only then.
    return when (this) {
        is com.webank.utils.model.Result.Failure -> Result.Failure(error)
        is com.webank.utils.model.Result.Success -> Result.Success(convertor(data))
    }
}
