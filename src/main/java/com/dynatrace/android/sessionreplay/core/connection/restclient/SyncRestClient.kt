/*
 * Sends a blocking HTTP POST. It appends URL-encoded query parameters to the server URL, sets each
 * header, writes the body with a fixed length, then reads the reply into a Response. A malformed
 * URL returns InvalidParameter before any connection is opened. An IOException while writing or
 * reading is logged and returned as NetworkError. The finally block disconnects whether the
 * exchange succeeds or fails.
 */
package com.dynatrace.android.sessionreplay.core.connection.restclient

import com.dynatrace.android.logging.DTLogger
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder

class SyncRestClient : RestClient {

    private fun buildUrl(serverUrl: String, queryParams: Map<String, String>): URL {
        return if (queryParams.isEmpty()) {
            URL(serverUrl)
        } else {
            val baseUrl =
                queryParams.map { (key, value) -> "${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(value, "UTF-8")}" }
                    .joinToString(separator = "&", prefix = "$serverUrl?")

            URL(baseUrl)
        }
    }

    @Throws(IOException::class)
    private fun readResponseBody(stream: InputStream): String {
        val stringBuffer = StringBuffer()
        // readLine strips line terminators, so a multi-line body is joined without separators; use
        // closes the reader and the stream.
        BufferedReader(InputStreamReader(stream)).use { bufferedReader ->
            var line: String? = bufferedReader.readLine()
            while (line != null) {
                stringBuffer.append(line)
                line = bufferedReader.readLine()
            }
        }

        return stringBuffer.toString()
    }

    @Throws(IOException::class)
    private fun parseResponse(connection: HttpURLConnection): Response {
        // Codes of 400 and above are read from the error stream into ServerError, and lower codes
        // are read from the input stream into Success.
        return if (connection.responseCode >= 400) {
            val statusCode = connection.responseCode
            val data = readResponseBody(connection.errorStream)
            Response.Error.ServerError(statusCode, data)
        } else {
            val statusCode = connection.responseCode
            val data = readResponseBody(connection.inputStream)
            Response.Success(statusCode, data)
        }
    }

    @Throws(IOException::class)
    private fun writeBody(connection: HttpURLConnection, body: ByteArray) {
        connection.doOutput = true
        connection.setFixedLengthStreamingMode(body.size) // actual network connection to be established upon invoking outputstream.
        DataOutputStream(connection.outputStream).use {
            it.write(body)
        }
    }

    override fun send(serverUrl: String, body: ByteArray, queryParams: Map<String, String>, headers: Map<String, String>): Response {
        val url = try {
            buildUrl(serverUrl, queryParams)
        } catch (e: MalformedURLException) {
            return Response.Error.InvalidParameter("Invalid serverUrl")
        }
        // openConnection does not connect yet, so request properties can still be set here, before
        // writeBody opens the output stream.
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "POST"

        headers.entries.forEach {
            connection.setRequestProperty(it.key, it.value)
        }

        return try {
            writeBody(connection, body)
            parseResponse(connection)
        } catch (e: IOException) {
            val logMessage = "POST request failed with exception: ${e.localizedMessage}"
            DTLogger.logError(logMessage)
            Response.Error.NetworkError(e)
        } finally {
            connection.disconnect()
        }
    }

    companion object
}
