/*
 * Renders a bordered, elevated card that stacks one collapsible row per question/answer pair, with
 * a divider under each row, plus a preview of two sample rows on a white background. Each row's
 * header shows the pair's first string and its content shows the second string, with the rate
 * filled in where it has a placeholder. Each row's onExpend callback reports that row's zero-based
 * index to the caller, so the caller never receives the pair itself.
 */
package com.webank.design_system.component.container

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.webank.design_system.component.ComponentNoBackgroundColorPreview
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.utils.cardElevation

/**
 * Each pair is (title, answer). The rows keep the list's order. An empty list gives an empty card.
 * Duplicate pairs become separate rows that differ only by index.
 */
@Composable
fun ExpandableTextsCard(pair: List<Pair<String, String>>, rate: String, onExpend: (Int) -> Unit) {
    // The card fills the width inside themed horizontal and vertical padding, so neighbouring
    // cards keep themed spacing.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = BFBTheme.spacing.regular,
                vertical = BFBTheme.spacing.cardVertical
            ),
            shape = RoundedCornerShape(BFBTheme.radius.card),
            border = BorderStroke(BFBTheme.borders.width, BFBTheme.colors.border),
            elevation = cardElevation
        ) {
            Column {
                pair.forEachIndexed { index, entry ->
                    Column {
                        // The answer is formatted only when it contains "%s". For example, "Taux:
                        // %s" with rate "0.6%" shows "Taux: 0.6%". An answer without "%s" is shown
                        // as is, and the rate is ignored. The lambda captures this row's index, so
                        // expanding the second row calls onExpend(1).
                        ExpandableCard(
                            Modifier,
                            header = {
                                Text(
                                    entry.first,
                                    Modifier.padding(BFBTheme.spacing.regular),
                                    color = BFBTheme.colors.text,
                                    style = BFBTheme.typography.title
                                )
                            },
                            content = {
                                Text(
                                    // The answer may embed the rate through a "%s" placeholder
                                    text = if (entry.second.contains("%s")) entry.second.format(rate) else entry.second,
                                    Modifier.padding(horizontal = BFBTheme.spacing.regular)
                                        .padding(top = BFBTheme.spacing.textTop, bottom = BFBTheme.spacing.regular),
                                    color = BFBTheme.colors.text,
                                    style = BFBTheme.typography.body
                                )
                            },
                            onExpend = {
                                onExpend(index)
                            }
                        )
                        // A divider is drawn after every row, including the last one. It is inset
                        // by the same horizontal spacing as the text.
                        Divider(
                            color = BFBTheme.colors.divider,
                            thickness = BFBTheme.borders.width,
                            modifier = Modifier.padding(horizontal = BFBTheme.spacing.regular)
                        )
                    }
                }
            }
        }

}

/**
 * The preview uses two identical pairs and a no-op callback. Neither answer contains "%s", so the
 * rate is not shown.
 */
@ComponentNoBackgroundColorPreview
@Composable
fun ExpandableTextsCardTest() {
    // The box gives the card a white background with regular padding around it.
    Box(
        modifier = Modifier.fillMaxWidth()
            .background(Color.White)
            .padding(BFBTheme.spacing.regular)
    ) {
        ExpandableTextsCard(
            listOf(
                Pair(
                    "Je peux déposer jusqu’à combien?",
                    "Le livret est limité à 4 millions d’Euros. Et minimum, vous devez avoir 10€ pour le maintenir ouvert."
                ),
                Pair(
                    "Je peux déposer jusqu’à combien?",
                    "Le livret est limité à 4 millions d’Euros. Et minimum, vous devez avoir 10€ pour le maintenir ouvert."
                )
            ),
            rate = "0.6%"
        ) { }
    }

}
