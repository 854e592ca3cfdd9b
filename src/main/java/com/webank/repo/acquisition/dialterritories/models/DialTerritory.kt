/*
 * Immutable model for one dial territory; @Keep stops code shrinking from removing or renaming it.
 */
package com.webank.repo.acquisition.dialterritories.models

import androidx.annotation.Keep

@Keep
data class DialTerritory(
    val territory: String,
    val flag: String,
    val dialCode: String,
    val alpha2: String,
)
