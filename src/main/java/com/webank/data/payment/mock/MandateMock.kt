/*
 * Builds a list of four mandates, one for each status value, and a details record for the first of
 * them.
 */
package com.webank.data.payment.mock

import com.webank.data.payment.mapper.toMandateDetails
import com.webank.data.payment.mapper.toMandates
import com.webank.data.payment.model.MandateDetailsDto
import com.webank.data.payment.model.MandateDto
import com.webank.data.payment.model.MandatesDto

private val mandate = MandateDto(
    uniqueReference = "0123456789",
    creditorName = "Creator name 1",
    status = "ACTIVE",
)

val mandates = MandatesDto(
    listOf(
        mandate,
        MandateDto("1234567890", "Creator name 2 ", "INACTIVE"),
        MandateDto("2345678901", "Creator name 3", "SUSPENDED"),
        MandateDto("3456789012", "Creator name 4", "REVOKED")
    )
).apply {
    toMandates()
}

/**
 * Repeats the reference, creditor and status of the first list entry, so the list and the details
 * agree.
 */
val mandateDetails = MandateDetailsDto(
    uniqueReference = "0123456789",
    creditorName = "Creator name 1",
    status = "ACTIVE",
    sequenceType = "RECURRENT",
    lastUse = "2023-02-20"
).apply {
    toMandateDetails()
}
