/*
 * Exposes the TransferDto.toTransfer extension as a plain function value.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.mapper.toTransfer
import com.webank.data.payment.model.TransferDto

internal val toTransferMapping =
    { dto: TransferDto ->
        dto.toTransfer()
    }
