/*
 * Top-level composable lambdas that preview code can hand over as ready-made content slots, each
 * built once when the file loads instead of on every call. Some lean on one another:
 * overlineLambda2 passes overlineLambda1 as content, and two flag lambdas pass the same escaped
 * string.
 */
package com.webank.design_system.component.display

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.design_system.component.assets.AvatarIcon
import com.webank.design_system.component.assets.AvatarIconSize
import com.webank.design_system.foundation.BFBTheme

/**
 * Only forwards to TextDataListVerticalContentPreview, so that preview can be passed around as a
 * value.
 */
val displayTextDatalistVerticalContentLambda: @Composable () -> Unit = {
    TextDataListVerticalContentPreview()
}

/**
 * Small avatar with the logo shape, used as the leading visual in the feed message preview.
 */
val feedMessageLambda1: @Composable () -> Unit = {
    AvatarIcon(
        icon = R.drawable.ic_logo_shape,
        backgroundColor = BFBTheme.colors.surface,
        iconColor = BFBTheme.colors.primary,
        avatarIconSize = AvatarIconSize.SMALL
    )
}

/**
 * Same as feedMessageLambda1 (AvatarIcon has no outlined style).
 */
val feedMessageLambda2: @Composable () -> Unit = {
    AvatarIcon(
        icon = R.drawable.ic_logo_shape,
        backgroundColor = BFBTheme.colors.surface,
        iconColor = BFBTheme.colors.primary,
        avatarIconSize = AvatarIconSize.SMALL
    )
}

val overlineLambda1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_edit),
        contentDescription = "",
        modifier = Modifier.size(20.dp)
    )
}

val overlineLambda2: @Composable () -> Unit = {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Overline(topText = "Référence", bottomText = "02392JDBEDNND")

        Overline(topText = "label", bottomText = "list Text")

        // Only this row gets a content slot, the 20 dp edit icon from overlineLambda1.
        Overline(topText = "label", bottomText = "list Text", content = overlineLambda1)

        // Leaves out bottomText, so this row shows Overline with only its top text.
        Overline(topText = "label")
    }
}

/**
 * Draws the escaped flag string at the theme's icon size; singleSelectionStaticListLambda2 passes
 * the same string.
 */
val selectionCardLambda: @Composable () -> Unit = {
    FlagIcon(
        flag = "\uD83C\uDDF9\uD83C\uDDF3",
        modifier = Modifier.size(BFBTheme.dimens.iconSize)
    )
}

/**
 * Differs from the other two flag lambdas only in the string it passes.
 */
val singleSelectionStaticListLambda1: @Composable () -> Unit = {
    FlagIcon(
        flag = "\uD83C\uDDEB\uD83C\uDDF7",
        modifier = Modifier.size(BFBTheme.dimens.iconSize)
    )
}

val singleSelectionStaticListLambda2: @Composable () -> Unit = {
    FlagIcon(
        flag = "\uD83C\uDDF9\uD83C\uDDF3",
        modifier = Modifier.size(BFBTheme.dimens.iconSize)
    )
}
