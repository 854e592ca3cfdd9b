/*
 * Holds the first and last name of the owner referenced by AccountDetail.
 */
package com.webank.domain.core.mapper

data class AccountOwner(
    val firstName: String,
    val lastName: String
)
