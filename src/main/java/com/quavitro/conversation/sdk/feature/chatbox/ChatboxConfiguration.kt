package com.quavitro.conversation.sdk.feature.chatbox

import androidx.annotation.ColorInt
import androidx.annotation.Keep
import com.quavitro.conversation.sdk.feature.conversation.IncomingMessageAvatar

/**
 * Allows you to customize the Chatbox in order to match your brand.
 */
@Keep
data class ChatboxConfiguration @JvmOverloads constructor(
    /**
     * Main color to be used from overall components to customize quaviTro design.
     * @default #1BC74E
     */
    @Deprecated("mainColor is deprecated")
    @ColorInt
    var mainColor: Int = 0xFF1BC74E.toInt(),

    /**
     * Font path to be used in quaviTro views. It needs to be in your assets.
     */
    var fontPath: String? = null,

    /**
     * Incoming message background color
     */
    @ColorInt
    var incomingMessageBackgroundColor: Int? = null,

    /**
     * Incoming message text color
     */
    @ColorInt
    var incomingMessageTextColor: Int? = null,

    /**
     * Incoming message stroke color
     */
    @ColorInt
    var incomingMessageStrokeColor: Int? = null,

    /**
     * Outgoing message background color
     * @default mainColor
     */
    @ColorInt
    var outgoingMessageBackgroundColor: Int? = mainColor,

    /**
     * Outgoing message text color
     */
    @ColorInt
    var outgoingMessageTextColor: Int? = null,

    /**
     * Outgoing message stroke color
     */
    @ColorInt
    var outgoingMessageStrokeColor: Int? = null,

    /**
     * Accent color to be used when highlighting some text
     * @default mainColor
     */
    @ColorInt
    var accentColor: Int? = mainColor,

    /**
     * Toolbar background color
     * @default mainColor
     */
    @ColorInt
    var toolbarBackgroundColor: Int? = mainColor,

    /**
     * Toolbar main color. Be careful no overlap with toolbarBackgroundColor when customizing you toolbar.
     */
    @ColorInt
    var toolbarMainColor: Int? = null,

    /**
     * Toolbar title.
     */
    var toolbarTitle: String? = null,

    /**
     * Logo used as avatar for the operators
     */
    var incomingMessageAvatar: IncomingMessageAvatar? = null,

    /**
     * Automatic welcome message
     */
    var automaticMessage: String? = null,

    /**
     * GDPR message
     */
    var gdprMessage: String? = null
)
