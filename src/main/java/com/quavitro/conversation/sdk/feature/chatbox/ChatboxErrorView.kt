/*
 * Shows the chatbox error screen, with a title, a subtitle and a retry button, by inflating its
 * layout into this LinearLayout and binding the three text views. Fonts and the button tint are
 * taken from the chatbox controller's configuration once, at construction, so a later setupChatbox
 * call does not restyle an existing view. Retry clicks are routed through the mutable
 * retryClickListener, which can be assigned or replaced after the view is built.
 */
package com.quavitro.conversation.sdk.feature.chatbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.viewbinding.ViewBindings
import com.bforbank.android.R
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.databinding.QuavitroSdkChatboxErrorViewBinding
import com.quavitro.conversation.sdk.utility.setFont

/**
 * Displays a screen informing the user that an unexpected error has occurred and offering the user the option to
 * retry.
 * It contains a title, a subtitle and a retry button.
 */
internal class ChatboxErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs, 0) {

    val binding: QuavitroSdkChatboxErrorViewBinding

    /**
     * The retry button click callback.
     */
    var retryClickListener: View.OnClickListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Passing this as the root attaches the inflated children directly to this layout.
        inflater.inflate(R.layout.quavitro_sdk_chatbox_error_view, this)

        // Each lookup fails fast with the resource name if the layout lacks the view, so
        // construction throws rather than leaving a half-bound view.
        val retryButton = ViewBindings.findChildViewById<TextView>(this, R.id.iadivze_chatbox_error_view_retry)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.iadivze_chatbox_error_view_retry)
            )
        val subtitle = ViewBindings.findChildViewById<TextView>(this, R.id.iadivze_chatbox_error_view_subtitle)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.iadivze_chatbox_error_view_subtitle)
            )
        val title = ViewBindings.findChildViewById<TextView>(this, R.id.iadivze_chatbox_error_view_title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.iadivze_chatbox_error_view_title)
            )
        // The arguments are in the order root, retry button, subtitle, title.
        binding = QuavitroSdkChatboxErrorViewBinding(this, retryButton, subtitle, title)

        val config = QuaviTroSDK.chatboxControllerImpl.configuration
        val fontPath = config.fontPath
        // With no font path, the fonts defined in the layout are kept.
        if (fontPath != null) {
            title.setFont(context.assets, fontPath)
            subtitle.setFont(context.assets, fontPath)
            retryButton.setFont(context.assets, fontPath)
        }

        val retryBackground = retryButton.background
        // SRC_ATOP paints mainColor only over the background's opaque pixels, so its shape is
        // kept. A button with no background is not tinted.
        retryBackground?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            config.mainColor,
            BlendModeCompat.SRC_ATOP
        )

        // Forwards retry clicks to the current callback.
        retryButton.setOnClickListener { retryClickListener?.onClick(it) }
    }
}
