/*
 * Models the back-click event: every case gets the name CA_UserClicksBack and no parameters unless
 * it overrides these defaults.
 */
package com.webank.analytics.tracker.piano.tag.event

sealed class PianoBackEventTag(
    override val eventName: String = "CA_UserClicksBack",
    override val eventParams: List<Pair<String, String>> = emptyList()
) : PianoEventTag(
    eventName = eventName,
    eventParams = eventParams
) {
    data object CAActionBackEventTag : PianoBackEventTag()
}
