/*
 * Empty marker object with no members, kept among the authentication models.
 */
package com.webank.domain.authentication.core.model

object AuthenticationError
