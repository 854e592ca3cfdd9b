/*
 * Wraps the design-system CardText with a flag glyph as its leading icon and a tinted drawable as
 * a trailing icon that calls onIconClicked when tapped. The caller's modifier goes to CardText
 * unchanged, while both icon modifiers are built here. A preview shows the card inside 16dp
 * padding with a click handler that does nothing.
 */
package com.webank.common_ui_compose.design_system.container

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.design_system.component.container.CardText
import com.webank.design_system.component.display.FlagIcon
import com.webank.design_system.foundation.BFBTheme

/**
 * leadingFlag is passed as text to FlagIcon, and iconRes must name a drawable, since
 * painterResource loads it by that id.
 */
@Composable
fun FlagCardText(
    modifier: Modifier = Modifier,
    title: String,
    leadingFlag: String,
    @DrawableRes iconRes: Int,
    onIconClicked: () -> Unit
) {
    CardText(
        modifier = modifier,
        title = title,
        icon = {
            FlagIcon(
                modifier = Modifier.size(BFBTheme.dimens.iconSize),
                flag = leadingFlag
            )
        },
        trailingIcon = {
            Icon(
                // clickable without ripple indication
                modifier = Modifier.composed {
                    // composed lets remember run once per Icon instance, so one interaction source
                    // lasts across recompositions; with indication null the tap still fires
                    // onIconClicked but shows no visual feedback.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onIconClicked() }
                    )
                },
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = BFBTheme.colors.iconTint
            )
        }
    )

}

@Preview
@Composable
private fun FlagCardTextPreview() {
     Box(modifier = Modifier.padding(16.dp)){
          FlagCardText(
              title = "France",
              leadingFlag = "\uD83C\uDDEB\uD83C\uDDF7",
              iconRes = R.drawable.ic_close,
              onIconClicked = {}
          )
     }
}
