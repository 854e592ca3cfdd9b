package com.dynatrace.android.sessionreplay.core.usecases

import java.io.Serializable

/**
 * [UseCaseNoResult] is an interface used to isolate a core operation from the rest of the
 * application.
 * It is used for operations that have no result.
 */
internal interface UseCaseNoResult<P : Serializable?> : UseCase<P, Unit>
