/*
 * Declares an empty internal class; the activity uses its instance only as a logging object.
 */
package com.quavitro.conversation.sdk.feature.chatbox.attachment

internal class AttachmentFileDownloader
