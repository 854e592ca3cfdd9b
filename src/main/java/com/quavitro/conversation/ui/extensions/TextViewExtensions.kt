/*
 * Marks every occurrence of each given string in the TextView's text as an underlined clickable
 * span. A click passes the matched string to the callback. The spans are built on a copy of the
 * text, and the copy is set back on the view at the end.
 */
package com.quavitro.conversation.ui.extensions

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

internal fun TextView.addLinks(links: Array<String>, onLinkClick: (String) -> Unit) {
    val spannableString = SpannableStringBuilder(this.text)
    links.forEach { link ->
        var indexOfLink = spannableString.indexOf(link)
        while (indexOfLink != -1) {
            val endIndexOfLink = indexOfLink + link.length
            if (endIndexOfLink == -1) {
                break
            }
            val clickSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    onLinkClick(link)
                }
            }
            val currentClickableSpans = spannableString.getSpans(indexOfLink, endIndexOfLink, ClickableSpan::class.java)
            // A range that already overlaps a ClickableSpan is skipped. This means a link earlier
            // in the array wins over a later one that overlaps it.
            if (currentClickableSpans.isEmpty()) {
                spannableString.setSpan(
                    clickSpan,
                    indexOfLink,
                    endIndexOfLink,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    UnderlineSpan(),
                    indexOfLink,
                    endIndexOfLink,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Clicks reach ClickableSpan.onClick only with this movement method, so it is set
                // once a span is actually added.
                movementMethod = LinkMovementMethod.getInstance()
            }
            val nextText = spannableString.subSequence(endIndexOfLink, spannableString.length).toString()
            val indexOfNextLink = nextText.indexOf(link)
            indexOfLink = if (indexOfNextLink != -1) {
                // Converts an index in the remaining text back to an index in the full text. For
                // example, with a text length of 20 and a link ending at 8, 12 characters remain,
                // so a hit at 3 maps to 20-12+3=11.
                spannableString.length - nextText.length + indexOfNextLink
            } else {
                -1
            }
        }
    }

    text = spannableString
}
