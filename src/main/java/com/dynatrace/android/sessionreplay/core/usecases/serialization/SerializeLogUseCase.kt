/*
 * Turns a log entry into a JSON object holding its time and value, always wrapped as a success;
 * execute just forwards to the companion serialize.
 */
package com.dynatrace.android.sessionreplay.core.usecases.serialization

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.model.Log
import com.dynatrace.android.sessionreplay.model.Result
import org.json.JSONObject

class SerializeLogUseCase: UseCase<SerializeLogUseCase.Params, Result<JSONObject, Unit>> {
    class Params(val log: Log): UseCase.Params()

    fun execute(params: Params): Result<JSONObject, Unit> {
        return serialize(params)
    }

    companion object {
        internal fun serialize(params: Params): Result<JSONObject, Unit> {
            val jsonObject = JSONObject()

            // put returns the same object, so the chained calls fill one JSON object.
            jsonObject
                .put("time", params.log.time)
                .put("value", params.log.value)

            return Result.Success(jsonObject)
        }
    }
}
