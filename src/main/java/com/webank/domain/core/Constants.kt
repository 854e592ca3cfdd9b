/*
 * Keys under which the current account's id, IBAN and number are kept in the secured store.
 */
package com.webank.domain.core

internal const val KEY_ACCOUNT_ID = "account_id"

internal const val KEY_IBAN_NUMBER = "iban_number"

internal const val KEY_ACCOUNT_CURRENT_NUMBER = "account_current_number"
