/*
 * Sends one DynatraceAPIParams upload and returns the resulting Response.
 */
package com.dynatrace.android.sessionreplay.core.connection

import com.dynatrace.android.sessionreplay.core.connection.restclient.Response

interface DynatraceAPIService {
    fun send(params: DynatraceAPIParams): Response
}
