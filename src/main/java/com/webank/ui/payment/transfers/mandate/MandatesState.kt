/*
 * Models the mandate list screen as loading, error, or loaded with mandates.
 */
package com.webank.ui.payment.transfers.mandate

import com.webank.ui.payment.transfers.uimodel.MandateUi

sealed class MandatesState {
    data object Error: MandatesState()
    data object Loading : MandatesState()
    data class Success(val mandatesList: List<MandateUi>): MandatesState()
}
