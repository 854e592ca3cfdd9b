/*
 * Composable building blocks for a card menu screen: a primary button pinned to the bottom-start
 * of its space, and a full-width column with a title above a formatted description. Spacing,
 * colours and typography come from BFBTheme, so changes there reach both pieces.
 */
package com.webank.ui.card.cardstatusentry.main.cardmenu

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme

@Composable
fun ButtonSection(@StringRes buttonTextRes: Int, modifier: Modifier, clickAction: () -> Unit) {
    val text = stringResource(id = buttonTextRes)
    // Shadows the parameter. The caller's modifier applies first, then the button is aligned
    // bottom-start, padded, and capped in height. Because heightIn follows padding, the cap limits
    // the button itself, not its padding.
    val modifier = modifier
            .wrapContentSize(align = Alignment.BottomStart)
            .padding(horizontal = BFBTheme.spacing.buttonHorizontalPadding)
            .padding(bottom = BFBTheme.spacing.contentPadding)
            .heightIn(max = BFBTheme.spacing.buttonMaxHeight)
    PrimaryButton(modifier = modifier, text = text, onClick = { clickAction() })
}

@Composable
fun DescriptionSection(
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int,
        descriptionArg: String = ""
) {
    val modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = BFBTheme.spacing.contentPadding)
            .padding(top = BFBTheme.spacing.sectionTopPadding)
    Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
        Text(
                text = stringResource(id = titleRes),
                modifier = Modifier.fillMaxWidth(),
                color = BFBTheme.colors.title,
                style = BFBTheme.typography.title
        )
        // String.format ignores unused arguments, so a description without a placeholder shows
        // unchanged. A bare % in the resource would make format throw.
        Text(
                text = stringResource(id = descriptionRes).format(descriptionArg),
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = BFBTheme.spacing.contentPadding),
                color = BFBTheme.colors.description,
                style = BFBTheme.typography.description
        )
    }
}
