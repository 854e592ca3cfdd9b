/*
 * Wraps a shared flow so that collecting it delivers only EnableMic events.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

internal class MicEnableFlow(private val sharedFlow: SharedFlow<Any>) : Flow<Any> {
    /**
     * Suspends until cancelled, because collecting a shared flow never completes.
     */
    override suspend fun collect(collector: FlowCollector<Any>) =
        sharedFlow.collect(MicEnableFilter(collector))
}
