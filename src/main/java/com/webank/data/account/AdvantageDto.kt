/*
 * Holds the icon type of one advantage; @Keep stops shrinking from removing it.
 */
package com.webank.data.account

import androidx.annotation.Keep

@Keep
data class AdvantageDto(
    val iconType: JsonInfoAdvantageType
) {
}
