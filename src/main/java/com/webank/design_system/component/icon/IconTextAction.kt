/*
 * Draws a tappable icon with an optional label whose look and click handling depend on a mutable
 * version object. A pressed flag from the interaction source is folded into version.state on each
 * composition, and that same state then gates onClick when a click arrives. The icon box, the icon
 * and the label colour all come from the version and are built only after the state is written.
 * The preview functions below pair Positive or Negative versions, Primary or Secondary, with fixed
 * starting states.
 */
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
    version: IconTextActionVersion,
    @DrawableRes icon: Int,
    title: Int? = null,
    onClick: () -> Unit
) {
    // remember keeps one interaction source across recompositions, and the same instance is passed
    // to clickable, so the presses it reports are the ones observed here.
    val interactionSource = remember { MutableInteractionSource() }
    // Reading pressed.value during composition subscribes to it, so a press or a release
    // recomposes the function and reruns the state assignment below.
    val pressed = interactionSource.collectIsPressedAsState()
    // A press only turns ENABLED into ACTIVATED. In every other case the state is reset to
    // initialState, so releasing the press restores the starting state.
    version.state = when (pressed.value && version.state == IconTextActionState.ENABLED) {
        // For example, with initialState ENABLED a press gives ACTIVATED, and with initialState
        // DISABLED a press leaves the condition false, so DISABLED stays.
        true -> IconTextActionState.ACTIVATED
        else -> version.initialState
    }

    // indication is null, so there is no default ripple; press feedback comes only from the
    // ACTIVATED styling of the version.
    var clickModifier = modifier.width(iconTextActionWidth).clickable(interactionSource = interactionSource, indication = null) {
        // The state is read when the click happens. DISABLED and LOADING still receive the click
        // but ignore it, so onClick runs only for ENABLED or ACTIVATED.
        when (version.state) {
            IconTextActionState.ENABLED, IconTextActionState.ACTIVATED -> onClick()
            IconTextActionState.DISABLED, IconTextActionState.LOADING -> Unit
        }
    }


    // SpaceBetween pushes the icon box to the top and the label to the bottom, and both are
    // centred within the fixed iconTextActionWidth.
    Column(modifier = clickModifier, verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.CenterHorizontally) {
        // The size is applied first and the version's modifier is chained after it, so the version
        // styling is laid out within the square container size.
        Box(modifier = Modifier.size(BFBTheme.dimens.iconContainerSize).then(version.buildModifier()), contentAlignment = Alignment.Center) {
            version.iconContent(icon)
        }
        if (title != null) {
            // title must be a valid string resource id, since stringResource resolves it during
            // composition.
            Text(text = stringResource(id = title), color = version.stateColor(), style = BFBTheme.typography.actionLabel, textAlign = TextAlign.Center)
        }
    }
}

/**
 * Each preview passes a no-op onClick, so only the appearance for the given starting state is
 * shown.
 */
@ComponentPreview
@Composable
fun IconSecondaryPositiveEnabled() {
    IconTextAction(version = IconTextActionVersion.Positive.Secondary(IconTextActionState.ENABLED), icon = R.drawable.ic_menu_payment, onClick = {})
}

@ComponentPreview
@Composable
fun IconSecondaryPositiveFocused() {
    IconTextAction(version = IconTextActionVersion.Positive.Secondary(IconTextActionState.ACTIVATED), icon = R.drawable.ic_menu_payment, title = R.string.current_account_my_account_action_balance_transfer, onClick = {})
}

@ComponentPreview
@Composable
fun IconSecondaryPositiveDisabled() {
    IconTextAction(version = IconTextActionVersion.Positive.Secondary(IconTextActionState.DISABLED), icon = R.drawable.ic_menu_payment, title = R.string.current_account_my_account_action_balance_transfer, onClick = {})
}

@ComponentPreview
@Composable
fun IconSecondaryPositiveLoading() {
    IconTextAction(version = IconTextActionVersion.Positive.Secondary(IconTextActionState.LOADING), icon = R.drawable.ic_menu_payment, title = R.string.current_account_my_account_action_balance_transfer, onClick = {})
}

@ComponentPreview
@Composable
fun IconPrimaryPositiveEnabled() {
    IconTextAction(version = IconTextActionVersion.Positive.Primary(IconTextActionState.ENABLED), icon = R.drawable.ic_menu_payment, title = R.string.current_account_my_account_action_balance_transfer, onClick = {})
}

@ComponentPreview
@Composable
fun IconPrimaryPositiveFocused() {
    IconTextAction(version = IconTextActionVersion.Positive.Primary(IconTextActionState.ACTIVATED), icon = R.drawable.ic_menu_payment, onClick = {})
}

@ComponentPreview
@Composable
fun IconPrimaryPositiveDisabled() {
    IconTextAction(version = IconTextActionVersion.Positive.Primary(IconTextActionState.DISABLED), icon = R.drawable.ic_menu_payment, title = R.string.current_account_my_account_action_balance_transfer, onClick = {})
}

@Preview
@Composable
fun IconPrimaryNegativeEnabled() {
    IconTextAction(version = IconTextActionVersion.Negative.Primary(IconTextActionState.ENABLED), icon = R.drawable.ic_menu_payment, title = R.string.current_account_my_account_action_balance_transfer, onClick = {})
}

@Preview
@Composable
fun IconPrimaryNegativeFocused() {
    IconTextAction(version = IconTextActionVersion.Negative.Primary(IconTextActionState.ACTIVATED), icon = R.drawable.ic_menu_payment, onClick = {})
}
