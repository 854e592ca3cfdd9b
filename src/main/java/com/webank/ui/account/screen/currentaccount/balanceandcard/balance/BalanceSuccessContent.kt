/*
 * Draws the current-account balance card, whose position, opacity and padding follow a shared
 * scroll offset held in a MutableState<Float>. BalanceSuccessAndErrorContent hands everything to
 * BalanceContent, which picks the balance text and wraps BalanceCard in a column. BalanceCard
 * animates its top padding and alpha toward targets taken from the offset, then shows BalanceText
 * and a row of three actions. The offset is only read here, never written, and each read happens
 * during composition, so when callers change it these functions recompose. A negative offset is
 * the collapsed state: less top spacing, hidden alpha, and no toolbar once the offset reaches -56.
 */
package com.webank.ui.account.screen.currentaccount.balanceandcard.balance

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bforbank.android.R
import com.webank.design_system.component.accountWallet.SpannedAmount
import com.webank.design_system.component.icon.IconTextAction
import com.webank.design_system.component.icon.IconTextActionState
import com.webank.design_system.component.icon.IconTextActionVersion
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.utils.cardElevationSmall
import com.webank.ui.account.screen.currentaccount.AnimationConstants
import com.webank.ui.account.screen.currentaccount.balanceandcard.BalanceState

/**
 * Lays out the card. The top padding animates with the offset, so the card slides down as the
 * offset grows; the action row fades out when the offset goes negative.
 */
@Composable
internal fun BalanceCard(
    balance: String,
    onMenuClicked: () -> Unit,
    isExpandable: Boolean,
    offsetY: MutableState<Float>,
    isHidden: Boolean,
    onCopyIbanClicked: () -> Unit,
    onTransferClicked: () -> Unit
) {
    // When expandable, an offset outside [0, 220) snaps to the collapsed or the fully expanded position
    val offsetValue = if (isExpandable && !(offsetY.value < 220f && offsetY.value >= 0f)) {
        // Clamping applies only when expandable. For example, 300 becomes 220, -10 becomes -56,
        // and 100 stays 100; when not expandable, any value passes through unchanged.
        if (offsetY.value < 0f) -56f else 220f
    } else {
        offsetY.value
    }

    // With an offset of 100, the target is minHeight + 100dp. Any negative offset ignores
    // offsetValue and uses the large spacing, so the card sits near the top.
    val startOffset = if (offsetY.value >= 0) {
        AnimationConstants.minHeight + offsetValue.dp
    } else BFBTheme.spacing.large

    // The 300 ms animation makes a snap from the clamp above glide to its new value instead of
    // jumping.
    val yOffset by animateDpAsState(
        targetValue = startOffset,
        animationSpec = tween(
            durationMillis = 300,
            delayMillis = 0,
            easing = LinearOutSlowInEasing
        )
    )

    // This alpha is applied only to the action row, so the balance text stays fully opaque
    // whatever the offset.
    val startAlpha = if (offsetY.value >= 0) {
        BFBTheme.alpha.visible
    } else BFBTheme.alpha.hidden

    val alpha by animateFloatAsState(
        targetValue = startAlpha,
        animationSpec = tween(
            durationMillis = 300,
            delayMillis = 0,
            easing = LinearOutSlowInEasing
        )
    )

    val cardShape = RoundedCornerShape(BFBTheme.radius.medium)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = yOffset, bottom = BFBTheme.spacing.small)
            .padding(horizontal = BFBTheme.spacing.small),
        shape = cardShape,
        elevation = cardElevationSmall
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BalanceText(
                balance = balance,
                offsetY = offsetY,
                isHidden = isHidden
            )
            // derivedStateOf reads the offset inside remember, so this scope recomposes only when
            // the boolean flips, not on every offset change. The toolbar shows for offsets above
            // -56; at exactly -56 it hides. Between -56 and 0 it stays shown while its alpha
            // animates toward hidden.
            val showToolbar by remember {
                derivedStateOf {
                    offsetY.value > -56f
                }
            }
            // Unlike the alpha modifier, which keeps the row's space, AnimatedVisibility removes
            // the row from layout once the fade-out ends, so the card shrinks.
            AnimatedVisibility(
                visible = showToolbar,
                enter = fadeIn(
                    animationSpec = tween(
                        durationMillis = 300
                    )
                ),
                exit = fadeOut(
                    animationSpec = tween(
                        durationMillis = 300
                    )
                ),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = BFBTheme.spacing.medium)
                        .padding(horizontal = BFBTheme.spacing.extraSmall)
                        .alpha(alpha),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // All three actions share the enabled state, and weight(1f) splits the row
                    // width equally among them.
                    val buttonState = IconTextActionState.ENABLED
                    IconTextAction(
                        modifier = Modifier.weight(1f),
                        version = IconTextActionVersion.Positive.Secondary(buttonState),
                        icon = R.drawable.ic_send,
                        title = R.string.current_account_my_account_action_balance_transfer
                    ) { onTransferClicked.invoke() }
                    IconTextAction(
                        modifier = Modifier.weight(1f),
                        version = IconTextActionVersion.Positive.Secondary(buttonState),
                        icon = R.drawable.ic_copy,
                        title = R.string.current_account_my_account_action_balance_copy_iban
                    ) { onCopyIbanClicked.invoke() }
                    IconTextAction(
                        modifier = Modifier.weight(1f),
                        version = IconTextActionVersion.Positive.Secondary(buttonState),
                        icon = R.drawable.ic_more_home,
                        title = R.string.current_account_my_account_action_balance_manage_account
                    ) { onMenuClicked.invoke() }
                }
            }
        }
    }
}

@Composable
private fun BalanceContent(
    balanceState: BalanceState,
    onMenuClicked: () -> Unit,
    isExpandable: Boolean,
    offsetY: MutableState<Float>,
    isHidden: Boolean,
    onTransferClicked: () -> Unit,
    onCopyIbanClicked: () -> Unit
) {
    // When hidden, the placeholder "-" is shown and balanceState is not read. Otherwise
    // balanceState must be BalanceState.Success, or the cast throws a ClassCastException.
    val balance = if (isHidden) "-" else {
        (balanceState as BalanceState.Success).balance.amount
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BalanceCard(
            balance = balance,
            onMenuClicked = onMenuClicked,
            isExpandable = isExpandable,
            offsetY = offsetY,
            isHidden = isHidden,
            onTransferClicked = onTransferClicked,
            onCopyIbanClicked = onCopyIbanClicked
        )
    }
}

/**
 * Passes every argument straight through to BalanceContent; the same precondition on balanceState
 * holds here.
 */
@Composable
internal fun BalanceSuccessAndErrorContent(
    balanceState: BalanceState,
    onMenuClicked: () -> Unit,
    isExpandable: Boolean,
    offsetY: MutableState<Float>,
    isHidden: Boolean,
    onCopyIbanClicked: () -> Unit,
    onTransferClicked: () -> Unit
) {
    BalanceContent(
        balanceState = balanceState,
        onMenuClicked = onMenuClicked,
        isExpandable = isExpandable,
        offsetY = offsetY,
        isHidden = isHidden,
        onTransferClicked = onTransferClicked,
        onCopyIbanClicked = onCopyIbanClicked
    )
}

/**
 * Shows the label and the balance. Its vertical padding animates with the default spec between an
 * expanded pair (offset ≥ 0) and a tighter collapsed pair (offset < 0).
 */
@Composable
fun BalanceText(balance: String, offsetY: MutableState<Float>, isHidden: Boolean) {

    // For offsets ≥ 0 the padding is small on top and extraLarge below; for negative offsets it is
    // medium on top and large below.
    val startPadding = if (offsetY.value >= 0) {
        BFBTheme.spacing.small
    } else {
        BFBTheme.spacing.medium
    }

    val startBottomPadding = if (offsetY.value >= 0) {
        BFBTheme.spacing.extraLarge
    } else {
        BFBTheme.spacing.large
    }

    val paddingTop by animateDpAsState(
        targetValue = startPadding
    )

    val paddingBottom by animateDpAsState(
        targetValue = startBottomPadding
    )

    // Any "-" in the string selects the negative color, for example "-12,50". The hidden
    // placeholder also contains "-", but the hidden branch below uses textPrimary, so this color
    // only reaches SpannedAmount.
    val balanceColor = if (balance.contains("-")) BFBTheme.colors.textNegative() else BFBTheme.colors.textPrimary()

    Column(
        modifier = Modifier.padding(top = paddingTop, bottom = paddingBottom),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.current_account_my_account),
            color = BFBTheme.colors.textSecondary(),
            style = BFBTheme.typography.label
        )
        // The hidden placeholder is plain headline text; a real amount goes through SpannedAmount,
        // centered, in the color chosen above.
        if (isHidden) {
            Text(
                text = balance,
                color = BFBTheme.colors.textPrimary(),
                style = BFBTheme.typography.headline
            )
        } else {
            SpannedAmount(amount = balance, balanceColor, align = TextAlign.Center)
        }
    }
}
