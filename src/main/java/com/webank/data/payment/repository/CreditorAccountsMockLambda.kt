/*
 * Returns the filled creditorAccounts mock in place of the remote call.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.mock.creditorAccounts

internal class CreditorAccountsMockLambda : suspend () -> Any? {
    override suspend fun invoke(): Any? = creditorAccounts
}
