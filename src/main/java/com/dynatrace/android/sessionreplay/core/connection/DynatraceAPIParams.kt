/*
 * Carries one upload: the visit id, the payload bytes and the keep-alive choice.
 */
package com.dynatrace.android.sessionreplay.core.connection

class DynatraceAPIParams(
    val visitId: String,
    val data: ByteArray,
    val keepAlive: Boolean
)
