/*
 * Converts mandate DTOs into repository models and resolves status and sequence-type strings to
 * enums, with UNKNOWN as the fallback.
 */
package com.webank.data.payment.mapper

import com.webank.data.payment.model.MandateDetailsDto
import com.webank.data.payment.model.MandatesDto
import com.webank.repo.payment.model.Mandate
import com.webank.repo.payment.model.MandateDetails
import com.webank.repo.payment.model.MandateStatus
import com.webank.repo.payment.model.SequenceType

/**
 * Each list entry keeps only its reference, creditor name and status.
 */
fun MandatesDto.toMandates(): List<Mandate> {
    return mandates.map { mandateDto ->
        Mandate(
            uniqueReference = mandateDto.uniqueReference,
            creditorName = mandateDto.creditorName,
            status = MandateStatus.entries.find { it.name == mandateDto.status } ?: MandateStatus.UNKNOWN
        )
    }
}

/**
 * Matching is exact by enum name, so a lowercase status such as the lowercase form of an entry
 * name resolves to UNKNOWN.
 */
fun MandateDetailsDto.toMandateDetails(): MandateDetails {
    return MandateDetails(
        uniqueReference = uniqueReference,
        creditorName = creditorName,
        status = MandateStatus.entries.find { it.name == status } ?: MandateStatus.UNKNOWN,
        sequenceType = SequenceType.entries.find { it.name == sequenceType } ?: SequenceType.UNKNOWN,
        lastUse = lastUse
    )
}
