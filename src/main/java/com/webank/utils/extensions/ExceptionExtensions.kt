/*
 * Reports true only for an Error whose exceptionType is a RemoteErrorType with reason
 * AUTHORIZATION_EXCEPTION; every other exception gives false.
 */
package com.webank.utils.extensions

import com.webank.core.model.Error
import com.webank.core.model.RemoteErrorReason
import com.webank.core.model.RemoteErrorType

fun Exception.isAuthorizationException() = (this as? Error)
    ?.let { it.exceptionType as? RemoteErrorType }
    ?.let { it.reason == RemoteErrorReason.AUTHORIZATION_EXCEPTION } ?: false
