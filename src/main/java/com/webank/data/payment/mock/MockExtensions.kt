package com.webank.data.payment.mock

import com.webank.data.core.store.StoreDataSource

/**
 * The == true check turns a null result into false.
 */
suspend fun StoreDataSource.isEmptyBeneficiaryMockActive() =
    putNullableBoolean(key = "key_is_empty_list_active", defaultValue = false) == true

suspend fun StoreDataSource.isPaymentMockActive() =
    putNullableBoolean(key = "is_payment_mock_active", defaultValue = false) == true
