/*
 * Draws a full-width card with a status icon in a rounded colored badge next to a line of body
 * text, and runs an optional action when the card is tapped. SnackBar does all the layout. The
 * four status variants only fix the badge color, icon drawable and tint, and pass modifier, text
 * and action through unchanged. Every size, color and font comes from BFBTheme, so each preview
 * wraps its variant in BFBTheme.
 */
package com.webank.design_system.component.snackbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.design_system.component.ComponentPreview
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.utils.badgeLayout

@Composable
fun SnackBar(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    iconRes: Int,
    iconTint: Color,
    text: String,
    action: (() -> Unit)? = null
) {
    // Clickable without ripple indication
    val _modifier = modifier
        .fillMaxWidth()
        .composed {
            // The click handler is attached even when action is null, so a tap is still consumed
            // and does nothing; composed gives remember a composition, so the same
            // MutableInteractionSource survives recompositions.
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { action?.invoke() }
        }

    val shape = RoundedCornerShape(BFBTheme.radius.medium)
    // The card itself always uses the theme surface color; backgroundColor is applied only to the
    // icon badge below.
    Card(
        modifier = _modifier,
        shape = shape,
        backgroundColor = BFBTheme.colors.surface
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Modifier order matters here: the vertical padding stays outside the colored fill and
            // separates the badge from the card edges, while the large padding after background
            // sits inside the 30.dp rounded fill, so the colored area is the icon plus the large
            // spacing on every side. The null contentDescription leaves the icon unannounced, and
            // the text carries the message.
            Image(
                modifier = Modifier
                    .badgeLayout()
                    .padding(vertical = BFBTheme.spacing.medium)
                    .background(backgroundColor, RoundedCornerShape(30.dp))
                    .padding(BFBTheme.spacing.large),
                painter = painterResource(id = iconRes),
                contentDescription = null,
                colorFilter = ColorFilter.tint(iconTint)
            )
            // The two padding calls combine into medium space after the icon and small space
            // before the card's end edge.
            Text(
                modifier = Modifier
                    .padding(start = BFBTheme.spacing.medium)
                    .padding(end = BFBTheme.spacing.small),
                text = text,
                style = BFBTheme.typography.body,
                color = BFBTheme.colors.snackbarText
            )
        }
    }
}

@Composable
fun SuccessSnackBar(modifier: Modifier = Modifier, text: String, action: (() -> Unit)? = null) {
    // Success, error, warning and info differ only in these three values; each pairs its
    // background color with a matching icon tint from the theme.
    SnackBar(
        modifier = modifier,
        backgroundColor = BFBTheme.colors.successBackground,
        iconRes = R.drawable.ic_circled_tick,
        iconTint = BFBTheme.colors.successIcon,
        text = text,
        action = action
    )
}

@ComponentPreview
@Composable
fun SuccessSnackBarPreview() = BFBTheme {
    // The previews pass no action, so the card's click handler does nothing when tapped.
    SuccessSnackBar(text = "Success message")
}

@Composable
fun ErrorSnackBar(modifier: Modifier = Modifier, text: String, action: (() -> Unit)? = null) {
    SnackBar(
        modifier = modifier,
        backgroundColor = BFBTheme.colors.errorBackground,
        iconRes = R.drawable.ic_circled_close,
        iconTint = BFBTheme.colors.errorIcon,
        text = text,
        action = action
    )
}

@ComponentPreview
@Composable
fun ErrorSnackBarPreview() = BFBTheme {
    ErrorSnackBar(text = "Error message")
}

@Composable
fun WarningSnackBar(modifier: Modifier = Modifier, text: String, action: (() -> Unit)? = null) {
    SnackBar(
        modifier = modifier,
        backgroundColor = BFBTheme.colors.warningBackground,
        iconRes = R.drawable.ic_circled_alert,
        iconTint = BFBTheme.colors.warningIcon,
        text = text,
        action = action
    )
}

@ComponentPreview
@Composable
fun WarningSnackBarPreview() = BFBTheme {
    WarningSnackBar(text = "Warning message")
}

@Composable
fun InfoSnackBar(modifier: Modifier = Modifier, text: String, action: (() -> Unit)? = null) {
    SnackBar(
        modifier = modifier,
        backgroundColor = BFBTheme.colors.infoBackground,
        iconRes = R.drawable.ic_circled_info,
        iconTint = BFBTheme.colors.infoIcon,
        text = text,
        action = action
    )
}

@ComponentPreview
@Composable
fun InfoSnackBarPreview() = BFBTheme {
    InfoSnackBar(text = "Info message")
}
