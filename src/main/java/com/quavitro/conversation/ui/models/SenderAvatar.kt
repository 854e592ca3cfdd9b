/*
 * Models a sender's avatar as no avatar, a local Drawable or a remote URL. Image and Url can carry
 * an optional presence flag and channel icon, while NoAvatar leaves both null. The private
 * constructor keeps every instance to these three forms.
 */
package com.quavitro.conversation.ui.models

import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import java.net.URL

@Keep
sealed class SenderAvatar private constructor(val isPresent: @JvmSuppressWildcards Boolean? = null, val channelIcon: @JvmSuppressWildcards Drawable? = null) {
    @Keep
    object NoAvatar : SenderAvatar()

    @Keep
    class Image(val value: @JvmSuppressWildcards Drawable, isPresent: @JvmSuppressWildcards Boolean? = null, channelIcon: @JvmSuppressWildcards Drawable? = null) : SenderAvatar(isPresent, channelIcon)

    @Keep
    class Url(val value: @JvmSuppressWildcards URL, isPresent: @JvmSuppressWildcards Boolean? = null, channelIcon: @JvmSuppressWildcards Drawable? = null) : SenderAvatar(isPresent, channelIcon)
}
