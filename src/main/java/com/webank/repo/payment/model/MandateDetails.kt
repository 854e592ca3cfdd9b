/*
 * Adds sequence type and last use, kept as a string, to the mandate summary fields.
 */
package com.webank.repo.payment.model

data class MandateDetails(
    val uniqueReference: String,
    val creditorName: String,
    val status: MandateStatus,
    val sequenceType: SequenceType,
    val lastUse: String
)
