/*
 * Renders one tappable, full-width row: an optional square icon box, a weighted column with the
 * primary label and optional subtitle, then at most one trailing part. The trailing part is chosen
 * in order: the trailing composable if one is given, else a right-aligned secondary label column
 * when that label has non-blank text, else nothing. Text colors come from a GenericCellTextColors
 * value, while sizes, padding and text styles are read from BFBTheme, so the cell must be drawn
 * inside that theme.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.webank.common_ui_compose.ui.DevicePreview
import com.webank.core.extensions.initialsOfWords
import com.webank.design_system.component.assets.AvatarText
import com.webank.design_system.component.assets.AvatarTextSize
import com.webank.design_system.foundation.BFBTheme

import kotlin.text.isNullOrBlank

/**
 * Generic cell that can be used as a list item or for detail screens.
 *
 * ___________________
 * |icon  Tag   Xx.x$|
 * |      Label      |
 * --------------------
 * |      input xxx  |
 * ___________________
 *
 * @param modifier modifier
 * @param showIcon show or hide the icon
 * @param icon composable for the icon
 * @param primaryLabel Title of cell
 * @param primarySubLabel Subtitle of cell
 * @param secondaryLabel Secondary [Text], will be disabled if trailing !=null
 * @param colors Colors for the title/subtitle/label/sublabel of the cell
 * @param trailing Trailing view. It's different than [secondaryLabel] & [secondarySubLabel] because it's a [Composable] that can be passed dynamically.
 * @param onClick cell click
 */
@Composable
fun GenericCell(
    modifier: Modifier = Modifier,
    showIcon: Boolean = false,
    icon: @Composable () -> Unit = { },
    primaryLabel: String,
    primarySubLabel: String? = null,
    secondaryLabel: String? = null,
    secondarySubLabel: String? = null,
    colors: GenericCellTextColors = GenericCellTextColors.default(),
    trailing: @Composable (() -> Unit)? = null,
    onClick: () -> Unit = { }
) {
    // The theme's minimum height keeps short cells at one height while long text can still make
    // the row taller; the clickable covers the whole row, icon and trailing part included.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = BFBTheme.dimens.cellMinHeight)
            .clickable(onClick = { onClick() }),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Show logo
        if(showIcon) {
            // The icon sits centered in a fixed 36 dp square with a rounded themed background;
            // when showIcon is false the box and its start padding are left out, so the text
            // starts at the content padding.
            Box(
                modifier = Modifier
                    .padding(start = BFBTheme.dimens.contentPadding)
                    .size(36.dp)
                    .background(BFBTheme.colors.iconBackground(), RoundedCornerShape(BFBTheme.radius.iconCornerRadius)),
                contentAlignment = Alignment.Center
            ) {
                icon()
            }
        }

        // text (Primary label & subtitle)
        Column(
            modifier =
            Modifier
                .padding(vertical = BFBTheme.dimens.verticalPadding)
                .padding(horizontal = BFBTheme.dimens.contentPadding)
                .weight(1f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Weight 1 with fill on the parent column gives the text all width the icon and
            // trailing parts leave, so the title wraps to at most two lines and then ends in an
            // ellipsis.
            Text(
                text = primaryLabel,
                style = BFBTheme.typography.title.copy(
                    color = colors.primaryLabelColor
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // A null subtitle adds no Text, but a blank one still takes a line, since only null is
            // checked here; it is cut to one line with the default clip overflow.
            primarySubLabel
                ?.let {
                    Text(
                        text = it,
                        style = BFBTheme.typography.caption.copy(
                            color = colors.primarySubLabelColor
                        ),
                        maxLines = 1
                    )
                }
        }

        // Show trailing (if any)
        if(trailing != null) {
            // When a trailing composable is given, secondaryLabel and secondarySubLabel are not
            // shown even if set; the composable is laid out in a box of the theme's trailingSize.
            Box(
                modifier =
                Modifier
                    .padding(horizontal = BFBTheme.dimens.contentPadding)
                    .size(BFBTheme.dimens.trailingSize)
            ) {
                trailing()
            }

        } else if (!secondaryLabel.isNullOrBlank()) {
        // Pretty much text + subtitle + no value
            Column(
                modifier =
                Modifier.padding(end = BFBTheme.dimens.contentPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // Reached only with no trailing composable and a secondaryLabel holding a
                // non-blank character: " 12 " shows, while "" or "  " hides the whole column;
                // isNullOrBlank also lets secondaryLabel be used here as non-null.
                Text(
                    text = secondaryLabel,
                    style = BFBTheme.typography.value.copy(
                        color = colors.secondaryLabelColor
                    ),
                    textAlign = TextAlign.End
                )

                // The secondary sub label is drawn only under a shown secondary label, and neither
                // has a line limit, so long values wrap right-aligned.
                secondarySubLabel
                    ?.let {
                        Text(
                            text = it,
                            style = BFBTheme.typography.caption.copy(
                                color = colors.secondarySubLabelColor
                            ),
                            textAlign = TextAlign.End
                        )
                    }
            }
        }
    }
}

@Composable
@DevicePreview
fun PreviewTransactionCell() {
    // The icon is an avatar of initials that initialsOfWords builds from a sample name.
    GenericCell(
        showIcon = true,
        icon = { AvatarText(initials = "jane doe".initialsOfWords(), avatarTextSize = AvatarTextSize.SMALL) },
        primaryLabel = "Amazon",
        primarySubLabel = "Annul\u00e9e",
        secondaryLabel = "",
        secondarySubLabel = "1 EUR = 36,386 THB",
        onClick = { }
    )
}
