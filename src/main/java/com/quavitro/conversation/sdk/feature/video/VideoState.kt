/*
 * Builds call toggles from a single stored string of four pipe-separated booleans, in the order
 * audio, video, screen share, speaker.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor

internal class VideoState {
    var audioEnabled: Boolean = false
    var videoEnabled: Boolean = false
    var screenShareEnabled: Boolean = false
    var speakerEnabled: Boolean = false

    companion object {
        fun parse(key: String): VideoState {
            return VideoState().apply {
                val value =
                    PreferencesAccessor.readPreference(key, "false|false|false|false", false)
                val splittedValues = value.split("|")
                // Any other field count throws IllegalArgumentException; for example
                // "true|false|true" fails, while "true|false|false|true" turns on audio and
                // speaker.
                require(splittedValues.size == 4)

                // toBoolean() is true only for "true" in any letter case; every other text gives
                // false.
                audioEnabled = splittedValues[0].toBoolean()
                videoEnabled = splittedValues[1].toBoolean()
                screenShareEnabled = splittedValues[2].toBoolean()
                speakerEnabled = splittedValues[3].toBoolean()
            }
        }
    }
}
