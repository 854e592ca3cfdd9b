/*
 * Paging state: whether more results exist, plus a nullable cursor.
 */
package com.webank.repo.payment.model

data class ScheduledTransfersPage(
    val hasNext: Boolean,
    val cursor: String?
)
