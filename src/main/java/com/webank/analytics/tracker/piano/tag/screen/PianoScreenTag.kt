/*
 * Sealed base carrying a screen name; subclasses must share this package and module.
 */
package com.webank.analytics.tracker.piano.tag.screen

sealed class PianoScreenTag(
    open val tagName: String,
)
