/*
 * Parcelable bundle of a token, conversation ID and nullable correlation token.
 */
package com.quavitro.conversation.sdk.feature.video

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class VideoCredentials(
    val token: String,
    val conversationId: String,
    val correlationToken: String?
) : Parcelable
