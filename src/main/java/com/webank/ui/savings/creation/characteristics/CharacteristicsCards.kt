/*
 * Lays out the text parts of a savings product's characteristics: KeyPointCard turns a list of
 * string triples into title and body texts, and QuestionCard shows a title, an optional
 * description and an expandable list of question and response pairs. Neither composable holds
 * state; KeyPointCard fills its body texts from customTitle and currentRate, while QuestionCard
 * passes its pairs, rate and tracking callback straight to ExpandableTextsCard.
 */
package com.webank.ui.savings.creation.characteristics

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.webank.design_system.component.container.ExpandableTextsCard
import com.webank.design_system.foundation.BFBTheme

/**
 * The key points of a savings product, one (icon, title, body) triple each. A "%s" in a body takes
 * the rate; a non-empty customTitle is the first body with its rates already filled in.
 */
@Composable
fun KeyPointCard(
    textList: List<Triple<String, String, String>>,
    titleStyle: TextStyle,
    surtitleStyle: TextStyle,
    customTitle: String,
    currentRate: String
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = BFBTheme.spacing.medium)) {
        // The first element of each triple is discarded, so nothing from it is drawn here.
        textList.forEachIndexed { index, (_, title, body) ->
            if (title.isNotEmpty()) {
                // An entry with an empty title skips this text and shows only its body.
                Text(
                    modifier = Modifier.padding(top = BFBTheme.spacing.small),
                    text = title,
                    color = BFBTheme.colors.textPrimary,
                    style = titleStyle,
                )
            }
            Text(
                modifier = Modifier.padding(vertical = BFBTheme.spacing.small),
                text = when {
                    // customTitle replaces only the first body and takes priority over any "%s" in
                    // it; later entries never use it. For example, an empty customTitle with the
                    // body "Rate %s" and currentRate "3 %" gives "Rate 3 %".
                    index == 0 && customTitle.isNotEmpty() -> customTitle
                    body.contains("%s") -> body.format(currentRate)
                    else -> body
                },
                color = BFBTheme.colors.textSecondary,
                textAlign = TextAlign.Start,
                style = surtitleStyle,
            )
        }
    }
}

/**
 * A titled list of questions, each opening on its response; trackEvent gets the position of the
 * question opened.
 */
@Composable
fun QuestionCard(
    title: String,
    description: String,
    elements: List<Pair<String, String>>,
    rate: String,
    trackEvent: (Int) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            modifier = Modifier
                .padding(top = BFBTheme.spacing.medium)
                .padding(horizontal = BFBTheme.spacing.medium),
            text = title,
            color = BFBTheme.colors.textPrimary,
            style = BFBTheme.typography.title,
        )
        // The title is always drawn, while an empty description skips this text.
        if (description.isNotEmpty()) {
            Text(
                modifier = Modifier
                    .padding(horizontal = BFBTheme.spacing.medium, vertical = BFBTheme.spacing.small),
                text = description,
                color = BFBTheme.colors.textSecondary,
                style = BFBTheme.typography.body,
            )
        }
        // elements, rate and trackEvent are passed on unchanged.
        ExpandableTextsCard(pair = elements, rate = rate, onExpend = trackEvent)
    }
}
