/*
 * A plain, non-composable function class whose invocation does nothing and returns Unit.
 */
package com.webank.ui.commun.accountdetail.content

internal class AccountInformationContent1 : () -> Unit {
    override fun invoke() = Unit
}
