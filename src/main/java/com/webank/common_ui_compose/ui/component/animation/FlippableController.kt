package com.webank.common_ui_compose.ui.component.animation

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * FlippableController, class which allows you to control a flippable component animation from an external class
 * @property ready Tells the controller if it can interact with the UI state or not
 * @property events Emitter of the state events
 * @property flow The states to listen to from the outside
 */
class FlippableController(initState: FlippableState = FlippableState.INITIALIZED) {
    var ready = false
    /**
     * One extra buffer slot lets a state be emitted without suspending while collectors lag; the
     * latest state is replayed to new collectors, so one emitted before anyone collects is kept.
     */
    val events = MutableSharedFlow<FlippableState>(replay = 1, extraBufferCapacity = 1)
    val flow = events.asSharedFlow()
    /**
     * Because this runs at construction, ready is always true afterwards.
     */
    init {
        events.tryEmit(initState)
        ready = true
    }
}
