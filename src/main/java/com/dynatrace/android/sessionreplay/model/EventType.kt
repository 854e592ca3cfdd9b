/*
 * Names each kind of event: touches, gestures, scrolls, input and keystrokes, keyboard,
 * navigation, lifecycle, views, web loads and session start.
 */
package com.dynatrace.android.sessionreplay.model

enum class EventType {
    CUSTOM,
    GESTURE,
    INPUT_START,
    INPUT_END,
    INPUT_KEYSTROKE,
    LIFECYCLE,
    NAVIGATION,
    DISPLAY_VIEW,
    RESOLUTION,
    FRAGMENT,
    ALERT_VIEW,
    SCROLL,
    TABLE_RELOAD,
    TOUCH,
    WEB_VIEW_LOAD,
    START_SESSION,
    KEYBOARD_SHOWN,
    KEYBOARD_HIDDEN,
    COMPOUND_BUTTON,
    NAVIGATION_DRAWER,
}
