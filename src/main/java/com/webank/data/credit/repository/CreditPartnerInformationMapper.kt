/*
 * Maps the partner-information DTO to its model by copying its only field, the url, unchanged.
 */
package com.webank.data.credit.repository

import com.webank.data.credit.model.CreditPartnerInformationDto
import com.webank.repo.credit.model.CreditPartnerInformation

internal object CreditPartnerInformationMapper : (CreditPartnerInformationDto) -> CreditPartnerInformation {
    override fun invoke(dto: CreditPartnerInformationDto) = CreditPartnerInformation(
        url = dto.url
    )
}
