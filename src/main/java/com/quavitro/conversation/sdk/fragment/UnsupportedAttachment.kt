/*
 * Fragment data holding a single nullable Boolean, _unusedField.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment

data class UnsupportedAttachment(
    val _unusedField: Boolean?
) : Fragment.Data
