package com.quavitro.conversation.sdk.feature.chatbox.attachment

import android.net.Uri

/**
 * A picked or captured file ready to be sent as an attachment.
 */
data class UploadFile(
    val uri: Uri,
    val filePath: String,
    val fileType: String,
    val fileName: String,
    val fileSize: Long
)
