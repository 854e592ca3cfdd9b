/*
 * Parcelable incoming message holding an optional type string and an optional title-and-text
 * payload.
 */
package com.quavitro.conversation.ui.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class ReceivedMessage(
        val type: String?,
        val data: ReceivedMessageData?) : Parcelable
