/*
 * Holds a commune's name, code and department code; @Keep stops shrinker renaming.
 */
package com.webank.data.geogov

import androidx.annotation.Keep

@Keep
data class GeoGouvdDto (
    val nom: String,
    val code: String,
    val codeDepartement: String,
)
