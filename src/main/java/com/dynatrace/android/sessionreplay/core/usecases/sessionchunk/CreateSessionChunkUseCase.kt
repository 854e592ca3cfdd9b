/*
 * Builds one session chunk from a session: its events are turned into a JSON view list, its stored
 * logs are fetched and serialized, and device info is added, all gathered into one metadata
 * object. A session with no events yields null, and nothing else is built. Session metadata, event
 * views, debug logs and device metadata are written into a single JSONObject step by step. That
 * object is passed to SessionChunk with the raw events, distinct screenshot references, logs, time
 * span and protocol version.
 */
package com.dynatrace.android.sessionreplay.core.usecases.sessionchunk

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationController
import com.dynatrace.android.sessionreplay.core.configuration.TenantConfiguration
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.log.GetLogsByVisitIdUseCase
import com.dynatrace.android.sessionreplay.core.usecases.serialization.SerializeEventUseCase
import com.dynatrace.android.sessionreplay.core.usecases.serialization.SerializeLogUseCase
import com.dynatrace.android.sessionreplay.core.usecases.serialization.SerializeSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.SerializeDeviceInfoUseCase
import com.dynatrace.android.sessionreplay.model.Durable
import com.dynatrace.android.sessionreplay.model.Event
import com.dynatrace.android.sessionreplay.model.Log
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.resultOrNull
import com.dynatrace.android.sessionreplay.model.Session
import com.dynatrace.android.sessionreplay.model.SessionChunk
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.max
import kotlin.math.min

class CreateSessionChunkUseCase(
    private val serializeSessionUseCase: SerializeSessionUseCase,
    private val serializeEventUseCase: SerializeEventUseCase,
    private val serializeLogUseCase: SerializeLogUseCase,
    private val getLogsByVisitIdUseCase: GetLogsByVisitIdUseCase,
    private val serializeDeviceInfoUseCase: SerializeDeviceInfoUseCase,
    tenantConfiguration: ConfigurationController,
) : UseCase<CreateSessionChunkUseCase.Params, SessionChunk> {

    /**
     * Only the protocol version is read from it, when the chunk is built at the end.
     */
    private val tenantConfiguration: TenantConfiguration = tenantConfiguration

    data class Params(val session: Session) : UseCase.Params()

    fun createSessionChunk(params: Params): SessionChunk? {

        val session = params.session

        /**
         * Returning here also keeps the start and end sentinels below from reaching a chunk
         * unchanged.
         */
        if (session.eventsCopy.isEmpty()) {
            DTLogger.logError("Session chunk not created due to lack of events")
            return null
        }

        val result = serializeSessionUseCase.serialize(
            SerializeSessionUseCase.SerializeSessionParams()
        )

        /**
         * A failed session serialization falls back to an empty object, so the chunk is still
         * built with windows, debug and metadata only.
         */
        val sessionMetadataJSONObject = result.resultOrNull ?: JSONObject()

        /**
         * The metadata ends up as {"windows": [{"views": [serialized events]}]}; the array is put
         * in before it is filled, and the later puts still show in it.
         */
        val windows = JSONArray()
        sessionMetadataJSONObject.put("windows", windows)
        val views = JSONObject()
        val eventsJSONArray = JSONArray()

        val visitId = session.visitId
        val sessionEvents = session.eventsCopy
        val screenshotInfos = hashSetOf<SessionChunk.ScreenshotInfo>()
        /**
         * Traverse the list of events and:
         *  - set the oldest start and the latest end UTC timestamp for this session chunk
         *  - add the serialized event to the events array, if the serialization succeeded
         *  - if the event is associated with a screenshot (it has a screenshot ID), put it in a set for later insertion in the session chunk
         */

        var startTime = Long.MAX_VALUE
        /**
         * Sentinels set so the first event replaces both; for events starting at 100 and 250, plus
         * one starting at 100 with a Durable timestamp of 400, the span is 100 to 400.
         */
        var endTime = Long.MIN_VALUE
        sessionEvents.forEach {
            startTime = min(startTime, it.startTime.time)
            // A Durable event with a timestamp ends at that timestamp; any other event ends at its
            // own start time.
            if ((it as? Durable)?.timestamp?.let { _ -> true } == true) {
                endTime = max(endTime, (it as Durable).timestamp.time)
            } else {
                endTime = max(endTime, it.startTime.time)
            }

            val serializedEvent = SerializeEventUseCase.serialize(it)
            // An event that fails to serialize is left out of the views, but it still goes into
            // the chunk through sessionEvents.
            if (serializedEvent is Result.Success) {
                eventsJSONArray.put(serializedEvent.value)
            }
            it.screenshotId?.let { _screenshotId ->
                if (!screenshotInfos.any { screenshotInfo -> screenshotInfo.md5 == _screenshotId }) {
                    screenshotInfos.add(
                        SessionChunk.ScreenshotInfo(
                            _screenshotId,
                            it.startTime
                        )
                    )
                }
            }
        }
        views.put("views", eventsJSONArray)
        windows.put(views)


        val logsResult = getLogsByVisitIdUseCase.getLogsByVisitId(
            GetLogsByVisitIdUseCase.Params(visitId)
        )

        val logs = when (logsResult) {

            is Result.Success -> logsResult.value.toSet()

            is Result.Error -> {
                val data = SerializeLogUseCase.Params(Log(session.visitId, "Error retrieving logs: ${logsResult.error}"))
                val jsonObject = SerializeLogUseCase.serialize(data).resultOrNull
                jsonObject?.let { listOf(it) } ?: listOf()
                // A failed log lookup does not stop the chunk; it is logged and the chunk carries
                // an empty log set.
                DTLogger.logError("Error retrieving logs: ${logsResult.error}")
                setOf()
            }

        }

        val debug = JSONObject()
        val logsJSONArray = if (logs.isNotEmpty()) {
            // A log whose serialization fails maps to null here instead of being dropped.
            val logsJSONObjects = logs.map {
                val jsonObjectResult = SerializeLogUseCase.serialize(SerializeLogUseCase.Params(it))
                jsonObjectResult.resultOrNull
            }
            JSONArray(logsJSONObjects)
        } else JSONArray().also { DTLogger.logInfo("There are no logs for this session") }
        debug.put("logs", logsJSONArray)

        val metadata = SerializeDeviceInfoUseCase.serialize(
            SerializeDeviceInfoUseCase.Params(session)
        )

        sessionMetadataJSONObject.put("debug", debug)
        sessionMetadataJSONObject.put("metadata", metadata.toJSONObject())
        DTLogger.logInfo("Creating session chunk metadata: $sessionMetadataJSONObject")

        /**
         * The protocol version is floored at 1, so a configured 0 or a negative value is sent as
         * 1.
         */
        return SessionChunk(
            session.visitorId,
            visitId,
            sessionEvents,
            screenshotInfos,
            logs,
            sessionMetadataJSONObject,
            startTime,
            endTime,
            max(1, tenantConfiguration.getProtocolVersion())
        )
    }

    // extension function to convert a Map<String, Any?> to a JSONObject
    fun Map<String, Any?>.toJSONObject(): JSONObject = JSONObject().apply {
        for ((key, value) in this@toJSONObject) {
            // Nested maps are converted recursively, and each key is assumed to be a String. Every
            // other value, lists included, is put as it is.
            val jsonValue = if (value is Map<*, *>) {
                (value as Map<String, Any?>).toJSONObject()
            } else {
                value
            }
            put(key, jsonValue)
        }
    }
}
