package com.webank.data.savings.models

import androidx.annotation.Keep

/**
 * Keep preserves the id property name when the code is shrunk.
 */
@Keep
class SavingCreationResponseDto(
    /**  Your saving id */
    val id: String
)
