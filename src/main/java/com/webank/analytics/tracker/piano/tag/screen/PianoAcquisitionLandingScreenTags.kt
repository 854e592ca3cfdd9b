package com.webank.analytics.tracker.piano.tag.screen

sealed class PianoAcquisitionLandingScreenTags protected constructor() : PianoScreenTag("") {

    // No screen tag of its own; the landing screens below carry theirs
    final override val tagName: String
        get() = ""

    /**
     * Extends PianoScreenTag directly, so it is not a subtype of this sealed class.
     */
    data object Login : PianoScreenTag("CALogin")

    data object Landing : PianoScreenTag("CALandingPage")

}
