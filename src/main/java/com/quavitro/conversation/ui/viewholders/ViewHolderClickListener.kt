/*
 * Routes clicks from several message view holders to their listener objects through one
 * View.OnClickListener class. Each instance stores an integer case number and three untyped
 * values, and onClick casts those values to the types that case expects before forwarding them to
 * the holder's messageListeners or messageClickListener. Every handled case wraps the forward in
 * Callback.onClick_ENTER and onClick_EXIT. The values passed at construction must therefore match
 * their case, or the cast fails when the view is clicked.
 */
package com.quavitro.conversation.ui.viewholders

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.dynatrace.android.callback.Callback
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageSideAction


// Shared click listener; viewTypeId selects the action performed with the three stored values.
internal class ViewHolderClickListener(
    private val viewTypeId: Int,
    private val owner: Any?,
    private val subject: Any?,
    private val extra: Any?
) : View.OnClickListener {

    /**
     * Takes its arguments in a different order and requires a Message subject. For example,
     * (holder, "yes", message, 4) stores viewTypeId 4, so a click sends choice "yes" to
     * onMessageQuickReplyChoiceClicked.
     */
    constructor(owner: Any?, extra: Any?, subject: Message, viewTypeId: Int) :
        this(viewTypeId, owner, subject, extra)

    override fun onClick(clickedView: View?) {
        // There is no else branch, so a viewTypeId outside 0 to 6 makes a click do nothing, with
        // no ENTER or EXIT calls. The casts run before ENTER, so a mismatched value throws before
        // tracking starts.
        when (viewTypeId) {
            0 -> {
                val holder = owner as LinkSentMessageViewHolder
                val message = subject as Message
                val linkSent = extra as MessageKind.LinkSent
                // Callback.onClick_ENTER and Callback.onClick_EXIT bracket the handler, and finally makes onClick_EXIT run even when
                // the listener throws.
                Callback.onClick_ENTER(clickedView)
                try {
                    // The link is read from the LinkSent kind, while case 3 forwards a string
                    // given at construction; both report holder.previewLinkView rather than
                    // clickedView.
                    holder.messageListeners.onMessagePreviewLinkClicked(holder.previewLinkView, message, linkSent.link)
                } finally {
                    Callback.onClick_EXIT()
                }
            }
            1 -> {
                val button = owner as Button
                val holder = extra as LoadPastConversationMessageViewHolder
                val message = subject as Message
                Callback.onClick_ENTER(clickedView)
                try {
                    // The button is hidden before the callback, so it stays hidden even if the
                    // listener throws; INVISIBLE keeps its layout space.
                    button.visibility = View.INVISIBLE
                    holder.messageClickListener.onLoadPastConversationClicked(message)
                } finally {
                    Callback.onClick_EXIT()
                }
            }
            2 -> {
                val holder = owner as PreviewLinkMessageViewHolder
                val textView = extra as TextView
                val message = subject as Message
                Callback.onClick_ENTER(clickedView)
                try {
                    // Passes the stored text view, not clickedView, as the clicked view.
                    holder.messageListeners.onMessageClicked(textView, message)
                } finally {
                    Callback.onClick_EXIT()
                }
            }
            3 -> {
                val holder = owner as PreviewLinkMessageViewHolder
                val message = subject as Message
                val linkToDisplay = extra as String
                Callback.onClick_ENTER(clickedView)
                try {
                    holder.messageListeners.onMessagePreviewLinkClicked(holder.previewLinkView, message, linkToDisplay)
                } finally {
                    Callback.onClick_EXIT()
                }
            }
            4 -> {
                val holder = owner as QuickReplyMessageViewHolder
                val message = subject as Message
                val choice = extra as String
                Callback.onClick_ENTER(clickedView)
                try {
                    holder.messageListeners.onMessageQuickReplyChoiceClicked(message, choice)
                } finally {
                    Callback.onClick_EXIT()
                }
            }
            5 -> {
                val holder = owner as TextMessageViewHolder
                val message = subject as Message
                val action = extra as MessageSideAction.BottomAction
                Callback.onClick_ENTER(clickedView)
                try {
                    holder.messageListeners.onMessageSideActionClicked(message, action)
                } finally {
                    Callback.onClick_EXIT()
                }
            }
            6 -> {
                val holder = owner as TranslatedMessageViewHolder
                val contentLayout = extra as View
                val message = subject as Message
                Callback.onClick_ENTER(clickedView)
                try {
                    // As in case 2, the stored content layout, not the clicked view, is the view
                    // reported to the listener.
                    holder.messageListeners.onMessageClicked(contentLayout, message)
                } finally {
                    Callback.onClick_EXIT()
                }
            }
        }
    }
}
