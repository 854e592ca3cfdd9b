/*
 * Draws a circular avatar that shows the given initials in upper case, with its size and text
 * style both chosen by an AvatarTextSize value. The Box sizes itself from that value, clips to a
 * circle and then paints the background, and the Text inside takes a typography style picked by
 * the same value. Two previews stack LARGE and SMALL avatars in columns.
 */
package com.webank.design_system.component.assets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign

import com.webank.design_system.component.ComponentPreview
import com.webank.design_system.foundation.BFBTheme

@Composable
fun AvatarText(
    modifier: Modifier = Modifier,
    /**
     * The initials letter to display in the avatarImage. Automatically converted to uppercase
     */
    initials: String,
    /**
     * The background color of the avatar image
     */
    backgroundColor: Color = BFBTheme.colors.avatarBackground,
    /**
     * The text color of the initials letter
     */
    textColor: Color = BFBTheme.colors.avatarText,
    /**
     * The square size of the avatar image
     */
    avatarTextSize: AvatarTextSize
) {
    // The clip comes before the background, so the rectangular fill is cut to the circle; if
    // background came first, a square fill would show outside the circle.
    Box(
        modifier = modifier
            .size(avatarTextSize.size)
            .clip(CircleShape)
            .background(backgroundColor, RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        // This when is an expression, so it must cover every AvatarTextSize constant; a new
        // constant will not compile until it gets a branch here.
        val initialStyle = when (avatarTextSize) {
            AvatarTextSize.LARGE -> BFBTheme.typography.bodyXLarge
            AvatarTextSize.SMALL -> BFBTheme.typography.bodyMedium
        }
        // The text is not shortened to fit, so only short initials suit the circle; for example
        // "rb" is shown as "RB".
        Text(
            text = initials.uppercase(),
            modifier = Modifier.padding(top = BFBTheme.spacing.initialsTopPadding),
            style = initialStyle,
            color = textColor,
            textAlign = TextAlign.Center,
        )
    }
}

@ComponentPreview
@Composable
fun InitialsAvatarLargePreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A one-letter input such as "V" shows how a single initial sits in the circle next to a
        // two-letter one.
        AvatarText(initials = "RB", avatarTextSize = AvatarTextSize.LARGE)
        AvatarText(initials = "V", avatarTextSize = AvatarTextSize.LARGE)
    }
}

@ComponentPreview
@Composable
fun InitialsAvatarSmallPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AvatarText(initials = "VD", avatarTextSize = AvatarTextSize.SMALL)
        AvatarText(initials = "JD", avatarTextSize = AvatarTextSize.SMALL)
    }
}
