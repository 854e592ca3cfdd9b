/*
 * Display form of a mandate that keeps the repository status type.
 */
package com.webank.ui.payment.transfers.uimodel

import com.webank.repo.payment.model.MandateStatus

data class MandateUi(
    val uniqueReference: String,
    val creditorName: String,
    val status: MandateStatus,
)
