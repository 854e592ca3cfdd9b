/*
 * Base shape for a tracked event: a name plus key-value parameter pairs.
 */
package com.webank.analytics.tracker.piano.tag.event

abstract class PianoEventTag(open val eventName: String, open val eventParams: List<Pair<String, String>>)
