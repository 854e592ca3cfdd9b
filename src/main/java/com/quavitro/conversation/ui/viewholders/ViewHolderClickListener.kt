package com.quavitro.conversation.ui.viewholders

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.dynatrace.android.callback.Callback
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageSideAction

import io.didomi.sdk.Purpose
import io.didomi.sdk.bi
import io.didomi.sdk.ci
import io.didomi.sdk.e9
import io.didomi.sdk.f9
import io.didomi.sdk.i9
import io.didomi.sdk.ii
import io.didomi.sdk.la
import io.didomi.sdk.ld
import io.didomi.sdk.lf
import io.didomi.sdk.p9
import io.didomi.sdk.purpose.common.model.PurposeCategory
import io.didomi.sdk.rb
import io.didomi.sdk.s9
import io.didomi.sdk.t5
import io.didomi.sdk.wf
import io.didomi.sdk.x4
import io.didomi.sdk.xf
import io.didomi.sdk.xh

// Shared click listener; viewTypeId selects the action performed with the three stored values.
internal class ViewHolderClickListener(
    private val viewTypeId: Int,
    private val owner: Any?,
    private val subject: Any?,
    private val extra: Any?
) : View.OnClickListener {

    /**
     * The argument order differs from the primary constructor. For example, (this, contentLayout,
     * message, 6) stores owner=this, subject=message, extra=contentLayout.
     */
    constructor(owner: Any?, extra: Any?, subject: Message, viewTypeId: Int) :
        this(viewTypeId, owner, subject, extra)

    /**
     * Each branch casts owner, subject and extra to the types for its id. A wrong combination
     * fails only when the view is clicked, not at construction.
     */
    override fun onClick(clickedView: View?) {
        when (viewTypeId) {
            0 -> {
                val holder = owner as LinkSentMessageViewHolder
                val message = subject as Message
                val linkSent = extra as MessageKind.LinkSent
                // Callback.g and Callback.h bracket the handler, and finally makes h run even when
                // the listener throws.
                Callback.g(clickedView)
                try {
                    holder.messageListeners.onMessagePreviewLinkClicked(holder.previewLinkView, message, linkSent.link)
                } finally {
                    Callback.h()
                }
            }
            1 -> {
                val button = owner as Button
                // Here owner is the button and extra is the holder, the reverse of the other
                // branches.
                val holder = extra as LoadPastConversationMessageViewHolder
                val message = subject as Message
                Callback.g(clickedView)
                try {
                    // Hidden before the listener runs. INVISIBLE keeps the button's layout space,
                    // so surrounding rows do not shift.
                    button.visibility = View.INVISIBLE
                    holder.messageClickListener.onLoadPastConversationClicked(message)
                } finally {
                    Callback.h()
                }
            }
            2 -> {
                val holder = owner as PreviewLinkMessageViewHolder
                val textView = extra as TextView
                val message = subject as Message
                Callback.g(clickedView)
                try {
                    holder.messageListeners.onMessageClicked(textView, message)
                } finally {
                    Callback.h()
                }
            }
            3 -> {
                val holder = owner as PreviewLinkMessageViewHolder
                val message = subject as Message
                val linkToDisplay = extra as String
                Callback.g(clickedView)
                try {
                    holder.messageListeners.onMessagePreviewLinkClicked(holder.previewLinkView, message, linkToDisplay)
                } finally {
                    Callback.h()
                }
            }
            4 -> {
                val holder = owner as QuickReplyMessageViewHolder
                val message = subject as Message
                val choice = extra as String
                Callback.g(clickedView)
                try {
                    holder.messageListeners.onMessageQuickReplyChoiceClicked(message, choice)
                } finally {
                    Callback.h()
                }
            }
            5 -> {
                val holder = owner as TextMessageViewHolder
                val message = subject as Message
                val action = extra as MessageSideAction.BottomAction
                Callback.g(clickedView)
                try {
                    holder.messageListeners.onMessageSideActionClicked(message, action)
                } finally {
                    Callback.h()
                }
            }
            6 -> {
                val holder = owner as TranslatedMessageViewHolder
                val contentLayout = extra as View
                val message = subject as Message
                Callback.g(clickedView)
                try {
                    holder.messageListeners.onMessageClicked(contentLayout, message)
                } finally {
                    Callback.h()
                }
            }
            // Branches 7 onward hand the three values and the clicked view to static handlers
            // without the Callback bracket used above.
            7 -> bi.d(owner as ci, subject as xh.a_2, extra as bi, clickedView)
            8 -> e9.d(owner as la, subject as s9, extra as e9, clickedView)
            9 -> f9.c(owner as AppCompatButton, subject as f9, extra as p9.a_2, clickedView)
            10 -> i9.t(owner as i9, subject as PurposeCategory, extra as Button, clickedView)
            11 -> ii.e(owner as ii, subject as bi.a_2, extra as xh.c, clickedView)
            12 -> ld.v(owner as t5, subject as ld, extra as Purpose, clickedView)
            13 -> rb.t(owner as rb, subject as PurposeCategory, extra as Button, clickedView)
            else -> xf.b(owner as x4, subject as wf.i, extra as lf.a_2, clickedView)
        }
    }
}
