/*
 * Holds one territory's name, flag, dial code and two-letter code.
 */
package com.webank.data.account

import androidx.annotation.Keep

@Keep
data class DialTerritoryDto(val territory: String, val flag : String, val dialCode: String, val alpha2: String)
