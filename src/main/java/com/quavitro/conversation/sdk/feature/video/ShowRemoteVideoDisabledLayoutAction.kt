/*
 * Toggles the empty-video placeholder with the camera-disabled text and no spinner. It delegates
 * to ShowVideoEmptyLayoutAction inside QuaviTroSDK.uiSdkScope, and the caller's scope is used only
 * for logging.
 */
package com.quavitro.conversation.sdk.feature.video

import android.view.View
import com.bforbank.android.R
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import kotlinx.coroutines.CoroutineScope

internal class ShowRemoteVideoDisabledLayoutAction(
    private val visible: Boolean,
    private val activity: VideoActivity
) {

    operator fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.logForObject(Logger.Level.VERBOSE, "showRemoteVideoDisabledLayout $visible", null)
        // When hiding, View.NO_ID tells ShowVideoEmptyLayoutAction to keep the current placeholder
        // text rather than overwrite it.
        val textResId =
            if (visible) R.string.quavitro_video_operator_camera_disabled else View.NO_ID
        QuaviTroSDK.uiSdkScope {
            ShowVideoEmptyLayoutAction(
                empty = visible,
                progress = false,
                activity,
                textResId
            ).invoke(this)
        }
    }
}
