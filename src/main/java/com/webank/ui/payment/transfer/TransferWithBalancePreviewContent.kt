/*
 * Renders a preview of TransferSuccessContent inside a restart group, using successState with
 * savingsAccount as the debtor account, an empty reason and no-op callbacks.
 */
package com.webank.ui.payment.transfer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.webank.ui.payment.transfer.mock.successState
import com.webank.ui.payment.workflow.mock.savingsAccount

/**
 * Preview of the transfer form for an account that shows its balance; it re-registers
 * itself as the restart block of its group.
 */
class TransferWithBalancePreviewContent internal constructor(private val `$changed`: Int) : Function2<Composer?, Int?, Unit> {
    override fun invoke(`$composer`: Composer?, `$force`: Int?) {
        val changed = updateChangedFlags(`$changed` or 1)
        val composer = `$composer`!!.startRestartGroup(1236307749)
        // Drawing is skipped only when the updated flags are zero and the composer allows
        // skipping.
        if (changed == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TransferSuccessContent(
                successState
                    .copy(
                        debtorAccount = savingsAccount,
                    ),
                "",
                { },
                { },
                { },
                { },
                { },
                { },
                { },
                composer,
                115043768,
            )
        }
        // When endRestartGroup returns a scope, a new instance carrying the updated flags is
        // registered there, so later recompositions call invoke again.
        composer.endRestartGroup()?.updateScope(TransferWithBalancePreviewContent(changed))
    }
}
