/*
 * Draws a string so that each parenthesised run of digits, such as "(12)", takes the legal style
 * and the rest takes the default style. Matches are found only when the text or a style changes,
 * and the styled string goes to a Material Text.
 */
package com.webank.ui.credit.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

@Composable
fun TextWithLegalParenthesis(
    text: String,
    modifier: Modifier,
    legalTextStyle: TextStyle,
    defaultTextStyle: TextStyle
) {

    // Matches a number in parentheses, e.g. "(1)", which gets the legal style
    val regex = "\\((\\d+)\\)".toRegex()
    // Recomputed when the text or either style changes; the styles are read at build time.
    val annotatedString = remember(text, legalTextStyle, defaultTextStyle) {
        val matches = regex.findAll(text).toList()

        if (matches.isNotEmpty()) {
            buildAnnotatedString {
                var lastIndex = 0
                matches.forEach { match ->
                    val number = match.groupValues[1]
                    val start = match.range.first
                    val end = match.range.last

                    withStyle(defaultTextStyle.toSpanStyle()) {
                        // Appends the plain text between the previous match and this one; the
                        // slice is empty when two matches touch.
                        append(text = text.substring(lastIndex, start))
                    }

                    withStyle(legalTextStyle.toSpanStyle()) {
                        append("(")
                        withStyle(legalTextStyle.toSpanStyle()) {
                            append(number)
                        }
                        append(")")
                    }


                    // The range end is inclusive, so adding one skips past ")"; in "a (1) b" the
                    // match spans 2..4 and lastIndex becomes 5.
                    lastIndex = end + 1
                }

                // Appends the tail after the last match, which is empty when the text ends with a
                // match.
                withStyle(defaultTextStyle.toSpanStyle()) {
                    append(
                        text = text.substring(
                            lastIndex,
                            text.length
                        )
                    )
                }
            }
        } else {
            // With no match, the whole text gets defaultTextStyle.
            buildAnnotatedString {
                withStyle(defaultTextStyle.toSpanStyle()) {
                    append(text)
                }
            }
        }
    }

    Text(
        text = annotatedString,
        modifier = modifier
    )
}
