/*
 * Supplies a suspend lambda that returns the lastTransferBeneficiariesEmpty mock object on every
 * call, without any request.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.mock.lastTransferBeneficiariesEmpty
import com.webank.data.payment.model.LastTransferBeneficiariesDto

internal val lastTransferBeneficiariesEmptyLambda: suspend () -> LastTransferBeneficiariesDto =
    { lastTransferBeneficiariesEmpty }
