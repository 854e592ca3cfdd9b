/*
 * Builds a floating action button by handing the text, text style, color state, icons, enabled
 * flag and click handler to PrimaryButton, and adds a themed drop shadow to the caller's modifier.
 * The shadow's vertical offset and blur both come from the elevation parameter, and its corners
 * use a 4 dp radius. A preview composable sets up a Scaffold that centers its floating action
 * button slot.
 */
package com.webank.design_system.component.button

import android.annotation.SuppressLint
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.webank.design_system.component.ColorState
import com.webank.design_system.component.ComponentPreview
import com.webank.design_system.foundation.BFBTheme
import androidx.compose.ui.unit.dp
import com.webank.design_system.utils.Shadow
import com.webank.design_system.utils.advancedShadow

/**
 * Floating action button: a [PrimaryButton] drawn with a shadow.
 */
@Composable
fun FabButton(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = BFBTheme.typography.body2,
    colorState: ColorState = ColorState(
        active = BFBTheme.colors.textColor,
        pressed = BFBTheme.colors.textColor.copy(alpha = BFBTheme.alpha.pressed),
        disabled = BFBTheme.colors.transparent
    ),
    color: Color = BFBTheme.colors.whiteColor,
    leadingIcon: Int? = null,
    backgroundColor: Color = BFBTheme.colors.whiteColor,
    trailingIcon: Int? = null,
    borderColor: Color = BFBTheme.colors.whiteColor,
    elevation: Float = BFBTheme.dimens.elevation.value,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The shadow color is read from the theme during composition. elevation.toInt() below
    // truncates, so an elevation of 2.7 gives a y offset and blur of 2, and anything below 1 gives
    // 0 for both.
    val shadow1 = BFBTheme.shadows.shadow1
    // The elevation sets the drawn shadow's offset and blur. The shadow is chained after the
    // caller's modifier, so it follows any size or padding the caller set.
    PrimaryButton(
        textColor = color,
        modifier = modifier.advancedShadow(
            listOf(Shadow(color = shadow1, y = elevation.toInt(), blur = elevation.toInt())),
            radius = 4.dp
        ),
        textStyle = textStyle,
        colorState = colorState,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        text = text,
        onClick = onClick,
        enabled = enabled
    )
}

/**
 * The lint suppression is needed because the Scaffold's content lambda ignores the padding values
 * it receives.
 */
@ComponentPreview
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun FabButtonPreview() {
    // FabPosition.Center places the floating action button slot horizontally centered instead of
    // at the default end position.
    Scaffold(
        floatingActionButtonPosition = FabPosition.Center,
        floatingActionButton = {

        },
        content = {}
    )


}
