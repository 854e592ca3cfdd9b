/*
 * Contact details that nest the postal address and mobile phone alongside email and preferred
 * channel.
 */
package com.webank.data.customer

import androidx.annotation.Keep

@Keep
data class Contact(
    val address: Address,
    val mobilePhone: MobilePhone,
    val preferredCommunicationChannel: String,
    val email: String,
)
