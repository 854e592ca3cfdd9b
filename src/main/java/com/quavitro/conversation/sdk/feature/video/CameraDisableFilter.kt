/*
 * Passes only DisableCamera events on to the downstream collector and silently drops every other
 * bus value.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

internal class CameraDisableFilter(
    private val downstream: FlowCollector<Any>,
) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is VideoEvent.DisableCamera) {
            downstream.emit(value)
        }
    }
}
