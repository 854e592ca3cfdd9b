/*
 * Shows or hides the video screen's button group by cloning the root layout's constraints,
 * changing the group's visibility, and animating the change with a 200 ms auto transition. The
 * caller passes the group's current visibility. In portrait, the thumbnail video's bottom anchor
 * is also rewritten so it follows the group.
 */
package com.quavitro.conversation.sdk.feature.video

import android.content.res.Configuration
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.bforbank.android.R
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import kotlinx.coroutines.CoroutineScope

internal class ToggleButtonGroupVisibilityAction(
    private val visibility: Int,
    private val activity: VideoActivity
) {

    operator fun invoke(coroutineScope: CoroutineScope) {
        // Only VISIBLE counts as shown, so INVISIBLE or GONE both make the group VISIBLE.
        val isVisible = visibility == View.VISIBLE
        val newVisibility = if (isVisible) View.GONE else View.VISIBLE
        coroutineScope.logForObject(Logger.Level.VERBOSE, "toggleButtonGroupVisibility current:$isVisible", null)
        val constraintSet = ConstraintSet().apply {
            // Cloning first keeps every other view's current constraints; applyTo would otherwise
            // replace them with an empty set.
            clone(activity.binding.quavitroSdkRoot)
            getConstraint(R.id.quavitro_sdk_button_group).propertySet.visibility = newVisibility
            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Replace constraints on thumbnail video which differ regarding button group visibility
                clear(R.id.quavitro_sdk_thumbnail_video_root, ConstraintSet.BOTTOM)
                // When the group is being hidden, the thumbnail drops to the parent's bottom; when
                // it is being shown, the thumbnail sits above the mic view's top.
                connect(
                    R.id.quavitro_sdk_thumbnail_video_root,
                    ConstraintSet.BOTTOM,
                    if (isVisible) ConstraintSet.PARENT_ID else R.id.quavitro_sdk_mic,
                    if (isVisible) ConstraintSet.BOTTOM else ConstraintSet.TOP
                )

                setMargin(
                    R.id.quavitro_sdk_thumbnail_video_root,
                    ConstraintSet.END,
                    activity.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_large)
                )
            }
        }
        // Build the transition
        TransitionManager.beginDelayedTransition(
            activity.binding.quavitroSdkRoot,
            AutoTransition().setDuration(200)
        )

        // Apply the constraints to the main layout
        constraintSet.applyTo(activity.binding.quavitroSdkRoot)
    }
}
