/*
 * Supplies a suspend lambda that returns the lastTransferBeneficiariesWithEntries mock object on
 * every call, without any request.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.mock.lastTransferBeneficiariesWithEntries
import com.webank.data.payment.model.LastTransferBeneficiariesDto

internal val lastTransferBeneficiariesWithEntriesLambda: suspend () -> LastTransferBeneficiariesDto =
    { lastTransferBeneficiariesWithEntries }
