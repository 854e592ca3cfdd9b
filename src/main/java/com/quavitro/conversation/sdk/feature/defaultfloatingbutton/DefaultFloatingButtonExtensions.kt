/*
 * Lists the SDK's own chatbox, attachment and video screens, where the floating button is neither
 * created nor updated. The controller matches the activity's exact class, so subclasses are not
 * excluded.
 */
package com.quavitro.conversation.sdk.feature.defaultfloatingbutton

import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.quavitro.conversation.sdk.feature.chatbox.attachment.AttachmentActivity
import com.quavitro.conversation.sdk.feature.chatbox.attachment.ImageAttachmentViewerActivity
import com.quavitro.conversation.sdk.feature.video.VideoActivity
import com.quavitro.conversation.sdk.feature.video.VideoLobbyActivity

internal val excludedActivities = arrayOf(
    ChatboxActivity::class.java,
    AttachmentActivity::class.java,
    ImageAttachmentViewerActivity::class.java,
    VideoLobbyActivity::class.java,
    VideoActivity::class.java
)
