/*
 * Says which kind of transfer is under way: none yet, external, or internal with its direction.
 */
package com.webank.ui.payment.workflow.model

sealed class TransferWorkflow {
    data object None : TransferWorkflow()
    data object External : TransferWorkflow()
    data class Internal(val direction: InternalTransferDirection) : TransferWorkflow()
}
