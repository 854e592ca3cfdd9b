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
        pressed = BFBTheme.colors.textColor.copy(alpha = BFBTheme.other.alpha),
        disabled = BFBTheme.colors.transparent
    ),
    color: Color = BFBTheme.colors.whiteColor,
    leadingIcon: Int? = null,
    backgroundColor: Color = BFBTheme.colors.whiteColor,
    trailingIcon: Int? = null,
    borderColor: Color = BFBTheme.colors.whiteColor,
    elevation: Float = BFBTheme.atomsElevation.high,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The shadow colour comes from the theme, not a parameter, so callers cannot change it.
    val shadow1 = BFBTheme.shadows.shadow1
    // The same elevation drives both the button's own elevation and the drawn shadow, so changing
    // it moves both. The shadow is chained after the caller's modifier, so it follows any size or
    // padding the caller set.
    PrimaryButton(
        elevation = elevation,
        backgroundColor = backgroundColor,
        borderColor = borderColor,
        color = color,
        modifier = modifier.advancedShadow(
            color = shadow1,
            elevation = elevation,
            radius = 4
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
 * The lint suppression is needed because the Scaffold content lambda ignores its padding
 * parameter.
 */
@ComponentPreview
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun FabButtonPreview() {
    Scaffold(
        floatingActionButtonPosition = FabPosition.Center,
        floatingActionButton = {

        },
        content = {}
    )


}
