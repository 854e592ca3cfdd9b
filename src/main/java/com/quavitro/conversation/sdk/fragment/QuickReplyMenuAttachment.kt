/*
 * Quick reply menu: a prompt message together with the list of choice strings it offers.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment

data class QuickReplyMenuAttachment(
  val message: String,
  val choices: List<String>
) : Fragment.Data
