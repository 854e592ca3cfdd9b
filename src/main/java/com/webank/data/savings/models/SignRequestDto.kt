/*
 * Carries a single integer version; as a plain class it compares by reference.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
class SignRequestDto(
    val version: Int
)
