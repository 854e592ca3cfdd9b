package com.dynatrace.android.sessionreplay.core

/**
 * Holds a mutable session id that stays null until some caller assigns one.
 */
class TrackingState {
    var sessionId: String? = null
}
