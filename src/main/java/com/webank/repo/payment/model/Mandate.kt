/*
 * Summarizes a mandate by its unique reference, creditor name and current status.
 */
package com.webank.repo.payment.model

data class Mandate(
    val uniqueReference: String,
    val creditorName: String,
    val status: MandateStatus
)
