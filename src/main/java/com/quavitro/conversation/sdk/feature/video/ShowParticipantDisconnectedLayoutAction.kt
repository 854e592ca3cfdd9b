/*
 * Shows or hides the empty-video placeholder with the camera-disabled text but never a spinner.
 * Progress is fixed to false, so the spinner stays hidden even when visible is true. The work runs
 * through ShowVideoEmptyLayoutAction inside QuaviTroSDK.uiSdkScope, and the caller's scope is used
 * only for logging.
 */
package com.quavitro.conversation.sdk.feature.video

import com.bforbank.android.R
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import kotlinx.coroutines.CoroutineScope

internal class ShowParticipantDisconnectedLayoutAction(
    private val visible: Boolean,
    private val activity: VideoActivity
) {

    operator fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.logForObject(Logger.Level.VERBOSE, "showParticipantDisconnectedLayout $visible", null)
        QuaviTroSDK.uiSdkScope {
            ShowVideoEmptyLayoutAction(
                empty = visible,
                progress = false,
                activity,
                textResId = R.string.quavitro_video_operator_camera_disabled
            ).invoke(this)
        }
    }
}
