/*
 * Flattens any Event into one ContentValues row. Columns shared by all events come first, then
 * optional view metadata, then columns chosen by the event's concrete class. Several subclasses
 * write into the same keys, so name, event_subtype, x, y, duration and input_value mean different
 * things depending on the type column.
 */
package com.dynatrace.android.sessionreplay.data.mappers

import android.content.ContentValues
import com.dynatrace.android.sessionreplay.model.AlertViewEvent
import com.dynatrace.android.sessionreplay.model.CompoundButtonEvent
import com.dynatrace.android.sessionreplay.model.CustomEvent
import com.dynatrace.android.sessionreplay.model.Event
import com.dynatrace.android.sessionreplay.model.FragmentEvent
import com.dynatrace.android.sessionreplay.model.InputEndEvent
import com.dynatrace.android.sessionreplay.model.InputKeystrokeEvent
import com.dynatrace.android.sessionreplay.model.InputStartEvent
import com.dynatrace.android.sessionreplay.model.KeyboardShownEvent
import com.dynatrace.android.sessionreplay.model.LifecycleEvent
import com.dynatrace.android.sessionreplay.model.NavigationDrawerEvent
import com.dynatrace.android.sessionreplay.model.NavigationEvent
import com.dynatrace.android.sessionreplay.model.ResolutionEvent
import com.dynatrace.android.sessionreplay.model.ScrollEvent
import com.dynatrace.android.sessionreplay.model.TouchEvent
import com.dynatrace.android.sessionreplay.model.WebViewLoadEvent

/**
 * Mapper which maps [Event] to corresponding [ContentValues]
 */
internal class FromEventMapper : Mapper<Event, ContentValues> {
    override fun map(source: Event): ContentValues {
        return ContentValues().apply {
            put("_id", source.eventId)
            // The type is stored as the enum constant's name text, so renaming a constant changes
            // what new rows hold and no longer matches rows written before.
            put("type", source.getEventType().name)
            put("start_time", source.startTime.time)
            put("screenshot_id", source.screenshotId)
            put("screenshot_size", source.screenshotSize)

            // When uiMetadata is null, the five view_* keys are left out rather than put as null.
            source.uiMetadata?.also {
                put("view_height", it.height)
                put("view_width", it.width)
                put("view_position_x", it.positionX)
                put("view_position_y", it.positionY)
                // Booleans are stored as integers: masked is 1 and unmasked is 0.
                put("view_is_masked", if (it.isMasked) 1 else 0)
            }

            // The when has no else branch, so an Event subclass not listed here gets only the
            // common and view columns. Each branch is a type check, and only the first one that
            // matches runs.
            when (source) {
                is CustomEvent -> {
                    put("name", source.name)
                }

                is InputStartEvent -> {
                    // The start and end input events share input_field, name, input_value and
                    // input_modification, and only the end event adds duration.
                    put("input_field", source.source)
                    put("name", source.name)
                    put("input_value", source.value)
                    put("input_modification", source.modificationId)
                }

                is InputEndEvent -> {
                    put("input_field", source.source)
                    put("name", source.name)
                    put("input_value", source.value)
                    put("duration", source.duration)
                    put("input_modification", source.modificationId)
                }

                is InputKeystrokeEvent -> {
                    // A keystroke reuses input_value for the typed keystroke, with no field or
                    // name.
                    put("input_value", source.keystrokeValue)
                    put("input_modification", source.modificationId)
                }

                is LifecycleEvent -> {
                    // Lifecycle, navigation, alert view, compound button and navigation drawer
                    // events all write an enum name into event_subtype, and the type column tells
                    // them apart.
                    put("event_subtype", source.action.name)
                }

                is NavigationEvent -> {
                    put("event_subtype", source.navType.name)
                }

                is ResolutionEvent -> {
                    put("orientation", source.orientation)
                    put("height", source.height)
                    put("width", source.width)
                }

                is ScrollEvent -> {
                    put("x", source.x)
                    put("y", source.y)
                }

                is TouchEvent -> {
                    put("x", source.x)
                    put("y", source.y)
                    put("duration", source.duration)
                    put("system_time", source.timeOffsetMillis)
                    // The handled flag is written into rage_tap as 1 or 0.
                    put("rage_tap", if (source.handled) 1 else 0)
                }

                is WebViewLoadEvent -> {
                    put("url", source.url)
                }

                is FragmentEvent -> {
                    // The fragment name shares the name column with custom and input events.
                    put("name", source.fragmentName)
                }

                is AlertViewEvent -> {
                    put("event_subtype", source.action.name)
                }

                is KeyboardShownEvent -> {
                    // Inside this apply, positionX, positionY, width and height are read from
                    // keyboardFrame, while put still writes to the ContentValues.
                    source.keyboardFrame.apply {
                        put("keyboard_position_x", positionX)
                        put("keyboard_position_y", positionY)
                        put("keyboard_width", width)
                        put("keyboard_height", height)
                    }
                }

                is CompoundButtonEvent -> {
                    put("event_subtype", source.action.name)
                }

                is NavigationDrawerEvent -> {
                    put("event_subtype", source.action.name)
                }
            }
        }
    }
}
