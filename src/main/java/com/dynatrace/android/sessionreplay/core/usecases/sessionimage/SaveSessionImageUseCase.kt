/*
 * Declares a use case that takes a session image and yields a result holding either that image or
 * a data error, and it publicly exposes the repository it was built with.
 */
package com.dynatrace.android.sessionreplay.core.usecases.sessionimage

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.data.repositories.SessionImageRepository
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.SessionImage

class SaveSessionImageUseCase(val sessionImageRepository: SessionImageRepository) :
    UseCase<SessionImage, Result<SessionImage, DataError>>
