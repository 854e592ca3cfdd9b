/*
 * Shows or hides the quavitroSdkRemoteMic view after logging the request. False sets GONE rather
 * than INVISIBLE, so the view also gives up its layout space; repeating a call with the same flag
 * changes nothing.
 */
package com.quavitro.conversation.sdk.feature.video

import android.view.View
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import kotlinx.coroutines.CoroutineScope

internal class ShowRemoteMicIconAction(
    private val visible: Boolean,
    private val activity: VideoActivity
) {

    operator fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.logForObject(Logger.Level.VERBOSE, "showRemoteMicIcon $visible", null)
        activity.binding.quavitroSdkRemoteMic.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
