/*
 * Sets the empty-video layout and its progress spinner visible or GONE, each following its own
 * flag, then optionally replaces the placeholder text. It serves as the shared step that the
 * placeholder actions call.
 */
package com.quavitro.conversation.sdk.feature.video

import android.view.View
import androidx.annotation.StringRes
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import kotlinx.coroutines.CoroutineScope

internal class ShowVideoEmptyLayoutAction(
    private val empty: Boolean,
    private val progress: Boolean,
    private val activity: VideoActivity,
    @StringRes private val textResId: Int
) {

    operator fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.logForObject(Logger.Level.VERBOSE, "showVideoEmptyLayout $empty $progress", null)
        activity.binding.quavitroSdkVideoEmptyLayout.visibility =
            if (empty) View.VISIBLE else View.GONE
        activity.binding.quavitroSdkVideoEmptyProgress.visibility =
            if (progress) View.VISIBLE else View.GONE
        // View.NO_ID (-1) means keep the current text; any other value must be a valid string
        // resource, or setText throws Resources.NotFoundException. The text is set even when empty
        // is false.
        if (textResId != View.NO_ID) {
            activity.binding.quavitroSdkVideoEmptyText.setText(textResId)
        }
    }
}
