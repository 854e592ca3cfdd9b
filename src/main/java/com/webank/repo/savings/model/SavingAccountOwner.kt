/*
 * An account owner's first and last names, either of which may be null.
 */
package com.webank.repo.savings.model

data class SavingAccountOwner(
    val firstname: String?,
    val lastname: String?,
)
