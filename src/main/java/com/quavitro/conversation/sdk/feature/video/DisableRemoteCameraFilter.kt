/*
 * Acts as a type gate: values that are VideoEvent.DisableRemoteCamera reach the wrapped collector,
 * and all other values are dropped.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

internal class DisableRemoteCameraFilter(private val collector: FlowCollector<VideoEvent.DisableRemoteCamera>) :
    FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is VideoEvent.DisableRemoteCamera) {
            collector.emit(value)
        }
    }
}
