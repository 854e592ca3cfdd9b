/*
 * Binds the parts shared by every message row in a conversation list: delivery state, day header,
 * sender name, avatar with presence and channel icon, and which side the bubble sits on. Child
 * views are looked up once when the holder is built; the state, date and sender name views are
 * nullable and every use of them is null-safe, while the avatar views must exist. Each bind call
 * works out grouping from the previous and next messages, fills the shared views, then runs
 * applyAlignment and the subclass's applyBubbleStyle in that order, and decides the sender name
 * last. Subclasses extend bind and applyAlignment and may override the two highlight hooks.
 */
package com.quavitro.conversation.ui.viewholders

import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bforbank.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Highlight
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageState
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.models.SenderAvatar
import com.quavitro.conversation.ui.utils.RoundedTransformation
import com.quavitro.conversation.ui.utils.buildTimestampText

/**
 * Base view holder for a message
 */
abstract class MessageViewHolder internal constructor(
    itemView: View,
    internal val messageListeners: MessageListeners,
    internal val conversationConfiguration: ConversationConfiguration
) : RecyclerView.ViewHolder(itemView) {

    /** ConstraintLayout containing the message (text or picture) part of the item */
    val messageLayout: ConstraintLayout =
        itemView.findViewById(R.id.quavitro_convui_message_layout)

    /** State for a message ie : received, failure, sending */
    private val stateView: TextView? =
        itemView.findViewById(R.id.quavitro_convui_message_state)

    /** Message date */
    private val dateView: TextView? =
        itemView.findViewById(R.id.quavitro_convui_message_date)

    /** Sender name */
    private val senderNameView: TextView? =
        itemView.findViewById(R.id.quavitro_convui_sender_name)

    /** View containing the avatar */
    private val avatarLayout: View =
        itemView.findViewById(R.id.quavitro_convui_message_avatar)

    /** ImageView containing the avatar image */
    private val avatarImage: ImageView =
        itemView.findViewById(R.id.quavitro_convui_conversation_item_avatar)

    /** View containing the avatar presence indicator */
    private val presenceView: View =
        itemView.findViewById(R.id.quavitro_convui_conversation_item_presence)

    /** Channel icon imageview */
    private val channelIconView: AppCompatImageView =
        itemView.findViewById(R.id.quavitro_convui_conversation_item_channel_icon)

    /**
     * Does nothing by default, so only subclasses that can mark search matches need to override
     * it.
     */
    open fun applySearchHighlight(search: Highlight.Search) = Unit

    /**
     * Binds the message to the current view holder
     */
    open fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        // Find out if the message is the last message of the group
        val isLastMessageOfGroup = message.isLastMessageOfGroup(nextMessage)
        // Show the status if the message is forced to be alone in its group or ends the group
        val showStatus = message.forceAloneInGroup || isLastMessageOfGroup
        // Set message state
        stateView?.apply {
            // Holders are recycled, so the click listener and any retry icon left from an earlier
            // message are cleared before the new state is applied.
            setOnClickListener(null)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            // The branches cover SENDING, RECEIVED and FAILURE; each one sets text, drawable and
            // visibility itself, so nothing from a previous bind is left behind.
            when (message.messageState) {
                MessageState.SENDING -> {
                    text =
                        itemView.resources.getString(R.string.quavitro_conversation_status_sending)
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    isVisible = true
                }
                MessageState.RECEIVED -> {
                    text = DateUtils.formatDateTime(
                        itemView.context,
                        message.sentDate.time,
                        DateUtils.FORMAT_SHOW_TIME
                    )
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    // A received message shows its send time only when it closes its group or
                    // stands alone, so a run of messages shows a single time under its last
                    // bubble.
                    isVisible = showStatus
                }
                MessageState.FAILURE -> {
                    text = itemView.resources.getString(R.string.quavitro_conversation_status_failed)
                    // The retry icon goes in the end slot, after the failure text, and the small
                    // margin spaces it from that text.
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.quavitro_convui_ic_retry,
                        0
                    )
                    compoundDrawablePadding =
                        itemView.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_small)
                    isVisible = true
                }
            }
        }

        // Determine date view visibility
        val areSameDays = message.isSameDays(previousMessage)
        // A day header is shown only when this message falls on a different day from the previous
        // one, according to isSameDays; otherwise the header is hidden so a recycled row does not
        // keep an old date.
        if (!areSameDays) {
            dateView?.text = buildTimestampText(itemView.context, message.sentDate)
            dateView?.isVisible = true
        } else {
            dateView?.isVisible = false
        }

        // Hide the sender name until its visibility is decided at the end of the binding
        senderNameView?.isVisible = false

        // Apply personalized typeface if available
        conversationConfiguration.typeface?.apply {
            // The shared typeface is applied on every bind, but only when the configuration
            // provides one, so views keep their layout font otherwise.
            stateView?.typeface = this
            senderNameView?.typeface = this
            dateView?.typeface = this
        }

        // Show the avatar for left aligned messages ending their group or forced to be alone
        val showAvatarPresence =
            message.sender.alignment == SenderAlignment.LEFT && (isLastMessageOfGroup || message.forceAloneInGroup)
        // Without an avatar, the slot stays invisible but is given a fixed width of margin_large,
        // so these bubbles keep a steady indent from the edge.
        if (message.sender.avatar is SenderAvatar.NoAvatar) {
            avatarLayout.visibility = View.INVISIBLE
            avatarLayout.layoutParams = avatarLayout.layoutParams?.apply {
                width =
                    itemView.resources.getDimension(R.dimen.quavitro_common_margin_large).toInt()
            }
            // A background resource of 0 removes any presence dot left from a recycled row.
            presenceView.setBackgroundResource(0)
        } else {
            // With an avatar, the slot goes back to wrap_content, undoing the fixed width that a
            // NoAvatar bind may have set.
            avatarLayout.layoutParams = avatarLayout.layoutParams?.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            if (showAvatarPresence) {
                presenceView.setBackgroundResource(
                    when (message.sender.avatar?.isPresent) {
                        true -> R.drawable.quavitro_convui_message_avatar_presence_available
                        false -> R.drawable.quavitro_convui_message_avatar_presence_unavailable
                        null -> 0
                    }
                )
                val channelIcon = message.sender.avatar?.channelIcon
                channelIconView.setImageDrawable(channelIcon)
                // The channel badge is shown only when the avatar supplies an icon, so a recycled
                // row cannot keep another sender's badge.
                channelIconView.isVisible = channelIcon != null
                // Avatar image view placeholder & view options
                val avatarPlaceholder = AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.quavitro_convui_message_avatar_placeholder
                )
                // One placeholder serves as loading, error and fallback image, and Glide shows the
                // fallback when the model is null, which happens for avatar kinds other than Url
                // or Image. The image is cropped to the centre and then rounded using the avatar
                // size dimension.
                val requestOptions = RequestOptions()
                    .placeholder(avatarPlaceholder)
                    .error(avatarPlaceholder)
                    .fallback(avatarPlaceholder)
                    .transform(MultiTransformation(CenterCrop(), RoundedTransformation(itemView.context.resources.getDimension(R.dimen.quavitro_convui_message_avatar_size).toInt())))
                // Load the avatar image
                Glide.with(itemView.context)
                    .load(
                        when (val avatar = message.sender.avatar) {
                            is SenderAvatar.Url -> avatar.value.toString()
                            is SenderAvatar.Image -> avatar.value
                            else -> null
                        }
                    )
                    .apply(requestOptions)
                    .into(avatarImage)
                // Display the layout
                avatarLayout.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the avatar's space, so messages inside a group
                // stay aligned with the one that does show the avatar.
                avatarLayout.visibility = View.INVISIBLE
            }
        }
        // Handle taps on the avatar
        avatarLayout.setOnClickListener {
            // The listener is set on every bind, whatever the avatar's visibility, and passes the
            // tapped view with the current message.
            messageListeners.onMessageAvatarClicked(it, message)
        }

        // Alignment runs before bubble styling and sender-name handling; subclasses that override
        // applyAlignment also get their own gravity changes at this point.
        applyAlignment(message.sender.alignment)

        applyBubbleStyle(previousMessage, message, nextMessage)

        // Display the sender name on the first message of a group sent by someone else
        if (message.isFirstMessageOfGroup(previousMessage) &&
            message.sender.id != conversationConfiguration.senderId &&
            message.sender.displayName.isNotEmpty()
        ) {
            // The name appears only on the first message of a group, only for senders other than
            // the configured local senderId, and only when the display name is not empty.
            senderNameView?.text = message.sender.displayName
            senderNameView?.isVisible = true
        } else {
            senderNameView?.isVisible = false
        }
    }

    /**
     * Applies the conversation bubble style
     */
    abstract fun applyBubbleStyle(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    )

    /**
     * Applies the constraints depending on the alignment
     */
    open fun applyAlignment(alignment: SenderAlignment) {
        // The set is cloned from the layout's current constraints, so connections made on an
        // earlier bind stay unless they are cleared or reconnected below.
        val constraintSet = ConstraintSet()
        constraintSet.clone(messageLayout)

        val isLeftAlignment = alignment == SenderAlignment.LEFT

        // For LEFT, startMarginEnd is LEFT and startMarginStart is RIGHT. The sender name and
        // state then lose their RIGHT anchor and tie their LEFT edge to the content layout's LEFT
        // edge. RIGHT alignment swaps both sides.
        val startMarginEnd = if (isLeftAlignment) ConstraintSet.LEFT else ConstraintSet.RIGHT
        val startMarginStart = if (isLeftAlignment) ConstraintSet.RIGHT else ConstraintSet.LEFT

        // Align the sender name with the bubble based on the side of the sender
        constraintSet.clear(R.id.quavitro_convui_sender_name, startMarginStart)
        constraintSet.connect(
            R.id.quavitro_convui_sender_name, startMarginEnd,
            R.id.quavitro_convui_message_content_layout, startMarginEnd,
            0
        )

        // Align the state with the bubble based on the side of the sender
        constraintSet.clear(R.id.quavitro_convui_message_state, startMarginStart)
        constraintSet.connect(
            R.id.quavitro_convui_message_state, startMarginEnd,
            R.id.quavitro_convui_message_content_layout, startMarginEnd,
            0
        )

        // Align the bubble or the media with the barrier or the parent depending on the side
        if (isLeftAlignment) {
            // Left-aligned content starts after the left-aligned barrier, which sits past the
            // avatar slot, and keeps the left-message end margin from the parent's right edge.
            constraintSet.connect(
                R.id.quavitro_convui_message_content_layout, ConstraintSet.LEFT,
                R.id.quavitro_convui_barrier_start_left_aligned, ConstraintSet.RIGHT,
                0
            )
            constraintSet.connect(
                R.id.quavitro_convui_message_content_layout, ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                itemView.resources.getDimensionPixelSize(R.dimen.quavitro_convui_left_message_margin_end)
            )
            // With both sides anchored, a bias of 0 pushes a narrower bubble against its left
            // anchor; the right branch uses 1 to push it against the right edge.
            constraintSet.setHorizontalBias(R.id.quavitro_convui_message_content_layout, 0f)
        } else {
            // Right-aligned content ignores the barrier and is anchored to the parent on both
            // sides: a wide start margin on the left and margin_large on the right.
            constraintSet.connect(
                R.id.quavitro_convui_message_content_layout, ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                itemView.resources.getDimensionPixelSize(R.dimen.quavitro_convui_right_message_margin_start)
            )
            constraintSet.connect(
                R.id.quavitro_convui_message_content_layout, ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                itemView.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_large)
            )
            constraintSet.setHorizontalBias(R.id.quavitro_convui_message_content_layout, 1f)
        }
        // Nothing changes on screen until the edited set is applied back to messageLayout.
        constraintSet.applyTo(messageLayout)
    }

    /**
     * Does nothing by default; subclasses that show action highlights override it.
     */
    open fun applyActionsHighlight(
        previousMessage: Message?,
        actions: Highlight.Actions
    ) = Unit

    companion object {
        internal const val viewType = 0
    }
}
