package com.quavitro.conversation.sdk.feature.video

/**
 * What a video escalation request yields: the credentials of the video conversation.
 */
internal typealias VideoEscalationResult = VideoCredentials
