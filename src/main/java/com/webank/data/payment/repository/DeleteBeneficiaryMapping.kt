/*
 * Maps a deleted-beneficiary DTO to the domain DeletedBeneficiary, carrying over only the
 * beneficiary ID.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.model.DeletedBeneficiaryDto
import com.webank.repo.payment.model.DeletedBeneficiary

internal val toDeletedBeneficiary: (DeletedBeneficiaryDto) -> DeletedBeneficiary = { dto ->
    DeletedBeneficiary(
        beneficiaryId = dto.beneficiaryId
    )
}
