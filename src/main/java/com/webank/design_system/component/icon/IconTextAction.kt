package com.webank.design_system.component.icon

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.design_system.component.ComponentPreview
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.utils.iconTextActionWidth

/**
 * IconTestActions with two different versions: Primary and Secondary. Those versions is composed
 * by two colours (positive and negative) and four states (enabled, focused, disabled and loading).
 */
@Composable
fun IconTextAction(
    modifier: Modifier = Modifier,
    iconTextActionVersion: IconTextActionVersion,
    @DrawableRes icon: Int,
    title: Int? = null,
    onActionClicked: () -> Unit
) {
    // The same interaction source is kept across recompositions and shared with clickable below,
    // so the pressed state read here is the one the click gesture produces.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed = interactionSource.collectIsPressedAsState()
    // A press only turns ENABLED into FOCUSED. In every other case the state is reset to
    // initialState, so releasing the press restores the starting state.
    iconTextActionVersion.state = when (pressed.value && iconTextActionVersion.state == IconTextActionState.ENABLED) {
        true -> IconTextActionState.FOCUSED
        else -> iconTextActionVersion.initialState
    }

    // indication is null, so there is no default ripple; press feedback comes only from the
    // FOCUSED styling of the version.
    var clickModifier = modifier.width(iconTextActionWidth).clickable(interactionSource = interactionSource, indication = null) {
        // The state is read when the click happens. DISABLED and LOADING still receive the click
        // but ignore it, so onActionClicked runs only for ENABLED or FOCUSED.
        when (iconTextActionVersion.state) {
            IconTextActionState.ENABLED, IconTextActionState.FOCUSED -> onActionClicked()
            IconTextActionState.DISABLED, IconTextActionState.LOADING -> Unit
        }
    }


    // SpaceBetween keeps the icon at the top and the title at the bottom of the fixed-width
    // column.
    Column(modifier = clickModifier, verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.CenterHorizontally) {
        // The container size is applied before the version's modifier, which is appended to it.
        Box(modifier = Modifier.size(BFBTheme.dimens.iconContainerSize).then(iconTextActionVersion.buildModifier()), contentAlignment = Alignment.Center) {
            iconTextActionVersion.iconContent(icon)
        }
        // With a null title only the icon is drawn.
        if (title != null) {
            // The label colour follows the current state through stateColor.
            Text(text = stringResource(id = title), color = iconTextActionVersion.stateColor(), style = BFBTheme.typography.actionLabel, textAlign = TextAlign.Center)
        }
    }
}

@ComponentPreview
@Composable
fun IconSecondaryPositiveEnabled() {
    IconTextAction(iconTextActionVersion = IconTextActionVersion.Positive.Secondary(IconTextActionState.ENABLED), icon = R.drawable.ic_menu_payment, onActionClicked = {})
}

@ComponentPreview
@Composable
fun IconSecondaryPositiveFocused() {
    IconTextAction(iconTextActionVersion = IconTextActionVersion.Positive.Secondary(IconTextActionState.FOCUSED), icon = R.drawable.ic_menu_payment, title = R.string.current_account_my_account_action_balance_transfer, onActionClicked = {})
}

@ComponentPreview
@Composable
fun IconSecondaryPositiveDisabled() {
    IconTextAction(iconTextActionVersion = IconTextActionVersion.Positive.Secondary(IconTextActionState.DISABLED), icon = R.drawable.ic_menu_payment, title = R.string.current_account_my_account_action_balance_transfer, onActionClicked = {})
}

@ComponentPreview
@Composable
fun IconSecondaryPositiveLoading() {
    IconTextAction(iconTextActionVersion = IconTextActionVersion.Positive.Secondary(IconTextActionState.LOADING), icon = R.drawable.ic_menu_payment, title = R.string.current_account_my_account_action_balance_transfer, onActionClicked = {})
}

@ComponentPreview
@Composable
fun IconPrimaryPositiveEnabled() {
    IconTextAction(iconTextActionVersion = IconTextActionVersion.Positive.Primary(IconTextActionState.ENABLED), icon = R.drawable.ic_menu_payment, title = R.string.current_account_my_account_action_balance_transfer, onActionClicked = {})
}

@ComponentPreview
@Composable
fun IconPrimaryPositiveFocused() {
    IconTextAction(iconTextActionVersion = IconTextActionVersion.Positive.Primary(IconTextActionState.FOCUSED), icon = R.drawable.ic_menu_payment, onActionClicked = {})
}

@ComponentPreview
@Composable
fun IconPrimaryPositiveDisabled() {
    IconTextAction(iconTextActionVersion = IconTextActionVersion.Positive.Primary(IconTextActionState.DISABLED), icon = R.drawable.ic_menu_payment, title = R.string.current_account_my_account_action_balance_transfer, onActionClicked = {})
}

@Preview
@Composable
fun IconPrimaryNegativeEnabled() {
    IconTextAction(iconTextActionVersion = IconTextActionVersion.Negative.Secondary(IconTextActionState.ENABLED), icon = R.drawable.ic_menu_payment, title = R.string.current_account_my_account_action_balance_transfer, onActionClicked = {})
}

@Preview
@Composable
fun IconPrimaryNegativeFocused() {
    IconTextAction(iconTextActionVersion = IconTextActionVersion.Negative.Primary(IconTextActionState.FOCUSED, 0), icon = R.drawable.ic_menu_payment, onActionClicked = {})
}
