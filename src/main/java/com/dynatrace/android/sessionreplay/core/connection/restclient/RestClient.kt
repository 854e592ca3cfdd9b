package com.dynatrace.android.sessionreplay.core.connection.restclient

/*
- sends a request built from the URL, body, query parameters and headers.
*/
fun interface RestClient {
    /**
     * A fun interface, so a lambda can serve as a client.
     */
    fun send(serverUrl: String, body: ByteArray, queryParams: Map<String, String>, headers: Map<String, String>): Response
}
