/*
 * Builds the splash-screen user event, which sends is_registered as "true" or "false".
 */
package com.webank.analytics.tracker.piano.tag.event

data class PianoCAGetUserEventTag(val isRegistered: Boolean) : PianoEventTag(
    eventName = "CA_SplashScreen_Get_User",
    eventParams = listOf(
        "is_registered" to isRegistered.toString()
    )
)
