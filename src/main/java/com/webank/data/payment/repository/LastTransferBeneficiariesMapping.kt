/*
 * Wraps the toLastBeneficiaries extension as a plain function value that takes a
 * LastTransferBeneficiariesDto.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.mapper.toLastBeneficiaries
import com.webank.data.payment.model.LastTransferBeneficiariesDto

internal val lastTransferBeneficiariesMapping =
    { dto: LastTransferBeneficiariesDto -> dto.toLastBeneficiaries() }
