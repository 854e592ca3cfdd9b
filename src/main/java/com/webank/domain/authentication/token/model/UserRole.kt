/*
 * User role values, CUSTOMER or UNKNOWN; @Keep preserves them through code shrinking.
 */
package com.webank.domain.authentication.token.model

import androidx.annotation.Keep

@Keep
enum class UserRole {
    CUSTOMER,
    UNKNOWN
}
