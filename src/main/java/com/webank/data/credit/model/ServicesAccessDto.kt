/*
 * Bundles a title, description, button label and url string, all of them required.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class ServicesAccessDto(
    val title: String,
    val description: String,
    val buttonTitle: String,
    val url: String
)
