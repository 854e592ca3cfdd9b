/*
 * Lets the host app give incoming-message avatars either as a URL or as a Drawable. toSenderAvatar
 * maps each case to the matching SenderAvatar type used by the UI.
 */
package com.quavitro.conversation.sdk.feature.conversation

import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import com.quavitro.conversation.ui.models.SenderAvatar
import java.net.URL

@Keep
sealed class IncomingMessageAvatar {

    @Keep
    class Url(val value: URL) : IncomingMessageAvatar()

    @Keep
    class Image(val value: Drawable) : IncomingMessageAvatar()

    internal fun toSenderAvatar(): SenderAvatar = when (this) {
        is Url -> SenderAvatar.Url(value)
        is Image -> SenderAvatar.Image(value)
    }

}
