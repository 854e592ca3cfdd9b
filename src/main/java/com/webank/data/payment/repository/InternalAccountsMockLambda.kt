/*
 * Returns the frenchAccounts mock in place of the remote internal accounts call.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.mock.frenchAccounts

internal class InternalAccountsMockLambda : suspend () -> Any? {
    override suspend fun invoke(): Any? = frenchAccounts
}
