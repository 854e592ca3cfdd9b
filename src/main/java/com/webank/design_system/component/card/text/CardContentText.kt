/*
 * Provides two card text composables that render start-aligned text in a caller-given color with
 * theme typography. The body variant adds bottom padding from theme spacing.
 */
package com.webank.design_system.component.card.text

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.webank.design_system.foundation.BFBTheme

@Composable
fun cardText(text: String, color: Color) = Text(
    text = text,
    modifier = Modifier.padding(bottom = BFBTheme.spacing.textSpacing),
    color = color,
    style = BFBTheme.typography.body,
    textAlign = TextAlign.Start
)

/**
 * The label variant has no padding, so any spacing around it must come from the caller's layout.
 */
@Composable
fun cardLabelText(text: String, color: Color) = Text(
    text = text,
    color = color,
    style = BFBTheme.typography.label,
    textAlign = TextAlign.Start
)
