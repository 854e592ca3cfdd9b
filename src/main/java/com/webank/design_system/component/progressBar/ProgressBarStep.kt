/*
 * Draws one numbered step marker for a progress bar. The marker is a rounded box whose size, fill,
 * text colour and outline are looked up in BFBTheme from the step's ElementState and a dark flag.
 * The number is left-padded into a centred label. Two previews show a row of three markers,
 * numbered 1 to 3, on light and dark palettes.
 */
package com.webank.design_system.component.progressBar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.tooling.preview.Preview
import com.webank.design_system.foundation.BFBTheme

/**
 * A rounded step marker showing [number], styled according to [state].
 */
@Composable
@ExperimentalTextApi
fun ProgressBarStep(
    modifier: Modifier = Modifier,
    number: Int,
    state: ElementState = ElementState.Inactive,
    padLength: Int = 2,
    padChar: Char = '0',
    dark: Boolean = false
) {

    // Convert the number to a string, left-padded when padLength > 0.
    val numberString = if (padLength > 0)
        // The padLength > 0 guard also keeps padStart from getting a negative length, which it
        // rejects. Examples: 3 with the defaults gives "03", while 123 stays "123" because
        // padStart never truncates.
        number.toString().padStart(padLength, padChar)
    else
        number.toString()

    // Initialize the step size and colors.
    val stepSize = BFBTheme.dimens.stepSize
    // These remembered holders keep their values across recompositions. A state matched by no
    // branch below keeps the last branch's values, or stepSize and transparent colours on first
    // composition.
    val size = remember { mutableStateOf(stepSize) }
    val background = remember { mutableStateOf(Color.Transparent) }
    val text = remember { mutableStateOf(Color.Transparent) }
    val outline = remember { mutableStateOf(Color.Transparent) }

    val radius = BFBTheme.radius.medium

    when (state) {
        ElementState.Inactive -> {
            // An inactive marker is unfilled: only the outline and the text show against a
            // transparent background.
            size.value = BFBTheme.dimens.selectedStepSize
            background.value = Color.Transparent
            // The text colour flips between branches. With dark = true it is textLight here but
            // textDark on the filled states, so the label contrasts with whichever surface lies
            // behind it.
            text.value = if (dark) BFBTheme.colors.textLight else BFBTheme.colors.textDark

            // The outline colour is the same in all three states and depends only on dark.
            outline.value = if (dark) BFBTheme.colors.outlineDark else BFBTheme.colors.outlineLight
        }

        ElementState.Selected -> {
            // Only Selected uses stepSize. Inactive and Active both take selectedStepSize.
            size.value = BFBTheme.dimens.stepSize
            background.value = if (dark) BFBTheme.colors.backgroundDark else BFBTheme.colors.backgroundLight
            text.value = if (dark) BFBTheme.colors.textDark else BFBTheme.colors.textLight
            outline.value = if (dark) BFBTheme.colors.outlineDark else BFBTheme.colors.outlineLight
        }


        ElementState.Active -> {
            size.value = BFBTheme.dimens.selectedStepSize
            background.value = if (dark) BFBTheme.colors.backgroundDark else BFBTheme.colors.backgroundLight
            text.value = if (dark) BFBTheme.colors.textDark else BFBTheme.colors.textLight
            outline.value = if (dark) BFBTheme.colors.outlineDark else BFBTheme.colors.outlineLight
        }

        else -> {}
    }

    // The border and the background share RoundedCornerShape(radius), so the fill lines up exactly
    // with the thin outline.
    val border = BFBTheme.borders.thin

    // Create a box with the step size and colors.
    Box(
        modifier = modifier
            .size(size.value)
            .border(
                width = border,
                color = outline.value,
                shape = RoundedCornerShape(radius)
            )
            .background(
                color = background.value,
                shape = RoundedCornerShape(radius)
            ),
        contentAlignment = Alignment.Center
    ) {
        // Display the number string in the center of the box.
        Text(
            text = numberString,
            color = text.value,
            style = BFBTheme.typography.stepLabel.copy(
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false,
                )
            )
        )
    }
}

// ----------------------
// Dark Step Row Preview
// ----------------------
@Preview
@Composable
@ExperimentalTextApi
internal fun DarkProgressBarStepPreview() {
    // The theme stays light here. The dark palette comes only from dark = true on each marker.
    BFBTheme(darkTheme = false) {
        // This order, Inactive, Active, Selected, differs from the light preview.
        val states = listOf(ElementState.Inactive, ElementState.Active, ElementState.Selected)
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // index + 1 numbers the markers 1 to 3, which the default padding renders as "01" to
            // "03".
            states.forEachIndexed { index, state ->
                ProgressBarStep(
                    number = index + 1,
                    state = state,
                    dark = true
                )
            }
        }
    }
}

// ----------------------
// Step Row Preview
// ----------------------
@Preview
@Composable
@ExperimentalTextApi
internal fun ProgressBarStepPreview() {
    BFBTheme(darkTheme = false) {
        // Each ElementState appears once, so all three styles can be compared side by side.
        val states = listOf(ElementState.Inactive, ElementState.Selected, ElementState.Active)
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No dark argument is passed, so each marker uses the light colours under the light
            // theme.
            states.forEachIndexed { index, state ->
                ProgressBarStep(
                    number = index + 1,
                    state = state,
                )
            }
        }
    }
}
