/*
 * Converts a beneficiary DTO to its domain form through the toBeneficiary mapper, returned
 * untyped.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.mapper.toBeneficiary
import com.webank.data.payment.model.BeneficiaryDto

internal object BeneficiaryMappingLambda : (BeneficiaryDto) -> Any? {
    override fun invoke(dto: BeneficiaryDto): Any? = dto.toBeneficiary()
}
