/*
 * A no-argument callback object whose invocation does nothing.
 */
package com.webank.ui.commun.accountdetail.content

object StatementPageLambda: () -> Unit {
    override fun invoke() {
        //noop
    }
}
