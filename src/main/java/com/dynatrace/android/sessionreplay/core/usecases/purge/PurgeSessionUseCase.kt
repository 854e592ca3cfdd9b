/*
 * Declares a use case that takes a String and yields Result<Long, Unit>, holding a
 * TrimSessionUseCase and a PurgeScreenshotsUseCase as public properties.
 */
package com.dynatrace.android.sessionreplay.core.usecases.purge

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.trim.TrimSessionUseCase
import com.dynatrace.android.sessionreplay.model.Result

class PurgeSessionUseCase(
    val trimSessionUseCase: TrimSessionUseCase,
    val purgeScreenshotsUseCase: PurgeScreenshotsUseCase,
) : UseCase<String, Result<Long, Unit>>
