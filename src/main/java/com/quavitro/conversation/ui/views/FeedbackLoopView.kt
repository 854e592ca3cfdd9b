/*
 * Renders a pair of thumb icons that record a user's rating of a message. The two static click
 * handlers keep the rating in the view's `feedback` field and toggle it between a selection and
 * UNDETERMINED. Each handler then writes the new state onto the message's first FeedbackLoop side
 * action, sends a fresh FeedbackLoop to the listener and redraws both icons from that state.
 * `@JvmStatic` lets Java callers invoke the handlers as static methods.
 */
package com.quavitro.conversation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bforbank.android.R
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageSideAction
import com.quavitro.conversation.ui.viewholders.MessageListeners

class FeedbackLoopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Assigned in `init` only after the layout is inflated, because `findViewById` finds nothing
     * before inflation.
     */
    val thumbUpView: AppCompatImageView
    val thumbDownView: AppCompatImageView

    init {
        // Passing `this` as the root attaches the layout's children directly to this FrameLayout.
        inflate(context, R.layout.quavitro_convui_feedback_view, this)

        thumbUpView = findViewById(R.id.quavitro_convui_feedback_thumb_up)
        thumbDownView = findViewById(R.id.quavitro_convui_feedback_thumb_down)
    }

    /**
     * Initialised after `init` in declaration order, so every new view starts UNDETERMINED. Both
     * handlers read it as the previous selection and derive both icons from it.
     */
    var feedback = MessageSideAction.FeedbackLoop.Feedback.UNDETERMINED

    companion object {
        @Suppress("unused")
        const val DEFAULT_VALUE = 0

        /**
         * The message's side action is changed in place. If the message has no FeedbackLoop
         * action, `firstOrNull` skips that step, but the listener is still notified.
         */
        @JvmStatic
        fun onThumbUpClick(view: FeedbackLoopView, message: Message, listener: MessageListeners) {
            // Revert to undetermined feedback when previously selected, otherwise set positive feedback
            view.feedback = if (view.feedback == MessageSideAction.FeedbackLoop.Feedback.POSITIVE) {
                MessageSideAction.FeedbackLoop.Feedback.UNDETERMINED
            } else {
                // Switching from NEGATIVE lands here directly: NEGATIVE plus a thumb-up click
                // gives POSITIVE, while POSITIVE plus a thumb-up click gives UNDETERMINED.
                MessageSideAction.FeedbackLoop.Feedback.POSITIVE
            }

            // Apply new feedback locally to message
            message.messageSideActions.filterIsInstance<MessageSideAction.FeedbackLoop>()
                .firstOrNull()?.feedback = view.feedback

            // Notify listener
            listener.onMessageSideActionClicked(
                message,
                MessageSideAction.FeedbackLoop(
                    feedback = view.feedback
                )
            )

            // Update color state when pressed
            view.thumbUpView.setImageResource(view.feedback.thumbUpRes)
            // Both icons are reset, not just the clicked one, so a previous opposite selection
            // loses its highlighted look.
            view.thumbDownView.setImageResource(view.feedback.thumbDownRes)
        }

        /**
         * Mirrors `onThumbUpClick` with NEGATIVE in place of POSITIVE. NEGATIVE plus a thumb-down
         * click gives UNDETERMINED, and POSITIVE plus a thumb-down click gives NEGATIVE.
         */
        @JvmStatic
        fun onThumbDownClick(view: FeedbackLoopView, message: Message, listener: MessageListeners) {
            // Revert to undetermined feedback when previously selected, otherwise set negative feedback
            view.feedback = if (view.feedback == MessageSideAction.FeedbackLoop.Feedback.NEGATIVE) {
                MessageSideAction.FeedbackLoop.Feedback.UNDETERMINED
            } else {
                MessageSideAction.FeedbackLoop.Feedback.NEGATIVE
            }

            // Apply new feedback locally to message
            message.messageSideActions.filterIsInstance<MessageSideAction.FeedbackLoop>()
                .firstOrNull()?.feedback = view.feedback

            // Notify listener
            listener.onMessageSideActionClicked(
                message,
                MessageSideAction.FeedbackLoop(
                feedback = view.feedback
            )
            )

            // Update color state when pressed
            view.thumbUpView.setImageResource(view.feedback.thumbUpRes)
            view.thumbDownView.setImageResource(view.feedback.thumbDownRes)
        }
    }
}
