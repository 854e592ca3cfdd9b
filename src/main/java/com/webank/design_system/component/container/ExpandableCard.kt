/*
 * Provides a card that shows a header with an arrow button and reveals its body only while
 * expanded, plus a preview of it. A single remembered boolean drives everything: tapping the card
 * or the arrow flips it, the arrow's rotation animates toward 180 or 0 degrees from it, and the
 * body is composed only while it is true. The card's animated content size turns that sudden
 * change in children into a 300 ms height transition.
 */
package com.webank.design_system.component.container

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.webank.design_system.R
import com.webank.design_system.component.ComponentPreview

/**
 * Use this composable to keep a card with changing content height
 *
 * @param modifier Usual modifier
 * @param header Header content of the card used to show with a down arrow
 * @param content Body for the card
 * @param onExpend Called when the arrow button is clicked
 * */
@ExperimentalMaterialApi
@Composable
fun ExpandableCard(
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
    onExpend: () -> Unit
) {
    // Expanded flag, false at first so the card starts collapsed; plain remember keeps it across
    // recompositions but not across activity recreation, and the caller can neither read nor set
    // it.
    val state = remember { mutableStateOf(false) }
    // Targets 0f when collapsed and 180f when expanded, so each toggle turns the arrow half a
    // turn; a toggle mid-animation retargets from the current angle.
    val rotation by animateFloatAsState(
        targetValue = if (state.value) 180f else 0f,
    )

    // Tapping anywhere on the card toggles the flag but, unlike the arrow button, never calls
    // onExpend, so callers hear only about arrow taps. Width is fixed by fillMaxWidth, so in
    // practice animateContentSize animates the height change over 300 ms.
    Card(
        onClick = { state.value = !state.value },
        modifier = modifier
            .fillMaxWidth(fraction = 1f)
            .animateContentSize(
                animationSpec = tween(
                    durationMillis = 300,
                    easing = FastOutSlowInEasing
                )
            )
    ) {

        Column(
            modifier = Modifier.fillMaxWidth(fraction = 1f)
        ) {
            // The header box sits in this Row, centred vertically; the expanded content goes below.
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 6 against the arrow button's 1 gives the header box six sevenths of the
                // row's width.
                Box(
                    modifier = Modifier
                        .weight(6f, fill = true)
                ) {
                    // Wrapping header in a Box lets the row weight apply without the header
                    // composable needing a weight modifier of its own.
                    header()
                }

                // The arrow button sits beside the header box, weighted within the row
                IconButton(
                    onClick = {
                        onExpend()
                        state.value = !state.value
                    },
                    modifier = with(this@Row) {
                        // weight is a RowScope extension, hence the Row receiver; rotate comes
                        // after it so the whole button, icon included, is drawn turned by the
                        // animated angle.
                        Modifier.weight(1f, fill = true)
                    }
                        .rotate(rotation),
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.down_arrow),
                            contentDescription = null,
                            tint = MaterialTheme.colors.secondaryVariant
                        )

                    }
                )
            }

            // When the flag goes false the body leaves composition, so any state remembered inside
            // content is discarded and rebuilt on the next expand.
            if (state.value)
                content()
        }
    }
}

/**
 * Opt-in is needed because ExpandableCard is marked ExperimentalMaterialApi; onExpend is empty, so
 * the preview exercises only the card's internal toggle.
 */
@OptIn(ExperimentalMaterialApi::class)
@ComponentPreview
@Composable
fun ExpendableCardTest() {

    Box(
        modifier = Modifier.padding(16.dp)
    ) {
        // The white background comes first in the modifier chain, ahead of the card's own
        // fillMaxWidth and animateContentSize.
        ExpandableCard(
            header = {
                InfoBox(
                    item = InfoBoxItem(
                        text = "Two-Factor Authentication",
                        textColor = Color.White,
                        backgroundColor = MaterialTheme.colors.secondary
                    )
                )
            },
            content = {
                Column(
                    modifier = Modifier.padding(vertical = 24.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Heading and paragraph pair repeated three times: 16 dp between heading and
                    // paragraph, 24 dp between pairs, inside 24 dp of vertical padding.
                    Text(text = "Setup two-step authentication", fontSize = 18.sp)
                    Spacer(modifier = Modifier.height(16.dp))
                    // maxLines = 10 lets the paragraph wrap up to ten lines before it is cut off.
                    Text(
                        text = "Setup two-step authentication to enable two factor authentication",
                        maxLines = 10,
                        fontSize = 18.sp
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(text = "Setup two-step authentication", fontSize = 18.sp)
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = "Setup two-step authentication to enable two factor authentication",
                        maxLines = 10,
                        fontSize = 18.sp
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(text = "Setup two-step authentication", fontSize = 18.sp)
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = "Setup two-step authentication to enable two factor authentication",
                        maxLines = 10,
                        fontSize = 18.sp
                    )
                }
            },
            modifier = Modifier
                .background(
                    color = Color.White,
                    shape = RectangleShape
                ),
            onExpend = {}
        )
    }

}
