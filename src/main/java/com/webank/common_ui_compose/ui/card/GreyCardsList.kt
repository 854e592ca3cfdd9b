/*
 * Draws a vertical list in which each entry shows an icon in a rounded grey square, with a title
 * and an optional subtitle beside it. A column inside the caller's box holds the entries, which
 * are stacked in the order given. Between two neighbouring entries there is a gap one icon tall.
 * When filledDivider is set, that gap holds a thin vertical line centred under the grey square;
 * otherwise it is left blank. All sizes, colours, radii and text styles are read from BFBTheme
 * tokens, so the look follows the theme.
 */
package com.webank.common_ui_compose.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import com.webank.design_system.foundation.BFBTheme

/**
 * An empty items list draws nothing inside the box. A single item gets no divider, because a
 * divider only goes between entries.
 */
@Composable
fun GreyCardsList(
    modifier: Modifier = Modifier,
    items: List<ListCardItem>,
    filledDivider: Boolean = false
) {

    // This size sets both the width and the height of the grey square. It is also used to work out
    // where the divider line sits, so the line stays centred if the size changes.
    val listCardGreyContainerSize = BFBTheme.dimens.size52
    // The divider line is as thick as the square's border, so the line and the outline match.
    val listCardGreyContainerBorderWidth = BFBTheme.borders.borderWidth1

    // parent box configuration ----------------------------------------------
    Box(modifier = modifier) {

        // list column configuration ------------------------------------------
        Column(
            modifier = Modifier
                .fillMaxSize(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The index is used only to spot the last entry, so that no divider trails after it.
            items.forEachIndexed { index, item ->

                // item column configuration --------------------------------------
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // icon and text ---------------------------------------------------
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(BFBTheme.spacing.small)
                    ) {

                        // grey square
                        Box(
                            modifier = Modifier
                                .size(listCardGreyContainerSize)
                                .background(
                                    color = BFBTheme.colors.cardBackground,
                                    shape = RoundedCornerShape(BFBTheme.radius.radius12)
                                )
                                .border(
                                    BFBTheme.borders.borderWidth1,
                                    BFBTheme.colors.cardBackground,
                                    shape = RoundedCornerShape(BFBTheme.radius.radius12)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // The null contentDescription keeps screen readers from announcing the
                            // icon, which leaves the title text to carry the meaning.
                            Icon(
                                painter = painterResource(item.icon),
                                contentDescription = null,
                                modifier = Modifier.size(BFBTheme.dimens.iconSize),
                                tint = BFBTheme.colors.iconTint,
                            )
                        }

                        // text title
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The title is always shown. The subtitle is stacked under it in a
                            // smaller caption style.
                            Text(
                                text = item.title,
                                color = BFBTheme.colors.textPrimary,
                                style = BFBTheme.typography.body
                            )
                            // A null subtitle leaves out the second Text entirely, so the row is
                            // only as tall as the title or the square, whichever is larger.
                            item.subtitle?.let {
                                Text(
                                    text = it,
                                    color = BFBTheme.colors.textSecondary,
                                    style = BFBTheme.typography.caption
                                )
                            }
                        }
                    }

                    // divider ---------------------------------------------------------
                    if (index != items.lastIndex) {
                        // If the square were 52 dp and the border 1 dp, the start padding would be
                        // 26 - 0.5 = 25.5 dp. The line would then run from 25.5 to 26.5 dp,
                        // centred on the square's midline.
                        if (filledDivider) {
                            Box(
                                modifier = Modifier
                                    .padding(
                                        start = (listCardGreyContainerSize / 2f) - (listCardGreyContainerBorderWidth / 2f)
                                    )
                                    .height(BFBTheme.dimens.iconSize)
                                    .width(listCardGreyContainerBorderWidth)
                                    .background(
                                        color = BFBTheme.colors.cardBackground,
                                        shape = RectangleShape
                                    )
                            )
                        } else {
                            // The blank spacer is as tall as the filled line, so both modes space
                            // the entries the same.
                            Spacer(modifier = Modifier.height(BFBTheme.dimens.iconSize))
                        }
                    }
                }
            }
        }
    }
}
