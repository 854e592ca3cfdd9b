/*
 * Draws a full-width action bar with a title and subtitle on the left and a primary button on the
 * right, and previews it as a centered floating action button in a Scaffold. All sizes, colors,
 * typography and the shadow come from BFBTheme, so the bar follows the active theme. Clicks and
 * the enabled flag go straight to PrimaryButton.
 */
package com.webank.design_system.component.button

import android.annotation.SuppressLint

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import com.webank.design_system.component.ColorState
import com.webank.design_system.component.ComponentPreview
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.utils.advancedShadow

/**
 * The defaults for state use primary when active, primaryVariant when pressed, and primary faded
 * by the theme's disabled alpha when enabled is false.
 */
@Composable
fun FloatingActionBar(
    modifier: Modifier = Modifier,
    text: String,
    title: String,
    subTitle: String,
    backgroundColor: Color = BFBTheme.colors.background,
    state: ColorState = ColorState(
        active = BFBTheme.colors.primary,
        pressed = BFBTheme.colors.primaryVariant,
        disabled = BFBTheme.colors.primary.copy(alpha = BFBTheme.alpha.disabled)
    ),
    buttonColor: Color = BFBTheme.colors.onPrimary,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The bar has a fixed height and full width. wrapContentSize then lets the padded content be
    // shorter than the bar and centers it inside.
    Row (
        modifier = Modifier
            .advancedShadow(
                BFBTheme.shadows.floating,
            )
            .background(color = backgroundColor, shape = RectangleShape)
            .height(BFBTheme.dimens.barHeight)
            .fillMaxWidth()
            .wrapContentSize(Alignment.Center)
            .padding(BFBTheme.dimens.barPadding),
    ) {
        // Both this column and the button box have weight 1f, so they split the width left after
        // the spacer evenly.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            // One line with ellipsis keeps a long title from raising the bar's fixed height.
            Text(
                title,
                style = BFBTheme.typography.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The vertical padding sets the gap under the title. The text still keeps to one line.
            Text(
                subTitle,
                Modifier.padding(
                    vertical = BFBTheme.dimens.textSpacing
                ),
                style = BFBTheme.typography.subline,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // This fixed gap is taken out of the row width before the two weighted halves are
        // measured.
        Spacer(modifier = Modifier.width(BFBTheme.dimens.buttonSpacing))
        Box(
            modifier = Modifier.weight(1f)
        ) {
            // The caller's modifier is applied to the button, not to the bar.
            PrimaryButton(
                text = text,
                onClick = onClick,
                colorState = state,
                modifier = modifier,
                textColor = buttonColor,
                textStyle = BFBTheme.typography.button,
                enabled = enabled
            )
        }
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@ComponentPreview
@Composable
fun FloatingActionBarPreview() {
    // The bar is passed as the floating action button with an empty body. That is why the unused
    // padding lint is suppressed.
    Scaffold(
        floatingActionButton = {
            FloatingActionBar(
                title = "In-person Verification",
                subTitle = "Book a session to visit one of our centers",
                text = "Book Now",
                onClick = {},
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
    ) {}
}
