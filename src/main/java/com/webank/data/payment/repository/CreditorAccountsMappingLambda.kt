/*
 * Maps a creditor accounts DTO via toCreditorAccounts; CreditorAccountsFetch casts each raw result
 * to that DTO first.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.mapper.toCreditorAccounts
import com.webank.data.payment.model.CreditorAccountsDto

internal object CreditorAccountsMappingLambda : (CreditorAccountsDto) -> Any? {
    override fun invoke(dto: CreditorAccountsDto): Any? = dto.toCreditorAccounts()
}
