package com.webank.data.payment.repository

import com.webank.data.payment.mapper.toInternalAccounts

/**
 * Accepts a list of any element type; toInternalAccounts handles the conversion.
 */
internal object InternalAccountsMappingLambda : (List<*>) -> Any? {
    override fun invoke(list: List<*>): Any? = list.toInternalAccounts()
}
