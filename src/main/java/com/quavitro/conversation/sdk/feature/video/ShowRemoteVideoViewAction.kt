/*
 * Shows or hides the quavitroSdkRemoteVideo view after logging the request. False sets GONE, so
 * the view drops out of layout instead of only turning invisible; calling again with the same flag
 * leaves things unchanged.
 */
package com.quavitro.conversation.sdk.feature.video

import android.view.View
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import kotlinx.coroutines.CoroutineScope

internal class ShowRemoteVideoViewAction(
    private val visible: Boolean,
    private val activity: VideoActivity
) {

    operator fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.logForObject(Logger.Level.VERBOSE, "showRemoteVideoView $visible", null)
        activity.binding.quavitroSdkRemoteVideo.visibility =
            if (visible) View.VISIBLE else View.GONE
    }
}
