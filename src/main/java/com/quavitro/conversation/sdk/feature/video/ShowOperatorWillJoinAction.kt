/*
 * Shows or hides the empty-video placeholder, with its spinner and the operator-will-join text,
 * both following one flag. The work runs through ShowVideoEmptyLayoutAction inside
 * QuaviTroSDK.uiSdkScope, whose block receiver becomes that action's scope; the caller's scope
 * only serves logging.
 */
package com.quavitro.conversation.sdk.feature.video

import com.bforbank.android.R
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import kotlinx.coroutines.CoroutineScope

internal class ShowOperatorWillJoinAction(
    private val visible: Boolean,
    private val activity: VideoActivity
) {

    operator fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.logForObject(Logger.Level.VERBOSE, "showOperatorWillJoin $visible", null)
        QuaviTroSDK.uiSdkScope {
            ShowVideoEmptyLayoutAction(
                empty = visible,
                progress = visible,
                activity,
                textResId = R.string.quavitro_conversation_video_operator_will_join
            ).invoke(this)
        }
    }
}
