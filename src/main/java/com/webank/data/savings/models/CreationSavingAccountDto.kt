/*
 * Carries the type, amount and document id used to create a savings account.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
class CreationSavingAccountDto(
    val type: String,
    val amount: Double,
    val documentId: String
)
