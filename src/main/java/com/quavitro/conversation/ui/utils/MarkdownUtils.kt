/*
 * Builds the Markwon renderer and checks a TextView for block-level Markdown spans. createMarkwon
 * needs a themed Context because the task-list colors come from its theme. hasBlockSpans finds
 * something only in text that such a Markwon render has already styled.
 */
package com.quavitro.conversation.ui.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue
import android.widget.TextView
import io.noties.markwon.Markwon
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.core.spans.BlockQuoteSpan
import io.noties.markwon.core.spans.CodeBlockSpan
import io.noties.markwon.core.spans.HeadingSpan
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tables.TableRowSpan
import io.noties.markwon.ext.tables.TableSpan
import io.noties.markwon.ext.tasklist.TaskListDrawable
import io.noties.markwon.ext.tasklist.TaskListPlugin
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.ImagesPlugin
import io.noties.markwon.image.glide.GlideImagesPlugin
import io.noties.markwon.linkify.LinkifyPlugin

internal fun createMarkwon(context: Context): Markwon {
    // SoftBreakAddsNewLinePlugin makes a single newline in the source start a new line rather than
    // a space.
    return Markwon.builder(context)
        .usePlugins(
            listOf(
                CorePlugin.create(),
                ImagesPlugin.create(),
                GlideImagesPlugin.create(context),
                HtmlPlugin.create(),
                LinkifyPlugin.create(),
                SoftBreakAddsNewLinePlugin(),
                StrikethroughPlugin(),
                TablePlugin.create(ConvUiTableTheme(context)),
                TaskListPlugin.create(
                    run {
                        // Colors are resolved from the context's theme attributes
                        val linkColor = context.obtainStyledAttributes(TypedValue().data, intArrayOf(android.R.attr.textColorLink)).run {
                            // A missing attribute falls back to 0, which is transparent. Recycling
                            // in finally frees the TypedArray even if getColor throws.
                            try {
                                getColor(0, 0)
                            } finally {
                                recycle()
                            }
                        }
                        val backgroundColor = context.obtainStyledAttributes(TypedValue().data, intArrayOf(android.R.attr.colorBackground)).run {
                            try {
                                getColor(0, 0)
                            } finally {
                                recycle()
                            }
                        }
                        // In Markwon's argument order, checked boxes are filled and unchecked
                        // boxes outlined in the link color. The check mark uses the background
                        // color.
                        TaskListDrawable(
                            linkColor,
                            linkColor,
                            backgroundColor
                        )
                    }
                )
            )
        ).build()
}

// Whether the text contains block-level Markdown spans (tables, code blocks, quotes, headings)
internal fun TextView.hasBlockSpans(): Boolean = (text as? Spannable ?: SpannableString(text)).getSpans(0, text.length, Any::class.java).any {
    // Text that is not Spannable is wrapped in a SpannableString, which copies any spans a Spanned
    // source had. Plain or empty text therefore has no spans and gives false. Every span is
    // collected, then only these five block types count.
    it is TableRowSpan || it is TableSpan || it is CodeBlockSpan || it is BlockQuoteSpan || it is HeadingSpan
}
