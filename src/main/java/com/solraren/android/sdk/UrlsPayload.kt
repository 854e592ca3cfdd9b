/*
 * Turns a URL array, in order, into a URLs message inside an envelope.
 */
package com.solraren.android.sdk

internal class UrlsPayload(private val urls: Array<String>) : TimedItem() {
    override fun createEvent() = EventEnvelope.newBuilder().apply {
        val urlsMessageBuilder = UrlsMessage.newBuilder()
        for (url in this@UrlsPayload.urls) {
            urlsMessageBuilder.addUrls(url)
        }

        setUrls(urlsMessageBuilder.build())
    }.build()

    /**
     * Compares array contents, so same URLs in same order are equal; hashCode matches this.
     */
    override fun equals(other: Any?): Boolean {
        return other is UrlsPayload && urls.contentEquals(other.urls)
    }

    override fun hashCode(): Int {
        return 31 + urls.contentHashCode()
    }
}
