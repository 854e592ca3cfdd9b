/*
 * Models the summary screen as Loading, Error or Success; Success holds the flags that the summary
 * actions read and copy.
 */
package com.webank.ui.payment.summary

import com.webank.ui.core.sca.model.AuthenticationMethod

internal sealed class SummaryState {

    /**
     * Each change is made by copying the current value; isTransferInProgress guards against
     * repeated confirm clicks.
     */
    data class Success(
        val showPaymentTypePicker: Boolean,
        val isInstantPaymentAvailable: Boolean,
        val isInstantPaymentSelected: Boolean,
        val isProgressionShort: Boolean,
        val isTransferInProgress: Boolean = false,
        val showModal: Boolean = false,
        val auth: AuthenticationMethod? = null
    ) : SummaryState()

    data object Loading : SummaryState()

    data object Error : SummaryState()
}
