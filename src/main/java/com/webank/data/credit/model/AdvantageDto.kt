/*
 * Immutable holder for one advantage: identifier, icon and description text.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class AdvantageDto(val id: String,
                        val icon: String,
                        val description: String)
