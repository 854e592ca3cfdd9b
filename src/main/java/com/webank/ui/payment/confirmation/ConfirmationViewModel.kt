/*
 * Holds the transfer shown on the confirmation screen and reports one analytics screen view,
 * picked by transfer type, when the first model is assigned.
 */
package com.webank.ui.payment.confirmation

import androidx.lifecycle.ViewModel
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.screen.PaymentScreenTag
import com.webank.ui.payment.workflow.model.TransferUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConfirmationViewModel @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * The screen body stays empty while this is null. The first model set picks the screen tag.
     */
    internal var transferUiModel: TransferUiModel? = null
        set(value) {
            // The check reads the previous value, so only an assignment made while nothing is
            // stored can track. A first model whose transferType is null tracks nothing and still
            // blocks tracking on every later assignment.
            if (field == null) value?.transferType?.let { type ->
                val screenTag = when (type) {
                    TransferType.INTERNAL -> PaymentScreenTag.InternalTransferConfirmation
                    TransferType.CLASSIC -> PaymentScreenTag.ClassicTransferConfirmation
                    TransferType.INSTANT -> PaymentScreenTag.InstantTransferConfirmation
                    // NONE yields no tag, so no screen is reported.
                    TransferType.NONE -> null
                    TransferType.SCHEDULED_INTERNAL -> PaymentScreenTag.ScheduledInternalTransferConfirmation
                    TransferType.SCHEDULED_EXTERNAL -> PaymentScreenTag.ScheduledExternalTransferConfirmation
                }
                screenTag?.let { analyticsTracker.trackScreen(it) }
            }
            // Stored only after the check, so the check above still sees the old value.
            field = value
        }
}
