package com.webank.data.payment.mock

import com.webank.data.core.store.StoreDataSource

/**
 * The == true check turns a missing value into false.
 */
suspend fun StoreDataSource.isEmptyBeneficiaryMockActive() =
    getAll()["key_is_empty_list_active"] == true

suspend fun StoreDataSource.isPaymentMockActive() =
    getAll()["is_payment_mock_active"] == true
