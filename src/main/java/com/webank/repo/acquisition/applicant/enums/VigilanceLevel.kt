/*
 * Four vigilance levels: NORMAL, SIMPLIFIED, REINFORCED and VERY_STRONG, kept by @Keep.
 */
package com.webank.repo.acquisition.applicant.enums

import androidx.annotation.Keep

@Keep
enum class VigilanceLevel {
    NORMAL,
    SIMPLIFIED,
    REINFORCED,
    VERY_STRONG
}
