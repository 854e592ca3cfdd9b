/*
 * Fragment data for a video attachment: a required URL and a required description.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment

data class VideoAttachment(
    val url: String,
    val description: String
) : Fragment.Data
