package com.dynatrace.android.sessionreplay.core.usecases

/**
 * [UseCaseNoParamsNorResult] is an interface used to isolate a core operation from the rest of the
 * application.
 * It is used for operations that have no parameters nor result.
 */
internal interface UseCaseNoParamsNorResult : UseCase<UseCase.EmptyParams, Unit>
