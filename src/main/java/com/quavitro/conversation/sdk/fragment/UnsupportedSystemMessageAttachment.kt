/*
 * Fragment data for the unsupported system attachment branch: one nullable Boolean.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment

data class UnsupportedSystemMessageAttachment(
    val _unusedField: Boolean?
) : Fragment.Data
