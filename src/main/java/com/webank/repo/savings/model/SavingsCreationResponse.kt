/*
 * Carries only the nullable id returned when savings are created.
 */
package com.webank.repo.savings.model

data class SavingsCreationResponse(
    val id: String?,
)
