/*
 * Pairs a title and details text with an ordered list of AdvantageDto entries.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class AdvantagesDto(val advantageTitle: String,
                         val advantageDetails: String,
                         val advantageList: List<AdvantageDto>)
