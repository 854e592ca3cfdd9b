/*
 * Tracks which step of a transfer flow is shown: a three-step long flow, or a two-step short one
 * without beneficiary selection.
 */
package com.webank.ui.payment.workflow

sealed class WorkflowProgress {
    sealed class Long(val stepCount: Int = 3) : WorkflowProgress() {
        data class SelectBeneficiary(val progressionIndex: Int = 1) : Long()

        data class FillTransferInformation(val progressionIndex: Int = 2) : Long()

        data class Summary(val progressionIndex: Int = 3) : Long()
    }

    sealed class Short(val stepCount: Int = 2) : WorkflowProgress() {
        /**
         * The index is 1 here because the short flow has no beneficiary step.
         */
        data class FillTransferInformation(val progressionIndex: Int = 1) : Short()

        data class Summary(val progressionIndex: Int = 2) : Short()
    }
}
