/*
 * Holds a link's title and a url kept as an untyped value.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment

data class LinkAttachment(
  val url: Any,
  val title: String,
) : Fragment.Data
