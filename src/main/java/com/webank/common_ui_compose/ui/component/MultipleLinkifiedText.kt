/*
 * Builds one styled string from space-separated words. Words listed in highlightWords get their
 * own style and a "LINK1" annotation over their range. ClickableText maps a tap offset back to
 * that annotation and hands the word to the callback.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/**
 * @Description    字符串中多组文本的高亮显示
 */
@Composable
fun MultipleLinkifiedText(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: SpanStyle,
    highlightTextStyle: SpanStyle,
    highlightWords: List<String>,
    onClickHighlightWord: (String) -> Unit
) {
    val words: List<String> = text.split(" ")
    val annotatedString = buildAnnotatedString {
        var lastIndex = 0
        words.forEach { word ->
            val startIndex = text.indexOf(word, lastIndex)
            // Matching compares whole tokens exactly, so "Terms," would not match "Terms".
            val isHighlightWord = highlightWords.contains(word)
            if (isHighlightWord){
                addStringAnnotation(
                    tag = "LINK1",
                    annotation =  word,
                    start = startIndex,
                    end = startIndex + word.length
                )
            }
            withStyle(if (isHighlightWord) highlightTextStyle else textStyle){
                append("$word ")
            }
            lastIndex = startIndex + word.length + 1
        }
    }
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        onClick = { offset ->
            annotatedString.getStringAnnotations("LINK1", offset, offset).firstOrNull()
                ?.let { stringAnnotation ->
                    onClickHighlightWord(stringAnnotation.item)
                }
        }
    )
}
