/*
 * Declares the screenshot-job saving use case with no body of its own; it exposes its repository
 * publicly, and StoreScreenshotJobUseCase reaches through it to insert jobs.
 */
package com.dynatrace.android.sessionreplay.core.usecases.screenshotjob

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.data.repositories.ScreenshotJobRepository
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.ScreenshotJob

class SaveScreenshotJobUseCase(val screenshotJobRepository: ScreenshotJobRepository) :
    UseCase<ScreenshotJob, Result<ScreenshotJob, DataError>>
