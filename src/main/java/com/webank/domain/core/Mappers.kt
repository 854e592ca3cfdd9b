/*
 * Offers many equivalent spellings of one conversion into the domain Result: extension, infix and
 * top-level forms, each for both data-layer and domain results. Every variant delegates to one of
 * the two mapResult overloads. The mapper therefore runs only on success, and a failure keeps its
 * error.
 */
package com.webank.domain.core

import com.webank.core.model.Result
import com.webank.utils.model.Result as DataResult

/**
 * Turns a data-layer result into the domain [Result], mapping only the success value; a failure
 * keeps its error unchanged.
 */
fun <T, R> DataResult<T>.mapResult(mapper: (T) -> R): Result<R> = when (this) {
    is DataResult.Success -> Result.Success(mapper(data))
    is DataResult.Failure -> Result.Failure(error)
}

/**
 * Unlike the data-layer overload, a failure is returned as the same object rather than rebuilt
 * around its error.
 */
fun <T, R> Result<T>.mapResult(mapper: (T) -> R): Result<R> = when (this) {
    is Result.Success -> Result.Success(mapper(data))
    is Result.Failure -> this
}

fun <T, R> DataResult<T>.toDomainResult(mapper: (T) -> R): Result<R> = mapResult(mapper)

fun <T, R> Result<T>.toDomainResult(mapper: (T) -> R): Result<R> = mapResult(mapper)

fun <T, R> DataResult<T>.convert(mapper: (T) -> R): Result<R> = mapResult(mapper)

fun <T, R> Result<T>.convert(mapper: (T) -> R): Result<R> = mapResult(mapper)

/**
 * Java callers see this overload as convertDataResult and the next one as convertDomainResult.
 */
@JvmName("convertDataResult")
fun <T, R> convert(result: DataResult<T>, mapper: (T) -> R): Result<R> = result.mapResult(mapper)

@JvmName("convertDomainResult")
fun <T, R> convert(result: Result<T>, mapper: (T) -> R): Result<R> = result.mapResult(mapper)

fun <T, R> toDomainModel(result: DataResult<T>, mapper: (T) -> R): Result<R> = result.mapResult(mapper)

fun <T, R> toDomainModel(result: Result<T>, mapper: (T) -> R): Result<R> = result.mapResult(mapper)

infix fun <T, R> DataResult<T>.toDomain(mapper: (T) -> R): Result<R> = mapResult(mapper)

infix fun <T, R> Result<T>.toDomain(mapper: (T) -> R): Result<R> = mapResult(mapper)
