/*
 * Request body holding an email and a nullable offer type.
 */
package com.webank.data.user.model.request

import androidx.annotation.Keep

@Keep
data class CreateUserRequestDto(
    val email: String,
    val offerType: String?
)
