/*
 * Six categories under which an SDK error's cause is reported.
 */
package com.welnolin.idcheckio.sdk.interfaces

enum class IdcheckioErrorCause { CUSTOMER_ERROR, NETWORK_ERROR, USER_ERROR, INTERNAL_ERROR, DEVICE_ERROR, DOCUMENT_ERROR }
