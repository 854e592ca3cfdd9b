/*
 * Error text and display type, with an id from a random UUID's high bits.
 */
package com.webank.utils.viewmodel

import java.util.UUID

data class ErrorMessage(
    val message: String,
    val errorMessageType: ErrorMessageType = ErrorMessageType.SnackBar,
    val id: Long = UUID.randomUUID().mostSignificantBits
)
