/*
 * Holds a conversation's typeface, accent color and per-direction bubble styling. Each lookup
 * picks the incoming configuration for left-aligned messages and the outgoing one otherwise. The
 * defaults give gray bubbles with black text for incoming messages, green bubbles with white text
 * for outgoing messages, and a blue accent. Only the background lookup needs a Context, because it
 * can fall back to a color resource.
 */
package com.quavitro.conversation.ui.models

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.bforbank.android.R

@Keep
class ConversationConfiguration(
    val senderId: String,
    val typeface: Typeface? = null,
    val incomingMessageConfiguration: MessageConfiguration = MessageConfiguration(
        backgroundColor = Color.GRAY,
        textColor = Color.BLACK
    ),
    val outgoingMessageConfiguration: MessageConfiguration = MessageConfiguration(
        backgroundColor = Color.GREEN,
        textColor = Color.WHITE
    ),
    @ColorInt val accentColor: Int = Color.BLUE
) {
    @ColorInt
    fun backgroundColorFor(context: Context, message: Message): Int {
        val configuration = if (message.isLeftAlignment) {
            incomingMessageConfiguration
        } else {
            outgoingMessageConfiguration
        }

        // A null background color falls back to the window-background color resource. This result
        // is therefore never null, unlike the stroke color.
        return configuration.backgroundColor ?: ContextCompat.getColor(
            context,
            R.color.quavitro_convui_windowBackgroundPrimary
        )
    }

    @ColorInt
    fun strokeColorFor(message: Message): Int? {
        val configuration = if (message.isLeftAlignment) {
            incomingMessageConfiguration
        } else {
            outgoingMessageConfiguration
        }

        // Returns null when the chosen configuration sets no stroke color, with no fallback.
        return configuration.strokeColor
    }

    @ColorInt
    fun textColorFor(message: Message): Int {
        val configuration = if (message.isLeftAlignment) {
            incomingMessageConfiguration
        } else {
            outgoingMessageConfiguration
        }

        return configuration.textColor
    }
}
