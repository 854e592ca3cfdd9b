package com.webank.ui.payment.transfers

import com.webank.repo.payment.model.MandateStatus
import com.webank.ui.payment.transfers.uimodel.MandateUi

val firstMandate = MandateUi(
    mandateId = "0123456789",
    creatorName = "Creator name 1",
    mandateStatusUi = MandateStatus.ACTIVE
)

/**
 * Two sample mandates, one active and one inactive, covering both statuses.
 */
val mandates = listOf(
    firstMandate,
    MandateUi(
        mandateId = "1234567890",
        creatorName = "Creator name 2 ",
        mandateStatusUi = MandateStatus.INACTIVE
    )
)
