/*
 * Immutable text set for an assistance block: title, subtitle, button label and phone number.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class AssistanceDto(val title: String,
                         val subTitle: String,
                         val buttonTitle: String,
                         val phoneNumber: String,)
