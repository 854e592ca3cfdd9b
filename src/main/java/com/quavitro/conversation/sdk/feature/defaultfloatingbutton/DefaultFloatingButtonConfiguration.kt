package com.quavitro.conversation.sdk.feature.defaultfloatingbutton

import android.view.Gravity
import androidx.annotation.Keep
import com.bforbank.android.R
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel

/**
 * The configuration of the default floating button.
 */
@Keep
data class DefaultFloatingButtonConfiguration(

    /**
     * The side of the activity where the floating button should be visible.
     * Expected value should be a [Gravity].HORIZONTAL_GRAVITY_MASK flag and a [Gravity].VERTICAL_GRAVITY_MASK flag.
     * @see [Gravity]
     */
    val anchor: Int = Gravity.START or Gravity.BOTTOM,

    /**
     * The margins of the floating button.
     */
    val margins: DefaultFloatingButtonMargins = DefaultFloatingButtonMargins(),
    /**
     * The background tint used for the floating button.
     */
    val backgroundTint: Int = 0xFF1BC74E.toInt(),
    /**
     * The icon tint used for the floating button.
     */
    val iconTint: Int = 0xFFF4F4F5.toInt(),
    /**
     * The icon resources linked to the conversation channel.
     */
    val iconResIds: Map<ConversationChannel, Int> = mapOf(
        ConversationChannel.CHAT to R.drawable.quavitro_sdk_ic_chat,
        ConversationChannel.VIDEO to R.drawable.quavitro_sdk_ic_video
    )
)
