/*
 * Shows caller-supplied content above an animated, bordered list of suggestions, and passes each
 * tapped suggestion to a selection callback. One state object is kept across recompositions and
 * serves as the receiver of the content lambda. The caller's search field therefore reaches that
 * state through the AutoCompleteScope methods. The state's expanded flag decides whether the list
 * is visible, and its onSelected callback, when set, receives the tapped item. Every element of
 * items is drawn by itemContent inside its own clickable Box.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.autocompletesearchbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.testTag

import com.webank.design_system.foundation.BFBTheme

@ExperimentalAnimationApi
@Composable
fun <T : AutoCompleteEntity> AutoCompleteBox(
    items: List<T>,
    itemContent: @Composable (T) -> Unit,
    content: @Composable AutoCompleteScope<T>.() -> Unit
) {
    // Built once, on first composition, from that composition's items; later items values still
    // reach the list below directly but never rebuild this state.
    val state = remember { AutoCompleteState(items) }

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Runs first so the search field sits above the suggestions in the Column; running it with
        // the state as receiver is how the scope calls reach the state.
        state.content()

        // The list stays hidden when items is empty, even while expanded is true.
        AnimatedVisibility(
            visible = (state.expanded.value) && (items.isNotEmpty())
        ) {
            val modifier = Modifier.autoComplete()
            LazyColumn(
                modifier = modifier,
                contentPadding = PaddingValues(start = BFBTheme.dimens.horizontalSpacing, top = BFBTheme.dimens.verticalSpacing, end = BFBTheme.dimens.horizontalSpacing, bottom = BFBTheme.dimens.verticalSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                items(items) { item ->
                    Box(
                        modifier = Modifier
                            .clickable {
                                // Until a selection callback has been set, a tap does nothing.
                                state.onSelected?.let { value ->
                                    value(item)
                                }
                            }
                    ) {
                        itemContent(item)
                    }
                }
            }
        }
    }
}

// Bordered, height-limited container for the suggestion list.
private fun Modifier.autoComplete(): Modifier = composed {
    // The height is five minimum text-field heights. composed gives the theme reads a composition
    // to run in.
    size(BFBTheme.dimens.boxWidth, TextFieldDefaults.MinHeight * 5)
        .padding(top = BFBTheme.dimens.horizontalSpacing)
        .testTag("AutoCompleteBox")
        .fillMaxWidth()
        .border(
            border = BorderStroke(BFBTheme.dimens.borderWidth, BFBTheme.colors.borderColor),
            shape = RoundedCornerShape(BFBTheme.dimens.cornerRadius)
        )
}
