/*
 * Wraps the scheduledTransfers mock in a suspend lambda with an inferred type.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.mock.scheduledTransfers

internal val scheduledTransfersLambda =
    suspend { scheduledTransfers }
