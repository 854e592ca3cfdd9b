/*
 * Closed set of extra actions attached to a message: either a thumbs feedback control or a
 * labelled bottom action.
 */
package com.quavitro.conversation.ui.models

import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import com.bforbank.android.R

@Keep
sealed class MessageSideAction {

    @Keep
    class FeedbackLoop(var feedback: Feedback = Feedback.UNDETERMINED) : MessageSideAction() {
        @Keep
        enum class Feedback(val thumbUpRes: Int, val thumbDownRes: Int) {
            @Keep POSITIVE(R.drawable.quavitro_convui_thumb_up_clicked, R.drawable.quavitro_convui_thumb_down_not_clicked),
            @Keep NEGATIVE(R.drawable.quavitro_convui_thumb_up_not_clicked, R.drawable.quavitro_convui_thumb_down_clicked),
            @Keep UNDETERMINED(R.drawable.quavitro_convui_thumb_up_not_clicked, R.drawable.quavitro_convui_thumb_down_not_clicked);
        }
    }

    @Keep
    class BottomAction(
            val icon: Drawable?,
            val label: String,
            val actionId: Int
    ) : MessageSideAction()
}
