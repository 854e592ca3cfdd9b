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
    // The list state is remembered, so the scroll position survives recomposition.
    val listState = rememberLazyListState()

    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = BFBTheme.dimens.p,
                end = BFBTheme.dimens.j,
            ),
        state = listState,
    ) {
        // Items with isVisible false produce no row. A non-null toggleButton selects the switch
        // row; only its presence is checked here, and the lambda itself is not called.
        menuCardItemsList.forEach { menuCardItem ->
                if(menuCardItem.isVisible) {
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
    // Modifier order matters. clip comes before clickable so the press ripple follows the rounded
    // corners. Padding comes after clickable, so the padded area also reacts to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .clip(shape = RoundedCornerShape(BFBTheme.dimens.q))
            .clickable(
                enabled = data.stateEffectiveToAction,
                onClick = {
                    data.onMenuCardClick.invoke()
                }
            )
            .padding(vertical = BFBTheme.dimens.n)
            .animateContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(data.actionIcon),
            contentDescription = data.text,
              modifier = Modifier
                  .padding(
                      start = BFBTheme.dimens.n,
                      end = BFBTheme.dimens.o,
                  )
                  .alpha(if (data.stateEffectiveToAction) BFBTheme.alpha.k else BFBTheme.alpha.d),
            tint = BFBTheme.colors.g()
        )

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = data.text,
                modifier = Modifier
                    .animateContentSize()
                    .padding(all = BFBTheme.dimens.u)
                    .alpha(if (data.stateEffectiveToAction) BFBTheme.alpha.k else BFBTheme.alpha.d),
                color = BFBTheme.colors.C(),
                style = BFBTheme.typography.f,
            )

            // An empty subText adds no second line, so the row keeps the height of the main text
            // alone.
            if (data.subText.isNotEmpty()) {
                val subTextColor= if(data.stateEffectiveToAction){
                    BFBTheme.colors.K()
                }else{
                    // When the row is disabled, the subtext keeps the enabled colour K if a
                    // description image is shown, and falls back to J otherwise.
                    if(data.descriptionImage != 0) BFBTheme.colors.K()
                    else BFBTheme.colors.J()
                }

                Text(
                    text = data.subText,
                    modifier = Modifier
                        .animateContentSize()
                        .padding(all = BFBTheme.dimens.u)
                        .alpha(if (data.stateEffectiveToAction) BFBTheme.alpha.k else BFBTheme.alpha.d),
                    color = subTextColor,
                    style = BFBTheme.typography.g,
                )
            }
        }
        // A drawable id of 0 means there is no description image
        if (data.descriptionImage != 0) {
            // The weighted spacer takes the leftover width, which pushes the description image to
            // the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            Image(painter = painterResource(data.descriptionImage), contentDescription = data.text)
        }
    }
}

@Composable fun SwitchCardMenuButton(
    data: MenuCardViewData
){
    // The checked state comes only from isBoxChecked. Toggling just invokes onMenuCardClick, so
    // the caller must supply an updated isBoxChecked for the switch to change.
    SwitchTextWithIcon(
        icon = data.actionIcon,
        text = data.text,
        onCheckedChange = {
            data.onMenuCardClick.invoke()
        },
        checked = data.isBoxChecked,

    )
}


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
