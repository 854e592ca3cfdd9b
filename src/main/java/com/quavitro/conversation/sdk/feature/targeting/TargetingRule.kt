/*
 * A parcelable targeting rule identified by a UUID, on the chat channel unless another is given.
 */
package com.quavitro.conversation.sdk.feature.targeting

import android.os.Parcelable
import androidx.annotation.Keep
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import java.util.UUID
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TargetingRule(
    val uuid: UUID,
    val conversationChannel: ConversationChannel = ConversationChannel.CHAT
) : Parcelable {
    /**
     * Not parcelled; recomputed from uuid on recreation.
     */
    @IgnoredOnParcel
    val id = uuid.toString()
}
