/*
 * Maps a TrailingViewType to a composable lambda that the caller invokes later. The other
 * parameters matter only to the radio and ghost-button branches. The arrow types return shared
 * lambdas, while the radio and ghost cases build new lambdas that capture the arguments. Each
 * preview builds one variant.
 */
package com.webank.ui.payment.component

import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

import com.webank.design_system.component.button.GhostButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.payment.common.TrailingViewType

/**
 * Returns content rather than drawing it. The theme colour and remember run only when the lambda
 * is invoked during composition.
 */
@Composable
fun createTrailingView(
    type: TrailingViewType,
    isSelected: Boolean = false,
    isRadioButtonEnabled: Boolean = true,
    ghostText: String? = null,
    ghostOnClick: (() -> Unit)? = null
): @Composable () -> Unit {
    // Any type not matched by a branch gets noTrailingView.
    return when (type) {
        TrailingViewType.ARROW_BOTTOM -> ComposableSingletons.chevronDownIcon
        TrailingViewType.ARROW_RIGHT -> ComposableSingletons.chevronRightIcon
        TrailingViewType.RADIO_BUTTON -> {
            {
                // The disabled colour is the active colour at 0.4 alpha, so a disabled button is a
                // faded active colour.
                val activeRadioColor = BFBTheme.colors.activeColor
                // Unselected color keeps the library default
                val colors = RadioButtonDefaults.colors(
                    selectedColor = activeRadioColor,
                    disabledColor = activeRadioColor.copy(alpha = 0.4f)
                )
                // onClick is null, so the button takes no clicks itself and only shows isSelected.
                RadioButton(
                    selected = isSelected,
                    onClick = null,
                    enabled = isRadioButtonEnabled,
                    colors = colors
                )
            }
        }
        TrailingViewType.GHOST_BUTTON -> {
            {
                // The wrapper lambda is kept until ghostOnClick changes. A null callback gives a
                // no-op click, and null text shows as empty.
                GhostButton(
                    text = ghostText ?: "",
                    onClick = remember(ghostOnClick) { { ghostOnClick?.invoke() } }
                )
            }
        }
        else -> ComposableSingletons.noTrailingView
    }
}

@Preview
@Composable
fun TrailingViewTypeArrowBottomPreview() {
    // The trailing () invokes the returned lambda so it renders.
    createTrailingView(TrailingViewType.ARROW_BOTTOM)()
}

@Preview
@Composable
fun TrailingViewTypeArrowRightPreview() {
    createTrailingView(TrailingViewType.ARROW_RIGHT)()
}

@Preview
@Composable
fun TrailingViewTypeGhostButtonPreview() {
    createTrailingView(TrailingViewType.GHOST_BUTTON, ghostText = "Ghost Button", ghostOnClick = {})()
}

@Preview
@Composable
fun TrailingViewTypeRadioButtonDisabledPreview() {
    createTrailingView(TrailingViewType.RADIO_BUTTON, isSelected = false, isRadioButtonEnabled = false)()
}

@Preview
@Composable
fun TrailingViewTypeRadioButtonSelectedPreview() {
    createTrailingView(TrailingViewType.RADIO_BUTTON, isSelected = true)()
}

@Preview
@Composable
fun TrailingViewTypeRadioButtonUnselectedPreview() {
    createTrailingView(TrailingViewType.RADIO_BUTTON, isSelected = false)()
}
