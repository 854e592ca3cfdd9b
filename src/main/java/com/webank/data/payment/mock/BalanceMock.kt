/*
 * Two euro balances held as decimal strings, one large and one small, used by the account mocks.
 */
package com.webank.data.payment.mock

import com.webank.data.account.balance.BalanceResponse

val richBalance = BalanceResponse(amount = "555300.45", currency = "EUR")
val lowBalance = BalanceResponse(amount = "10.00", currency = "EUR")
