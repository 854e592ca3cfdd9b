package com.webank.data.card.cardcontent.utils

import org.jsoup.Jsoup
import org.jsoup.internal.StringUtil
import javax.inject.Inject

class HtmlParser @Inject constructor() {

    /**
     * Loads the page at [url] and joins the texts of its #sensitiveText elements with spaces
     */
    fun fetchSensitiveText(url: String): String {
        // The blocking get() throws on network or HTTP errors.
        val doc = Jsoup.connect(url).get()
        val elements = doc.select("#sensitiveText")
        val sb = StringUtil.borrowBuilder()
        for (element in elements) {
            // A space goes only between matches, so no matches gives an empty string.
            if (sb.isNotEmpty()) sb.append(" ")
            sb.append(element.text())
        }
        return StringUtil.releaseBuilder(sb)

    }

    companion object
}
