/*
 * Parcelable payload of a received message: an optional title and optional text.
 */
package com.quavitro.conversation.ui.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class ReceivedMessageData(
        val title: String?,
        val text: String?
) : Parcelable
