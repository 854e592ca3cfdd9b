/*
 * Draws an icon centred inside a filled circle or rounded square, sized by an AvatarIconSize
 * value, and defines three previews of it. When disabled is set, the background and tint colours
 * are faded to the theme's disabled alpha. The rounded flag picks the shape. The container size
 * and the inner icon size both come from avatarIconSize. The caller's modifier is applied first,
 * so size, clip and background are chained after whatever it already carries.
 */
package com.webank.design_system.component.assets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.design_system.component.ComponentPreview
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.utils.iconSizeLarge
import com.webank.design_system.utils.iconSizeSmall

@Composable
fun AvatarIcon(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    backgroundColor: Color = BFBTheme.colors.avatarBackground,
    iconColor: Color = BFBTheme.colors.avatarIconTint,
    avatarIconSize: AvatarIconSize,
    rounded: Boolean = false,
    disabled: Boolean = false,
) {

    // Background colour used below; when disabled, only the alpha is replaced by the theme's
    // disabled value, so the hue is kept.
    val modifierObj = if (disabled) {
        backgroundColor.copy(alpha = BFBTheme.alpha.disabled)
    } else {
        backgroundColor
    }

    // Icon tint, faded the same way as the background so both parts dim together.
    val modifierIcon = if (disabled) {
        iconColor.copy(alpha = BFBTheme.alpha.disabled)
    } else {
        iconColor
    }

    // Rounded-corner square when rounded, otherwise a circle
    val shape = if (rounded) {
        RoundedCornerShape(BFBTheme.radius.medium)
    } else {
        CircleShape
    }

    // Clip comes before background so the fill is painted inside the chosen shape rather than as a
    // full square.
    val avatarModifier = modifier
        .size(avatarIconSize.dp)
        .clip(shape)
        .background(modifierObj)

    Box(
        modifier = avatarModifier,
        contentAlignment = Alignment.Center

    ) {
        // The when has no else branch, so any added AvatarIconSize value needs its own case here.
        val iconSize = when (avatarIconSize) {
            AvatarIconSize.SMALL -> iconSizeSmall
            AvatarIconSize.LARGE -> iconSizeLarge
        }
        // contentDescription is null, so accessibility services treat the icon as decorative; any
        // label must come from the caller.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = modifierIcon,
        )
    }
}

/**
 * Preview of the default circular shape at both sizes, stacked in a column.
 */
@ComponentPreview
@Composable
fun AvatarIconPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AvatarIcon(
            icon = R.drawable.ic_card,
            backgroundColor = BFBTheme.colors.avatarPreviewSmall,
            avatarIconSize = AvatarIconSize.SMALL,
        )
        AvatarIcon(
            icon = R.drawable.ic_card,
            backgroundColor = BFBTheme.colors.avatarPreviewLarge,
            avatarIconSize = AvatarIconSize.LARGE,
        )
    }
}

/**
 * Preview combining rounded and disabled, showing the faded background and tint on the
 * rounded-square shape.
 */
@ComponentPreview
@Composable
fun AvatarIconSquareDisabledPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AvatarIcon(
            icon = R.drawable.ic_card,
            backgroundColor = BFBTheme.colors.avatarPreviewSquare,
            avatarIconSize = AvatarIconSize.SMALL,
            rounded = true,
            disabled = true,
        )

        AvatarIcon(
            icon = R.drawable.ic_card,
            backgroundColor = BFBTheme.colors.avatarPreviewSquare,
            avatarIconSize = AvatarIconSize.LARGE,
            rounded = true,
            disabled = true,
        )
    }
}

/**
 * The same rounded-square previews without the disabled state, for comparison with the one above.
 */
@ComponentPreview
@Composable
fun AvatarIconSquarePreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AvatarIcon(
            icon = R.drawable.ic_card,
            backgroundColor = BFBTheme.colors.avatarPreviewSquare,
            avatarIconSize = AvatarIconSize.SMALL,
            rounded = true,
        )

        AvatarIcon(
            icon = R.drawable.ic_card,
            backgroundColor = BFBTheme.colors.avatarPreviewSquare,
            avatarIconSize = AvatarIconSize.LARGE,
            rounded = true,
        )
    }
}
