/*
 * Renders a vertically scrolling list of card menu rows, picking for each item either a plain
 * clickable row or a switch row. MenuCardListSection skips items whose isVisible is false and
 * chooses the row kind by whether toggleButton is set. Both row kinds send the user's action to
 * the item's onMenuCardClick. In the plain row, stateEffectiveToAction controls whether the row is
 * enabled and how dimmed it looks, and a nonzero descriptionImage adds an image at the row's end.
 */
package com.webank.common_ui_compose.ui.card

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource

import com.bforbank.android.R
import com.webank.design_system.component.selection.SwitchTextWithIcon
import com.webank.design_system.foundation.BFBTheme

@Composable
fun MenuCardListSection(modifier: Modifier, menuCardItemsList : List<MenuCardViewData>) {
    // The list state is remembered so the scroll position survives recomposition of this section.
    val listState = rememberLazyListState()

    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = BFBTheme.dimens.horizontalPadding,
                end = BFBTheme.dimens.horizontalPadding,
            ),
        state = listState,
    ) {
        // Items are emitted one at a time without keys, so each lazy slot is identified by its
        // position among the visible items only. For example, if the first of four items is
        // hidden, the second item takes index 0.
        menuCardItemsList.forEach { menuCardItem ->
                if(menuCardItem.isVisible) {
                    // Only the presence of toggleButton matters here; the switch row reports
                    // changes through onMenuCardClick, not through this lambda.
                    if(menuCardItem.toggleButton != null){
                        item {
                            AnimatedVisibility(
                                visible = true,
                            ) {
                                SwitchCardMenuButton(menuCardItem)
                            }
                        }
                    }else {
                        item {
                            AnimatedVisibility(
                                visible = true,
                            ) {
                                CardMenuButton(
                                    menuCardItem,
                                )
                            }
                        }
                    }
            }
        }
    }
}

@Composable
fun CardMenuButton(
    data : MenuCardViewData,
    ) {
    // Clip comes before clickable so the press ripple stays inside the rounded corners. The
    // padding comes after clickable, so the touch area includes it. When stateEffectiveToAction is
    // false, taps are ignored and no click is delivered.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .clip(shape = RoundedCornerShape(BFBTheme.dimens.cornerRadius))
            .clickable(
                enabled = data.stateEffectiveToAction,
                onClick = {
                    data.onMenuCardClick.invoke()
                }
            )
            .padding(vertical = BFBTheme.dimens.contentPadding)
            .animateContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon reuses the row text as its accessibility description and is dimmed by the same
        // enabled/disabled alpha as the texts.
        Icon(
            painter = painterResource(data.actionIcon),
            contentDescription = data.text,
              modifier = Modifier
                  .padding(
                      start = BFBTheme.dimens.contentPadding,
                      end = BFBTheme.dimens.iconTextSpacing,
                  )
                  .alpha(if (data.stateEffectiveToAction) BFBTheme.alpha.enabled else BFBTheme.alpha.disabled),
            tint = BFBTheme.colors.icon
        )

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = data.text,
                modifier = Modifier
                    .animateContentSize()
                    .padding(all = BFBTheme.dimens.extraSmall)
                    .alpha(if (data.stateEffectiveToAction) BFBTheme.alpha.enabled else BFBTheme.alpha.disabled),
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.body,
            )

            // The subtext line is added only for a non-empty subText, so rows without one keep a
            // single text line.
            if (data.subText.isNotEmpty()) {
                // The colour choice is separate from the alpha below. A disabled row that shows a
                // description image keeps textSecondary, but its subtext is still faded by the
                // disabled alpha.
                val subTextColor= if(data.stateEffectiveToAction){
                    BFBTheme.colors.textSecondary
                }else{
                    // When the row is disabled, the subtext keeps the enabled colour if a
                    // description image is shown, and falls back to the disabled one otherwise.
                    if(data.descriptionImage != 0) BFBTheme.colors.textSecondary
                    else BFBTheme.colors.textDisabled
                }

                Text(
                    text = data.subText,
                    modifier = Modifier
                        .animateContentSize()
                        .padding(all = BFBTheme.dimens.extraSmall)
                        .alpha(if (data.stateEffectiveToAction) BFBTheme.alpha.enabled else BFBTheme.alpha.disabled),
                    color = subTextColor,
                    style = BFBTheme.typography.caption,
                )
            }
        }
        // A drawable id of 0 means there is no description image
        if (data.descriptionImage != 0) {
            // In this Row, the weighted spacer takes all leftover width, which pushes the image to
            // the trailing edge.
            Spacer(modifier = Modifier.weight(1f))
            Image(painter = painterResource(data.descriptionImage), contentDescription = data.text)
        }
    }
}

@Composable fun SwitchCardMenuButton(
    data: MenuCardViewData
){
    // The switch shows isBoxChecked, and the new value passed to onCheckedChange is ignored. The
    // switch therefore only changes when the caller updates the item after onMenuCardClick and
    // recomposes with a new isBoxChecked.
    SwitchTextWithIcon(
        icon = data.actionIcon,
        text = data.text,
        onCheckedChange = {
            data.onMenuCardClick.invoke()
        },
        checked = data.isBoxChecked,

    )
}


/**
 * Builds sample data that covers each row kind: plain rows, a switch row (toggleButton set), and a
 * row with a subtext and a trailing description image.
 */
@Composable
fun MenuCardListSectionPreview() {
    MenuCardListSection(
        modifier = Modifier,
        menuCardItemsList = listOf(
            MenuCardViewData(
                actionIcon = R.drawable.ic_visible,
                text = "Afficher les informations",
                onMenuCardClick = {},
                isVisible = true
            ),
            MenuCardViewData(
                actionIcon = R.drawable.ic_visible,
                text = "Bloquer ma carte",
                toggleButton = {},
                onMenuCardClick = {},
                isVisible = true
            ),
            MenuCardViewData(
                actionIcon = R.drawable.ic_circled_close,
                text = "Faire opposition",
                onMenuCardClick = {},
                isVisible = true
            ),
            MenuCardViewData(
                actionIcon = R.drawable.ic_add_card,
                descriptionImage = R.drawable.ic_google_pay_small_image,
                text = "Ajouter à Google pay",
                subText = "nouveau",
                onMenuCardClick = {},
                stateEffectiveToAction = true
            ),
        )
    )
}
