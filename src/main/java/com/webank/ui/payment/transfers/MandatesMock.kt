/*
 * Sample mandate UI models: one active and one inactive. The active one is also exposed alone as
 * firstMandate and heads the two-item list.
 */
package com.webank.ui.payment.transfers

import com.webank.repo.payment.model.MandateStatus
import com.webank.ui.payment.transfers.uimodel.MandateUi

val firstMandate = MandateUi(
    uniqueReference = "0123456789",
    creditorName = "Creator name 1",
    status = MandateStatus.ACTIVE
)

val mandates = listOf(
    firstMandate,
    MandateUi(
        uniqueReference = "1234567890",
        creditorName = "Creator name 2 ",
        status = MandateStatus.INACTIVE
    )
)
