/*
 * Holds a bundle's attachments, each pairing its __typename with a FileAttachment fragment read
 * from the same object.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment

data class FileBundleAttachment(
  val attachments: List<FileBundleAttachment.Attachment>,
) : Fragment.Data {
  data class Attachment(
    val __typename: String,
    val fileAttachment: FileAttachment,
  )
}
