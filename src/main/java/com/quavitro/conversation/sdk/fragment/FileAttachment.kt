/*
 * Holds a file attachment's name, MIME type and an untyped url value.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment

data class FileAttachment(
  val fileName: String,
  val mimeType: String,
  val url: Any
) : Fragment.Data
