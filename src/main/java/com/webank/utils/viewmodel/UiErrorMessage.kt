/*
 * Converts any Throwable into an ErrorMessage that holds its message, or empty text when the
 * message is null, and an id taken from the high 64 bits of a random UUID.
 */
package com.webank.utils.viewmodel

import java.util.UUID

fun Throwable.toErrorMessage(): ErrorMessage {
    val id = UUID.randomUUID().mostSignificantBits
    return ErrorMessage(this.message.orEmpty(), id = id)
}
