/*
 * Immutable holder for three display strings: heading, subheading and button label.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class FabDto(
    val title: String,
    val subTitle: String,
    val buttonTitle: String
)
