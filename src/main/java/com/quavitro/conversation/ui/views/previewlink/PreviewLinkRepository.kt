/*
 * Builds a link preview for a URL by downloading the page with Jsoup and reading its title,
 * description and image from the title element and from Open Graph, Twitter and description meta
 * tags. getPreviewLink runs the three extractors on the parsed document. It then switches to the
 * main dispatcher, stores the result in PreviewLinkStore under the URL and hands it to the
 * listener. Any exception becomes a PreviewLinkError, which is cached and delivered the same way,
 * so a failed fetch still reaches the listener.
 */
package com.quavitro.conversation.ui.views.previewlink

import com.quavitro.conversation.ui.models.PreviewLink
import com.quavitro.conversation.ui.models.PreviewLinkError
import com.quavitro.conversation.ui.models.PreviewLinkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

private const val IMAGE_HTTP_PREFIX = "http://"

private const val IMAGE_HTTPS_PREFIX = "https://"

private const val OG_TITLE_QUERY = "meta[property=og:title]"

private const val OG_DESCRIPTION_QUERY = "meta[property=og:description]"

private const val OG_IMAGE_QUERY = "meta[property=og:image]"

private const val TWITTER_TITLE_QUERY = "meta[property=twitter:title]"

private const val TWITTER_DESCRIPTION_QUERY = "meta[property=twitter:description]"

private const val TWITTER_IMAGE_QUERY = "meta[property=twitter:image]"

private const val DEFAULT_TITLE_QUERY = "meta[name=description]"

internal class PreviewLinkRepository(val listener: PreviewLinkRepositoryListener) {
    /** The preview requests started, cancelled when the view is detached. */
    val jobs = mutableListOf<Job>()

    private val candidates = ArrayList<Pair<String?, String>>()
    /**
     * The download runs on the caller's dispatcher and blocks that thread until the page arrives;
     * only the caching and the callback switch to Main. A non-null title is used as given, and the
     * page's own title is not read.
     */
    suspend fun getPreviewLink(url: String, title: String?) {
        try {
            val document = Jsoup.connect(url).get()

            val linkTitle = title ?: extractTitle(document)
            val linkDescription = extractDescription(document)
            val linkImageUrl = extractImageUrl(document)

            PreviewLink(
                title = linkTitle,
                description = linkDescription,
                imageUrl = linkImageUrl,
                url = url
            ).apply {
                withContext(Dispatchers.Main) {
                    PreviewLinkStore.cache[url] = this@apply
                    listener.onPreviewLinkResult(this@apply)
                }
            }
        } catch (e: Exception) {
            // Failed downloads and parse errors are cached too, keeping the caller-supplied title
            // alongside the exception.
            withContext(Dispatchers.Main) {
                PreviewLinkError(url = url, title = title, error = e).apply {
                    PreviewLinkStore.cache[url] = this@apply
                    listener.onPreviewLinkResult(this@apply)
                }
            }
        }
    }

    private fun extractTitle(document: Document): String? {
        // Whitespace-normalised, trimmed text of the matching element, or empty when there is none
        val titleElement = document.selectFirst("title")
        var result: String? = if (titleElement != null) {
            titleElement.text().trim { it <= ' ' }
        } else {
            ""
        }

        // An empty or missing title element falls back to og:title, then twitter:title, and ends
        // as null when neither has content.
        if (result.isNullOrEmpty()) {
            val candidates1 = document.selectMetaWithContent(OG_TITLE_QUERY)
            if (candidates1.isNotEmpty()) {
                result = candidates1.first()?.attr("content")
            } else {
                val candidates2 = document.selectMetaWithContent(TWITTER_TITLE_QUERY)
                if (candidates2.isNotEmpty()) {
                    result = candidates2.first()?.attr("content")
                } else {
                    result = null
                }
            }
        }

        return result
    }

    private fun extractDescription(document: Document): String? {
        var result: String? = null

        // Tags are tried in order: og:description, then the DEFAULT_TITLE_QUERY tag, then
        // twitter:description; the first one with content wins.
        document.selectMetaWithContent(OG_DESCRIPTION_QUERY).run {
            result = if (isNotEmpty()) {
                first()?.attr("content")
            } else {
                val candidates2 = document.selectMetaWithContent(DEFAULT_TITLE_QUERY)
                if (candidates2.isNotEmpty()) {
                    candidates2.first()?.attr("content")
                } else {
                    val candidates3 = document.selectMetaWithContent(TWITTER_DESCRIPTION_QUERY)
                    if (candidates3.isNotEmpty()) {
                        candidates3.first()?.attr("content")
                    } else {
                        null
                    }
                }
            }
        }

        return result
    }

    private fun extractImageUrl(document: Document): String? {
        var result: String? = null

        // og:image is preferred over twitter:image.
        document.selectMetaWithContent(OG_IMAGE_QUERY).run {
            result = if (isNotEmpty()) {
                first()?.attr("content")
            } else {
                val candidates2 = document.selectMetaWithContent(TWITTER_IMAGE_QUERY)
                if (candidates2.isNotEmpty()) {
                    candidates2.first()?.attr("content")
                } else {
                    null
                }
            }
        }

        if (result?.startsWith(IMAGE_HTTP_PREFIX) == true) {
            result = result!!.replace(IMAGE_HTTP_PREFIX, IMAGE_HTTPS_PREFIX)
        }

        return result
    }

    /**
     * Only tags with a non-empty content attribute count, so the callers' first() always has
     * content to read.
     */
    private fun Document.selectMetaWithContent(cssQuery: String): ArrayList<Element> {
        return select(cssQuery)
            .filter { it.hasAttr("content") && it.attr("content").isNotEmpty() }
            .fold(ArrayList()) { acc, element -> acc.apply { add(element) } }
    }

    /**
     * Receives either a PreviewLink or a PreviewLinkError, always on the main dispatcher.
     */
    interface PreviewLinkRepositoryListener {
        fun onPreviewLinkResult(previewLinkResult: PreviewLinkResult)
    }
}
