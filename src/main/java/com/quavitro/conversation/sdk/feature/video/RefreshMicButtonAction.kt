/*
 * Restyles the quavitroSdkMic button for the on/off state fixed at construction: it logs the
 * state, picks an icon, tint colour and background for that state, and passes all three to
 * styleImageButton, so each call reapplies the full style.
 */
package com.quavitro.conversation.sdk.feature.video

import android.graphics.Color
import com.bforbank.android.R
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.utility.styleImageButton
import kotlinx.coroutines.CoroutineScope

internal class RefreshMicButtonAction(private val micOn: Boolean, private val activity: VideoActivity) {

    operator fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.logForObject(Logger.Level.VERBOSE, "refreshMicButton $micOn", null)
        val iconResId =
            if (micOn) R.drawable.quavitro_sdk_ic_micro_on else R.drawable.quavitro_sdk_ic_micro_off
        val iconColor = activity.resources.getColor(
            if (micOn) R.color.quavitro_elephant else R.color.quavitro_firebrick
        )
        // Mic on uses white at alpha 77 of 255, about 30% opaque; mic off uses opaque white.
        val backgroundColor =
            if (micOn) Color.argb(77, 255, 255, 255) else Color.WHITE
        activity.binding.quavitroSdkMic.styleImageButton(iconResId, iconColor, backgroundColor)
    }
}
