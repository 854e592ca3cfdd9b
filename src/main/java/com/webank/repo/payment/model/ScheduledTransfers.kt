/*
 * Pairs a list of scheduled transfers with its page info, hasNext and cursor.
 */
package com.webank.repo.payment.model

import java.util.ArrayList

data class ScheduledTransfers(
    val payments: List<ScheduledTransfer>,
    val page: ScheduledTransfersPage,
)
