/*
 * Turns the row a Cursor is currently on into one concrete Event. map reads the "type" column and
 * picks the matching EventType branch. Each branch reads only the columns its event needs, and
 * uses the three private helpers for the shared id, name and start time columns. After the branch
 * builds the event, map reads five view columns for every type and attaches either a UIMetadata or
 * null. The caller must have moved the cursor onto a row already; map neither moves nor closes it,
 * so the caller owns its position and lifetime.
 */
package com.dynatrace.android.sessionreplay.data.mappers

import android.database.Cursor
import com.dynatrace.android.sessionreplay.model.AlertViewAction
import com.dynatrace.android.sessionreplay.model.AlertViewEvent
import com.dynatrace.android.sessionreplay.model.CompoundButtonAction
import com.dynatrace.android.sessionreplay.model.CompoundButtonEvent
import com.dynatrace.android.sessionreplay.model.CustomEvent
import com.dynatrace.android.sessionreplay.model.DisplayViewEvent
import com.dynatrace.android.sessionreplay.model.Event
import com.dynatrace.android.sessionreplay.model.EventType
import com.dynatrace.android.sessionreplay.model.FragmentEvent
import com.dynatrace.android.sessionreplay.model.GenericEvent
import com.dynatrace.android.sessionreplay.model.GestureEvent
import com.dynatrace.android.sessionreplay.model.InputEndEvent
import com.dynatrace.android.sessionreplay.model.InputKeystrokeEvent
import com.dynatrace.android.sessionreplay.model.InputStartEvent
import com.dynatrace.android.sessionreplay.model.KeyboardHiddenEvent
import com.dynatrace.android.sessionreplay.model.KeyboardPosition
import com.dynatrace.android.sessionreplay.model.KeyboardShownEvent
import com.dynatrace.android.sessionreplay.model.LifecycleAction
import com.dynatrace.android.sessionreplay.model.LifecycleEvent
import com.dynatrace.android.sessionreplay.model.NavigationDrawerAction
import com.dynatrace.android.sessionreplay.model.NavigationDrawerEvent
import com.dynatrace.android.sessionreplay.model.NavigationEvent
import com.dynatrace.android.sessionreplay.model.NavigationType
import com.dynatrace.android.sessionreplay.model.ResolutionEvent
import com.dynatrace.android.sessionreplay.model.ScrollEvent
import com.dynatrace.android.sessionreplay.model.TableReloadEvent
import com.dynatrace.android.sessionreplay.model.TouchEvent
import com.dynatrace.android.sessionreplay.model.UIMetadata
import com.dynatrace.android.sessionreplay.model.WebViewLoadEvent
import java.util.Date

/**
 * Holds no fields, so one instance can map any number of rows, one call per row.
 */
class ToEventMapper : Mapper<Cursor, Event> {
    /**
     * Every column lookup goes through getColumnIndexOrThrow. If the cursor's projection lacks any
     * column that the chosen branch or the view metadata block reads, the call throws
     * IllegalArgumentException instead of returning a partly filled event. Column indexes are
     * looked up again on every call and are never cached.
     */
    override fun map(source: Cursor): Event {
        return with(source) {
            // The stored text must equal an EventType constant name exactly, case included. For
            // example "TOUCH" selects the touch branch, while "touch" or an unknown name makes
            // valueOf throw IllegalArgumentException, and no event is produced.
            val eventType = getString(getColumnIndexOrThrow("type"))
            // The when is used as an expression with no else, so it must cover every EventType
            // constant. Adding a constant to EventType without a branch here stops this code from
            // compiling.
            val event = when (EventType.valueOf(eventType)) {
                // Custom events keep the row's name plus a screenshot reference: screenshot_id as
                // text and screenshot_size as a long.
                EventType.CUSTOM -> {
                    val eventName = getEventName(this)
                    val eventId = getEventId(this)
                    val startTime = getStartTime(this)
                    val screenshotId = getString(getColumnIndexOrThrow("screenshot_id"))
                    val screenshotSize = getLong(getColumnIndexOrThrow("screenshot_size"))
                    CustomEvent(eventName, eventId, startTime, screenshotId, screenshotSize)
                }
                // Gesture rows keep only id and start time. The screenshot columns are not read
                // for this type, and the same holds for LIFECYCLE, NAVIGATION and TOUCH.
                EventType.GESTURE -> {
                    val eventId = getEventId(this)
                    val startTime = getStartTime(this)
                    GestureEvent(eventId, startTime)
                }
                // INPUT_START and INPUT_END read the same input columns. The end variant also
                // reads duration and passes it as the third constructor argument.
                EventType.INPUT_START -> {
                    val inputField = getString(getColumnIndexOrThrow("input_field"))
                    val inputValue = getString(getColumnIndexOrThrow("input_value"))
                    val eventName = getEventName(this)
                    val inputModification = getString(getColumnIndexOrThrow("input_modification"))
                    val eventId = getEventId(this)
                    val startTime = getStartTime(this)
                    val screenshotId = getString(getColumnIndexOrThrow("screenshot_id"))
                    val screenshotSize = getLong(getColumnIndexOrThrow("screenshot_size"))
                    // The arguments are positional and several of them are Strings. If
                    // InputStartEvent's parameters were reordered, this call would still compile
                    // while swapping values such as inputField and inputValue.
                    InputStartEvent(inputField, inputValue, eventName, inputModification, eventId, startTime, screenshotId, screenshotSize)
                }

                EventType.INPUT_END -> {
                    val inputField = getString(getColumnIndexOrThrow("input_field"))
                    val inputValue = getString(getColumnIndexOrThrow("input_value"))
                    val duration = getLong(getColumnIndexOrThrow("duration"))
                    val eventName = getEventName(this)
                    val inputModification = getString(getColumnIndexOrThrow("input_modification"))
                    val eventId = getEventId(this)
                    val startTime = getStartTime(this)
                    val screenshotId = getString(getColumnIndexOrThrow("screenshot_id"))
                    val screenshotSize = getLong(getColumnIndexOrThrow("screenshot_size"))
                    InputEndEvent(inputField, inputValue, duration, eventName, inputModification, eventId, startTime, screenshotId, screenshotSize)
                }

                // Keystroke rows read neither input_field nor name; only the current value and its
                // modification text are kept.
                EventType.INPUT_KEYSTROKE -> {

                    val inputValue = getString(getColumnIndexOrThrow("input_value"))
                    val inputModification = getString(getColumnIndexOrThrow("input_modification"))
                    val eventId = getEventId(this)
                    val startTime = getStartTime(this)
                    val screenshotId = getString(getColumnIndexOrThrow("screenshot_id"))
                    val screenshotSize = getLong(getColumnIndexOrThrow("screenshot_size"))
                    InputKeystrokeEvent(inputValue, inputModification, eventId, startTime, screenshotId, screenshotSize)
                }

                EventType.LIFECYCLE -> {
                    // event_subtype must hold a LifecycleAction constant name, or valueOf throws.
                    // The ALERT_VIEW, COMPOUND_BUTTON and NAVIGATION_DRAWER branches apply the
                    // same rule to their own enums, and NAVIGATION applies it to NavigationType.
                    val eventSubtype = getString(getColumnIndexOrThrow("event_subtype"))
                    val lifecycleAction = LifecycleAction.valueOf(eventSubtype)
                    val eventId = getEventId(this)
                    val startTime = getStartTime(this)
                    LifecycleEvent(lifecycleAction, eventId, startTime)
                }

                EventType.NAVIGATION -> {
                    val eventSubtype = getString(getColumnIndexOrThrow("event_subtype"))
                    val navigationType = NavigationType.valueOf(eventSubtype)
                    val eventId = getEventId(this)
                    val startTime = getStartTime(this)
                    NavigationEvent(navigationType, eventId, startTime)
                }

                EventType.DISPLAY_VIEW -> {
                    val eventId = getEventId(this)
                    val startTime = getStartTime(this)
                    val screenshotId = getString(getColumnIndexOrThrow("screenshot_id"))
                    val screenshotSize = getLong(getColumnIndexOrThrow("screenshot_size"))
                    DisplayViewEvent(eventId, startTime, screenshotId, screenshotSize)
                }

                EventType.FRAGMENT -> {
                    val eventId = getEventId(this)
                    val startTime = getStartTime(this)
                    val screenshotId = getString(getColumnIndexOrThrow("screenshot_id"))
                    val screenshotSize = getLong(getColumnIndexOrThrow("screenshot_size"))
                    val eventName = getEventName(this)
                    // The name column is passed by name as fragmentName, so it does not depend on
                    // its position after the screenshot arguments.
                    FragmentEvent(eventId, startTime, screenshotId, screenshotSize, fragmentName = eventName)
                }

                EventType.ALERT_VIEW -> {
                    val eventSubtype = getString(getColumnIndexOrThrow("event_subtype"))
                    val alertViewAction = AlertViewAction.valueOf(eventSubtype)
                    val eventId = getEventId(this)
                    val startTime = getStartTime(this)
                    val screenshotId = getString(getColumnIndexOrThrow("screenshot_id"))
                    val screenshotSize = getLong(getColumnIndexOrThrow("screenshot_size"))
                    AlertViewEvent(alertViewAction, eventId, startTime, screenshotId, screenshotSize)

                }

                EventType.SCROLL -> {
                    // These x and y are the scroll coordinates read from the same columns TOUCH
                    // uses. They are separate from view_position_x and view_position_y, which are
                    // read later for the view metadata.
                    val x = getInt(getColumnIndexOrThrow("x"))
                    val y = getInt(getColumnIndexOrThrow("y"))
                    val eventId = getEventId(this)
                    val startTime = getStartTime(this)
                    val screenshotId = getString(getColumnIndexOrThrow("screenshot_id"))
                    val screenshotSize = getLong(getColumnIndexOrThrow("screenshot_size"))
                    ScrollEvent(x, y, eventId, startTime, screenshotId, screenshotSize)
                }

                EventType.TABLE_RELOAD -> {
                    val eventId = getEventId(this)
                    val startTime = getStartTime(this)
                    val screenshotId = getString(getColumnIndexOrThrow("screenshot_id"))
                    val screenshotSize = getLong(getColumnIndexOrThrow("screenshot_size"))
                    TableReloadEvent(eventId, startTime, screenshotId, screenshotSize)
                }

                EventType.TOUCH -> {
                    val x = getInt(getColumnIndexOrThrow("x"))
                    val y = getInt(getColumnIndexOrThrow("y"))
                    val duration = getLong(getColumnIndexOrThrow("duration"))
                    // system_time is passed as timeOffsetMillis. The named arguments below make
                    // the order of these reads irrelevant to the constructor.
                    val systemTime = getLong(getColumnIndexOrThrow("system_time"))
                    // rage_tap becomes the handled flag. Only a stored 1 gives true, so 0, 2 or
                    // any other number gives false.
                    val rageTap = getInt(getColumnIndexOrThrow("rage_tap"))
                    val eventId = getEventId(this)
                    val startTime = getStartTime(this)
                    TouchEvent(duration = duration, x = x, y = y, timeOffsetMillis = systemTime, id = eventId, startTime = startTime).apply { handled = (rageTap == 1) }

                }


                EventType.RESOLUTION -> {
                    val orientation = getInt(getColumnIndexOrThrow("orientation"))
                    val height = getInt(getColumnIndexOrThrow("height"))
                    val width = getInt(getColumnIndexOrThrow("width"))
                    val eventId = getEventId(this)
                    val startTime = getStartTime(this)
                    val screenshotId = getString(getColumnIndexOrThrow("screenshot_id"))
                    val screenshotSize = getLong(getColumnIndexOrThrow("screenshot_size"))
                    // The arguments go in orientation, height, width order. This differs from the
                    // width-before-height order of KeyboardPosition below, and since all of them
                    // are ints, a swap would still compile.
                    ResolutionEvent(orientation, height, width, eventId, startTime, screenshotId, screenshotSize)
                }


                EventType.WEB_VIEW_LOAD -> {
                    val url = getString(getColumnIndexOrThrow("url"))
                    val eventId = getEventId(this)
                    val startTime = getStartTime(this)
                    val screenshotId = getString(getColumnIndexOrThrow("screenshot_id"))
                    val screenshotSize = getLong(getColumnIndexOrThrow("screenshot_size"))
                    // Named arguments let url come last here even though it is read first.
                    WebViewLoadEvent(id = eventId, startTime = startTime, screenshotId = screenshotId, screenshotSize = screenshotSize, url = url)
                }

                EventType.START_SESSION -> {
                    // This reads the same "type" column that chose this branch, so the value here
                    // is the constant that selected START_SESSION.
                    val eventType = getString(getColumnIndexOrThrow("type"))
                    val genericEventType = EventType.valueOf(eventType)
                    val eventId = getEventId(this)
                    val startTime = getStartTime(this)
                    val screenshotId = getString(getColumnIndexOrThrow("screenshot_id"))
                    val screenshotSize = getLong(getColumnIndexOrThrow("screenshot_size"))
                    // The event is stored as a GenericEvent tagged with the type, which in this
                    // branch is always START_SESSION.
                    GenericEvent(genericEventType, eventId, startTime, screenshotId, screenshotSize)
                }

                EventType.KEYBOARD_SHOWN -> {
                    // Keyboard geometry comes from its own keyboard_* columns, not from the view_*
                    // columns. It is grouped into a KeyboardPosition as x, y, width, height before
                    // the event is built.
                    val x = getInt(getColumnIndexOrThrow("keyboard_position_x"))
                    val y = getInt(getColumnIndexOrThrow("keyboard_position_y"))
                    val width = getInt(getColumnIndexOrThrow("keyboard_width"))
                    val height = getInt(getColumnIndexOrThrow("keyboard_height"))
                    val position = KeyboardPosition(x, y, width, height)
                    val eventId = getEventId(this)
                    val startTime = getStartTime(this)
                    val screenshotId = getString(getColumnIndexOrThrow("screenshot_id"))
                    val screenshotSize = getLong(getColumnIndexOrThrow("screenshot_size"))
                    KeyboardShownEvent(position, eventId, startTime, screenshotId, screenshotSize)
                }

                EventType.KEYBOARD_HIDDEN -> {
                    val eventId = getEventId(this)
                    val startTime = getStartTime(this)
                    val screenshotId = getString(getColumnIndexOrThrow("screenshot_id"))
                    val screenshotSize = getLong(getColumnIndexOrThrow("screenshot_size"))
                    KeyboardHiddenEvent(eventId, startTime, screenshotId, screenshotSize)
                }

                EventType.COMPOUND_BUTTON -> {
                    val eventSubtype = getString(getColumnIndexOrThrow("event_subtype"))
                    val action = CompoundButtonAction.valueOf(eventSubtype)
                    val eventId = getEventId(this)
                    val startTime = getStartTime(this)
                    val screenshotId = getString(getColumnIndexOrThrow("screenshot_id"))
                    val screenshotSize = getLong(getColumnIndexOrThrow("screenshot_size"))
                    CompoundButtonEvent(action, eventId, startTime, screenshotId, screenshotSize)
                }

                EventType.NAVIGATION_DRAWER -> {
                    val eventSubtype = getString(getColumnIndexOrThrow("event_subtype"))
                    val action = NavigationDrawerAction.valueOf(eventSubtype)
                    val eventId = getEventId(this)
                    val startTime = getStartTime(this)
                    val screenshotId = getString(getColumnIndexOrThrow("screenshot_id"))
                    val screenshotSize = getLong(getColumnIndexOrThrow("screenshot_size"))
                    NavigationDrawerEvent(action, eventId, startTime, screenshotId, screenshotSize)
                }


            }

            // These five lookups run for every event type, so every cursor must expose the view
            // columns even when their values are null. A missing column throws here after the
            // event object has already been built.
            val heightIndex = getColumnIndexOrThrow("view_height")
            val widthIndex = getColumnIndexOrThrow("view_width")
            val xIndex = getColumnIndexOrThrow("view_position_x")
            val yIndex = getColumnIndexOrThrow("view_position_y")
            val isMaskedIndex = getColumnIndexOrThrow("view_is_masked")

            // View metadata is only attached when every one of its columns is set
            val uiMetadata = if (!isNull(heightIndex) && !isNull(widthIndex) && !isNull(xIndex) && !isNull(yIndex) && !isNull(isMaskedIndex)) {
                // Example: height 120, width 300, x 0, y 40 and masked 1 give UIMetadata(120, 300,
                // 0, 40, true). If only view_is_masked were null, the whole metadata would be null
                // rather than partly filled.
                val height = getInt(heightIndex)
                val width = getInt(widthIndex)
                val positionX = getInt(xIndex)
                val positionY = getInt(yIndex)
                // Masking uses the same rule as rage_tap, where only 1 means true, so a stored 0
                // or 2 both give false.
                val isMasked = getInt(isMaskedIndex) == 1
                UIMetadata(height, width, positionX, positionY, isMasked)
            } else {
                null
            }

            // This assignment runs for every row, so it replaces whatever uiMetadata the event
            // held after construction, with null when any view column is empty.
            event.uiMetadata = uiMetadata
            event
        }
    }

    /**
     * Reads "_id" through getString, so every event receives its id in text form.
     */
    private fun getEventId(cursor: Cursor): String {
        return with(cursor) {
            getString(
                getColumnIndexOrThrow(
                    "_id"
                )
            )
        }
    }

    /**
     * Used only by the CUSTOM, INPUT_START, INPUT_END and FRAGMENT branches; the other types
     * ignore the name column.
     */
    private fun getEventName(cursor: Cursor): String = with(cursor) {
        getString(getColumnIndexOrThrow("name"))
    }

    /**
     * Date reads the stored long as milliseconds since the epoch, so a start_time of 1500 becomes
     * one and a half seconds after the epoch.
     */
    private fun getStartTime(cursor: Cursor) = with(cursor) {
        Date(getLong(getColumnIndexOrThrow("start_time")))
    }
}
