package com.dynatrace.android.sessionreplay.core.usecases

/**
 * [UseCaseNoParams] is an interface used to isolate a core operation from the rest of the
 * application.
 * It is used for operations that have no parameters.
 */
internal interface UseCaseNoParams<R> : UseCase<UseCase.EmptyParams, R>
