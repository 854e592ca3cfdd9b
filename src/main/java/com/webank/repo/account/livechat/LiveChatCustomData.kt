/*
 * Holds a user's uuid and email, with optional first and last names.
 */
package com.webank.repo.account.livechat

data class LiveChatCustomData(
  val uuid: String,
  val firstName: String?,
  val lastName: String?,
  val email: String
)
