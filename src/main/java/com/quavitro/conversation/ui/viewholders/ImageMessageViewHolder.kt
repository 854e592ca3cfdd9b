/*
 * Shows an image message in a shapeable image view whose picture Glide loads from the message's
 * URL. Each bind lets the base holder run first, installs a long-press listener at once, and
 * clears any tap listener the recycled view still carries. The Glide request shows one drawable
 * both while loading and on failure, and picks its scaling by MIME type. applyAlignment and
 * applyBubbleStyle only change the image view's gravity and corner radii.
 */
package com.quavitro.conversation.ui.viewholders

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import com.bforbank.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.imageview.ShapeableImageView
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.utils.applyCornerRadii

internal class ImageMessageViewHolder(
    view: View,
    messageListeners: MessageListeners,
    conversationConfiguration: ConversationConfiguration
) : MessageViewHolder(view, messageListeners, conversationConfiguration) {

    val imageView = view.findViewById<ShapeableImageView>(R.id.quavitro_convui_message_image)

    override fun bind(previousMessage: Message?, currentMessage: Message, nextMessage: Message?) {
        super.bind(previousMessage, currentMessage, nextMessage)

        // The long-press listener is set at once, unlike the tap one, so it also works over the
        // placeholder or after a failed load.
        imageView.setOnLongClickListener(ViewHolderLongClickListener(this, currentMessage, 0))
        // Cleared on every bind because the view is recycled; otherwise an earlier message's tap
        // listener would stay active until this load succeeds.
        imageView.setOnClickListener(null)
        val placeholderDrawable = AppCompatResources.getDrawable(
            itemView.context,
            R.drawable.quavitro_convui_image_placeholder
        )

        // The cast throws ClassCastException if this holder is bound to a message of another kind.
        val image = (currentMessage.messageKind as MessageKind.Image).image

        // The tap listener is set only once Glide delivers the drawable, so it is not installed
        // while the placeholder shows.
        val listener = object : DrawableImageViewTarget(imageView) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                super.onResourceReady(resource, transition)
                // The lambda captures this bind's currentMessage, so a tap always reports the
                // message whose image was delivered.
                imageView.setOnClickListener { messageListeners.onMessageClicked(imageView, currentMessage) }
            }
        }

        // Using the same drawable as placeholder and error image makes a failed load look like a
        // pending one.
        val requestBuilder = Glide.with(itemView.context)
            .load(image.url)
            .apply(
                RequestOptions()
                    .placeholder(placeholderDrawable)
                    .error(placeholderDrawable)
            )

        // GIFs are fitted and cross-faded, other images are center-cropped
        val imageRequest = if (image.mimeType.contains("gif")) {
            requestBuilder
                .fitCenter()
                .transition(DrawableTransitionOptions().crossFade())
        } else {
            requestBuilder.centerCrop()
        }
        // When the load fails, the target shows the error drawable and never reaches
        // onResourceReady, so the image stays without a tap listener.
        imageRequest.into(listener)
    }

    override fun applyAlignment(alignment: SenderAlignment) {
        super.applyAlignment(alignment)

        val params = imageView.layoutParams as FrameLayout.LayoutParams
        // The layout params are changed in place; any value other than LEFT puts the image at END.
        params.gravity = if (alignment == SenderAlignment.LEFT) Gravity.START else Gravity.END
    }

    override fun applyBubbleStyle(previousMessage: Message?, currentMessage: Message, nextMessage: Message?) {
        // The side comes from the message itself, not from the SenderAlignment given to
        // applyAlignment.
        val alignment = if (currentMessage.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT
        imageView.applyCornerRadii(
            alignment,
            currentMessage.getVerticalPosition(previousMessage, nextMessage),
            null,
            false
        )
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
