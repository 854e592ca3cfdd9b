package com.dynatrace.android.sessionreplay.core.usecases.serialization

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.model.Result
import org.json.JSONObject

class SerializeSessionUseCase: UseCase<SerializeSessionUseCase.SerializeSessionParams, Result<JSONObject, Unit>> {
    /**
     * Carries no fields; it exists only as this use case's input type.
     */
    class SerializeSessionParams: UseCase.Params()

    /**
     * The session's metadata object; the parameters carry no fields, so it starts empty.
     */
    fun serialize(params: SerializeSessionParams): Result<JSONObject, Unit> = Result.Success(JSONObject())
}
