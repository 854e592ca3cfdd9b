package com.webank.data.payment.repository

import com.webank.data.payment.model.InternalAccountDto
import com.webank.data.payment.mapper.toInternalAccounts

/**
 * Accepts the account DTO list; toInternalAccounts handles the conversion.
 */
internal object InternalAccountsMappingLambda : (List<InternalAccountDto>) -> Any? {
    override fun invoke(list: List<InternalAccountDto>): Any? = list.toInternalAccounts()
}
