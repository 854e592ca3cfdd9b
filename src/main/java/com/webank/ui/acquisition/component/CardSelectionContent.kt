/*
 * Renders a card choice as a section header, built from an icon and a localized label, above a
 * full-width selectable row with an illustration at its leading side. The caller's modifier
 * applies only to the outer column, while the header and the row each build their own. The click
 * handler is passed straight through to the row, and it defaults to null.
 */
package com.webank.ui.acquisition.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.webank.common_ui_compose.ui.component.IconText
import com.webank.design_system.component.display.SelectionContent
import com.webank.design_system.foundation.BFBTheme

@Composable
fun CardSelectionSection(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    title: String,
    subTitle: String,
    @DrawableRes imageRes: Int,
    onClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // IconText gets its arguments by position, so their order must follow its signature. The
        // bottom padding keeps the header apart from the row below.
        IconText(
            Modifier.padding(bottom = BFBTheme.dimens.spacing),
            {
                Text(
                    stringResource(textRes),
                    color = BFBTheme.colors.textColor,
                    style = BFBTheme.typography.sectionTitle
                )
            },
            iconRes,
            BFBTheme.colors.iconColor
        )

        SelectionContent(
            modifier = Modifier.fillMaxWidth(1f),
            title = title,
            subtitle = subTitle,
            leadingContent = {
                Image(
                    painterResource(id = imageRes),
                    null,
                    modifier = Modifier.size(
                        BFBTheme.dimens.illustrationWidth,
                        BFBTheme.dimens.illustrationHeight
                    )

                )
            },
            onClick = onClick
        )
    }
}
