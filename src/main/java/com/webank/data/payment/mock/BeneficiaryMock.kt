/*
 * Builds beneficiary data: one base record, a list of variants copied from it, and recent-transfer
 * wrappers with and without entries. Every later value here derives from beneficiary, so it must
 * stay declared first in this file.
 */
package com.webank.data.payment.mock

import com.webank.data.payment.mapper.toBeneficiary
import com.webank.data.payment.mapper.toLastBeneficiaries
import com.webank.data.payment.model.BeneficiaryDto
import com.webank.data.payment.model.DeletedBeneficiaryDto
import com.webank.data.payment.model.LastTransferBeneficiariesDto
import com.webank.data.payment.model.LastTransferBeneficiaryDto

/**
 * Uses the same id as the base beneficiary below.
 */
private val deletedBeneficiary = DeletedBeneficiaryDto(
    beneficiaryId = "9171320",
)

val beneficiary = BeneficiaryDto(
    id = "9171320",
    name = "Paul Martin",
    iban = "AT483200000012345864",
    label = "label",
    bic = "PSSTFRPPCNE",
    bankName = "Ca",
    status = "PENDING",
    type = "BEN",
).apply {
    toBeneficiary()
}

/**
 * copy keeps every field that is not named, so three of the four entries keep id 9171320 and only
 * the second gets a new id. Two entries stay PENDING and two are VALIDATED.
 */
val beneficiaries = listOf(
    beneficiary,
    beneficiary.copy(
        id = "9171323",
        status = "PENDING"
    ),
    beneficiary.copy(
        name = "Lucie Bernard",
        status = "VALIDATED"
    ),
    beneficiary.copy(
        name = "Marc Petit",
        status = "VALIDATED"
    )
)

val lastTransferBeneficiaries = listOf(
    LastTransferBeneficiaryDto(beneficiary, "2023-02-20"),
    LastTransferBeneficiaryDto(
        beneficiary.copy(
            id = "1f76900a-0ef0-48d5-8424-4257eb218c27",
            name = "Lucie Bernard",
            status = "VALIDATED",
        ), "2023-01-23"
    )
)

val lastTransferBeneficiariesWithEntries = LastTransferBeneficiariesDto(
    recentPayedBeneficiaries = lastTransferBeneficiaries
).apply { toLastBeneficiaries() }

/**
 * Gives the no-entries case next to the populated one above.
 */
val lastTransferBeneficiariesEmpty = LastTransferBeneficiariesDto(
    recentPayedBeneficiaries = listOf()
).apply { toLastBeneficiaries() }
