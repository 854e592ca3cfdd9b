/*
 * Renders a preview of TransferSuccessContent inside a restart group, using successState with
 * currentAccount as the debtor account, the label of the External workflow as the reason text and
 * no-op callbacks.
 */
package com.webank.ui.payment.transfer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.webank.ui.payment.transfer.mock.successState
import com.webank.ui.payment.workflow.mock.currentAccount
import com.webank.ui.payment.workflow.model.TransferWorkflow
import com.webank.ui.payment.workflow.workflowLabel

/**
 * Preview of the transfer form for an external transfer without balance; it re-registers
 * itself as the restart block of its group.
 */
class TransferWithoutBalancePreviewContent internal constructor(private val `$changed`: Int) : Function2<Composer?, Int?, Unit> {
    override fun invoke(`$composer`: Composer?, `$force`: Int?) {
        val changed = updateChangedFlags(`$changed` or 1)
        val composer = `$composer`!!.startRestartGroup(-650486731)
        if (changed == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // workflowLabel is called with this group's composer, so the label is produced during
            // this composition rather than being fixed in advance.
            TransferSuccessContent(
                successState
                    .copy(
                        debtorAccount = currentAccount,
                    ),
                workflowLabel(
                    TransferWorkflow.External,
                    composer,
                ),
                { },
                { },
                { },
                { },
                { },
                { },
                { },
                composer,
                115043720,
            )
        }
        // A returned scope gets a fresh instance with the updated flags, so recomposition
        // re-enters invoke with the same setup.
        composer.endRestartGroup()?.updateScope(TransferWithoutBalancePreviewContent(changed))
    }
}
