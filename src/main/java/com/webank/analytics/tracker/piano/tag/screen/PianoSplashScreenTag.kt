/*
 * Module-internal singleton screen tag whose name is one fixed string.
 */
package com.webank.analytics.tracker.piano.tag.screen

internal data object PianoSplashScreenTag : PianoScreenTag("CASplashScreen")
