/*
 * Turns a session-replay Event into a JSON envelope for upload. serialize first rejects keyboard
 * shown and hidden events. For every other event it builds a base object with toBaseJson (start
 * time, optional screenshot id, type string), then adds fields chosen by the event's concrete
 * subtype. Finally it nests that object as the single element of an "events" array inside an outer
 * object. The outer object also carries the element's coordinates and masking flag. Subtypes
 * without a branch get only the base fields.
 */
package com.dynatrace.android.sessionreplay.core.usecases.serialization

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.model.AlertViewEvent
import com.dynatrace.android.sessionreplay.model.CompoundButtonEvent
import com.dynatrace.android.sessionreplay.model.CustomEvent
import com.dynatrace.android.sessionreplay.model.Event
import com.dynatrace.android.sessionreplay.model.EventType
import com.dynatrace.android.sessionreplay.model.FragmentEvent
import com.dynatrace.android.sessionreplay.model.GestureEvent
import com.dynatrace.android.sessionreplay.model.InputEndEvent
import com.dynatrace.android.sessionreplay.model.InputKeystrokeEvent
import com.dynatrace.android.sessionreplay.model.InputStartEvent
import com.dynatrace.android.sessionreplay.model.KeyboardShownEvent
import com.dynatrace.android.sessionreplay.model.LifecycleEvent
import com.dynatrace.android.sessionreplay.model.NavigationDrawerEvent
import com.dynatrace.android.sessionreplay.model.NavigationEvent
import com.dynatrace.android.sessionreplay.model.ResolutionEvent
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.ScrollEvent
import com.dynatrace.android.sessionreplay.model.SerializationError
import com.dynatrace.android.sessionreplay.model.TouchEvent
import com.dynatrace.android.sessionreplay.model.WebViewLoadEvent
import org.json.JSONArray
import org.json.JSONObject

class SerializeEventUseCase : UseCase<Event, Result<JSONObject, SerializationError>> {
    companion object {
        /**
         * Builds the fields every serialized event shares, and serialize then extends the returned
         * object in place through apply.
         */
        @Suppress("CyclomaticComplexMethod")
        private fun toBaseJson(event: Event): JSONObject {
            // screenshotId is only written when present
            val jsonEvent =
                JSONObject().apply {
                    // The numeric value of startTime.time is stored, not a formatted string.
                    put("startTime", event.startTime.time)
                    event.screenshotId?.let { put("screenshotId", it) }
                    // The when is used as an expression over the enum with no else, so every
                    // EventType constant needs a branch here or the code stops compiling. Several
                    // wire names differ from the constant names, such as INPUT_KEYSTROKE to
                    // "inputChange", TABLE_RELOAD to "loadTable" and COMPOUND_BUTTON to
                    // "switchView".
                    put(
                        "type",
                        when (event.getEventType()) {
                            EventType.CUSTOM -> "custom"
                            EventType.GESTURE -> "gesture"
                            EventType.INPUT_START -> "inputStart"
                            EventType.INPUT_END -> "inputEnd"
                            EventType.INPUT_KEYSTROKE -> "inputChange"
                            EventType.LIFECYCLE -> "lifecycle"
                            EventType.NAVIGATION -> "navigation"
                            EventType.DISPLAY_VIEW -> "displayView"
                            EventType.RESOLUTION -> "resolution"
                            EventType.FRAGMENT -> "fragment"
                            EventType.ALERT_VIEW -> "alertView"
                            EventType.SCROLL -> "scroll"
                            EventType.TABLE_RELOAD -> "loadTable"
                            EventType.TOUCH -> "touch"
                            EventType.WEB_VIEW_LOAD -> "webLoadFinished"
                            EventType.START_SESSION -> "startSession"
                            EventType.KEYBOARD_SHOWN -> "keyboardShown"
                            EventType.KEYBOARD_HIDDEN -> "keyboardHidden"
                            EventType.COMPOUND_BUTTON -> "switchView"
                            EventType.NAVIGATION_DRAWER -> "navigationDrawer"
                        },
                    )
                }
            return jsonEvent
        }

        /**
         * Returns the envelope on success, or DisabledEvent for keyboard events. No other error is
         * produced here.
         */
        @Suppress("CyclomaticComplexMethod", "LongMethod")
        fun serialize(event: Event): Result<JSONObject, SerializationError> {
            // The check uses getEventType rather than the subtype, so it runs before any JSON is
            // built and rejects keyboard events of any class.
            if (event.getEventType() == EventType.KEYBOARD_HIDDEN || event.getEventType() == EventType.KEYBOARD_SHOWN) {
                // keyboard events are not serialized
                return Result.Error(SerializationError.DisabledEvent)
            }

            // Branches are tried top to bottom and the first matching subtype wins. Each branch
            // adds its own keys to the base object returned by toBaseJson.
            val jsonEvent =
                when (event) {
                    is WebViewLoadEvent ->
                        toBaseJson(event).apply {
                            put("loadedUrl", event.url)
                        }
                    is TouchEvent ->
                        toBaseJson(event).apply {
                            put("duration", event.duration)
                            put("x", event.x)
                            put("y", event.y)
                            // The flag is written only when handled is true. Otherwise the key is
                            // absent rather than false, so readers must treat a missing key as not
                            // part of a rage tap.
                            if (event.handled) {
                                put("belongsToRageTap", true)
                            }
                        }
                    is GestureEvent ->
                        toBaseJson(event).apply {
                            // Each checkpoint becomes a three-element array [x, y, elapsedTime].
                            // For example, checkpoints (10, 20, 0) and (15, 40, 120) give
                            // [[10,20,0],[15,40,120]], and array order follows checkpointsView.
                            val checkpointArray =
                                event.checkpointsView.map {
                                    JSONArray(
                                        listOf(
                                            it.x, it.y, it.elapsedTime
                                        ),
                                    )
                                }
                            put("checkpoints", JSONArray(checkpointArray))
                        }
                    is KeyboardShownEvent ->
                        toBaseJson(event).apply {
                            // The frame is a positional array in left, top, right, bottom order,
                            // not an object with named keys.
                            val frame = JSONArray()
                            frame.put(event.keyboardFrame.left)
                            frame.put(event.keyboardFrame.top)
                            frame.put(event.keyboardFrame.right)
                            frame.put(event.keyboardFrame.bottom)
                            put("keyboardFrame", frame)
                        }
                    is AlertViewEvent ->
                        toBaseJson(event).apply {
                            // The "action" key is shared by alert, lifecycle, compound-button and
                            // navigation-drawer events. Only the "type" field tells readers which
                            // set of codes applies.
                            put("action", event.action.code)
                        }
                    is FragmentEvent ->
                        toBaseJson(event).apply {
                            put("name", event.fragmentName)
                        }
                    is ResolutionEvent ->
                        toBaseJson(event).apply {
                            put("orientation", event.orientation)
                            put("height", event.height)
                            put("width", event.width)
                        }
                    is LifecycleEvent ->
                        toBaseJson(event).apply {
                            put("action", event.action.code)
                        }
                    is CustomEvent ->
                        toBaseJson(event).apply {
                            put("name", event.name)
                        }
                    is ScrollEvent ->
                        toBaseJson(event).apply {
                            put("x", event.x)
                            put("y", event.y)
                        }
                    is InputStartEvent ->
                        toBaseJson(event).apply {
                            // Input start, end and keystroke events all use the "value" key. The
                            // keystroke branch fills it from keystrokeValue.
                            put("value", event.value)
                        }
                    is InputEndEvent ->
                        toBaseJson(event).apply {
                            put("value", event.value)
                        }
                    is InputKeystrokeEvent ->
                        toBaseJson(event).apply {
                            put("value", event.keystrokeValue)
                        }
                    is NavigationEvent ->
                        toBaseJson(event).apply {
                            // The navigation type is written as its code under "navType", not as
                            // "action".
                            put("navType", event.navType.code)
                        }
                    is CompoundButtonEvent ->
                        toBaseJson(event).apply {
                            put("action", event.action.code)
                        }
                    is NavigationDrawerEvent ->
                        toBaseJson(event).apply {
                            put("action", event.action.code)
                        }
                    else -> {
                        // Any other Event subtype, such as start session or table reload, carries
                        // only the base fields.
                        toBaseJson(event)
                    }
                }

            // uiMetadata may be null. In that case the coordinates fall back to [0,0,0,0] and
            // masked to false, so both keys are always present.
            val uiMetadata = event.uiMetadata
            // coord is written in positionX, positionY, width, height order. For example, a view
            // at (5, 40) sized 100 by 30 gives [5,40,100,30].
            val enrichedJsonEvent =
                JSONObject()
                    .put(
                        "coord",
                        JSONArray()
                            .put(uiMetadata?.positionX ?: 0)
                            .put(uiMetadata?.positionY ?: 0)
                            .put(uiMetadata?.width ?: 0)
                            .put(uiMetadata?.height ?: 0),
                    ).put("masked", uiMetadata?.isMasked ?: false)
                    .put("events", JSONArray().put(jsonEvent))
            // The events array always holds exactly one serialized event per call.
            return Result.Success(enrichedJsonEvent)
        }
    }
}
