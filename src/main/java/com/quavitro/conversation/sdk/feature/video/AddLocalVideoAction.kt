/*
 * Shows the local camera preview. If the controller has a local view, it mirrors it, attaches the
 * local video track as a sink and makes the view visible. With no view it does nothing.
 */
package com.quavitro.conversation.sdk.feature.video

import android.view.View
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import kotlinx.coroutines.CoroutineScope

internal class AddLocalVideoAction(
    private val controller: VideoController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.logForObject(Logger.Level.VERBOSE, "addLocalVideo", null)

        controller.localView?.let { localView ->
            localView.mirror = true

            controller.localVideoTrack?.addSink(localView)

            localView.visibility = View.VISIBLE
        }
    }

}
