/*
 * Holds a title, description and address, with an optional complement that defaults to null.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
class HowToProceedDto(
    val title: String,
    val description: String,
    val address: String,
    val complement: String? = null
)
