/*
 * Draws the screens shown once a bank account has been created, each built around the account's
 * IBAN. ConfirmationSuccessContent shows a scrollable title, animation and formatted IBAN with
 * share and copy buttons from ActionsContent, or ConfirmationErrorContent when the IBAN is blank,
 * and keeps the discover-app button below the scroll area. AwaitingConfirmationContent shows a
 * styled description, an amount and a tappable CopyIbanContainer that copies the IBAN and sets a
 * Boolean state owned by the caller. Navigation, analytics and the copy flag go back to the caller
 * through lambdas and MutableState parameters. Each screen fires its launch or tracking callback
 * once, from a LaunchedEffect, when it first enters composition.
 */
package com.webank.ui.account.screen.confirmation

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle

import com.bforbank.android.R
import com.webank.analytics.core.model.event.AccountEventTag
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.screen.AccountScreenTag
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.core.extensions.formatIban
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.text.AmountText
import com.webank.design_system.foundation.BFBTheme
import com.webank.utils.IntentUtils
import com.webank.utils.copyToClipboard

/**
 * Success screen. Scroll position lives in the caller's MutableState, so the caller can keep or
 * reset it. The IBAN is shown formatted, and the copy action is reported through isIbanCopied,
 * which this function never calls itself.
 */
@Composable
internal fun ConfirmationSuccessContent(
    iban: String,
    onDiscoverAppButtonClicked: () -> Unit,
    onLaunchedConfirmationSuccessScreen: () -> Unit,
    trackEvent: (EventTag) -> Unit,
    scrollSate: MutableState<ScrollState>,
    isIbanCopied: () -> Unit,
) {
    // The constant key means the effect starts once when this composable enters composition and is
    // not restarted on recomposition. It runs again only if the composable leaves composition and
    // comes back.
    LaunchedEffect(true) {
        onLaunchedConfirmationSuccessScreen.invoke()
    }
    Column(
        modifier = Modifier
            .padding(horizontal = BFBTheme.spacing.contentPadding)
            .padding(
                top = BFBTheme.spacing.screenTopPadding,
            ),
    ) {
        // weight(1f, fill = true) gives this column all the height the PrimaryButton leaves free.
        // The button therefore stays at the bottom and only this inner content scrolls. Reading
        // scrollSate.value here means a new ScrollState placed in that MutableState takes effect
        // on the next recomposition.
        Column(
            modifier = Modifier.weight(1f, fill = true).then(Modifier.verticalScroll(scrollSate.value)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.account_verified_screen_title),
                style = BFBTheme.typography.headline,
                color = BFBTheme.colors.textPrimary,
                modifier =
                    Modifier.fillMaxWidth
                        ().padding(top = dimensionResource(R.dimen.confirmation_screen_top_spacing)),
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(R.string.account_verified_screen_subtitle),
                style = BFBTheme.typography.body,
                color = BFBTheme.colors.textSecondary,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = BFBTheme.spacing.textSpacing),
                textAlign = TextAlign.Center,
            )
            LottieImage(
                modifier =
                    Modifier
                        .padding(top = BFBTheme.spacing.illustrationSpacing),
                rawRes = BFBTheme.animations.success,
                contentDesc = "",
            )
            // The IBAN label is outside the if, so it appears even when the error content replaces
            // the IBAN and its actions.
            Text(
                text = stringResource(R.string.account_button_iban_title),
                modifier =
                    Modifier
                        .padding(top = BFBTheme.spacing.labelSpacing),
                style = BFBTheme.typography.body,
                color = BFBTheme.colors.textSecondary,
            )
            // isNotBlank treats whitespace as empty, so an IBAN of "   " takes the error branch
            // just like "".
            if (iban.isNotBlank()) {
                Text(
                    text = iban.formatIban(),
                    modifier =
                        Modifier
                            .padding(
                                top = BFBTheme.spacing.textSpacing,
                            ),
                    style = BFBTheme.typography.highlight,
                    color = BFBTheme.colors.textPrimary,
                )
                // The raw IBAN is passed, and ActionsContent formats it only for sharing.
                ActionsContent(
                    iban = iban,
                    trackEvent = trackEvent,
                    onIbanCopied = isIbanCopied,
                )
            } else {
                ConfirmationErrorContent()
            }
        }
        // The click callback runs before the tracking event is sent.
        PrimaryButton(
            modifier = Modifier.padding(bottom = BFBTheme.spacing.contentPadding),
            onClick = {
                onDiscoverAppButtonClicked()
                trackEvent(AccountEventTag.BnaAccountCreationSuccessAppButton)
            },
            text = stringResource(id = R.string.discover_app),
        )
    }

}

/**
 * Row of two circular icon buttons. Share hands the formatted IBAN and the email message string to
 * IntentUtils.shareIban. Copy puts the unformatted IBAN on the clipboard and then calls
 * onIbanCopied. Each button sends its own tracking event after its action.
 */
@Composable
private fun ActionsContent(
    iban: String,
    trackEvent: (EventTag) -> Unit,
    onIbanCopied: () -> Unit,
) {
    // Context and the string are resolved during composition because LocalContext and
    // stringResource are composable reads and cannot be made inside the onClick lambdas that use
    // them.
    val context: Context = LocalContext.current
    val accountEmail: String = stringResource(id = R.string.account_account_email_message)
    Row(
        modifier =
            Modifier.padding(
                vertical = BFBTheme.spacing.sectionSpacing,
            ),
        horizontalArrangement = Arrangement.Center,
    ) {
        IconButton(
            onClick =
                {
                    IntentUtils.shareIban(
                        context,
                        accountEmail,
                        iban.formatIban(),
                    )
                    trackEvent(AccountEventTag.BnaAccountCreationSuccessIbanShareButton)
                },
            // The buttons are hidden from accessibility services
            modifier =
                Modifier
                    .padding(end = BFBTheme.spacing.contentPadding)
                    .background(
                        color = BFBTheme.colors.iconBackground,
                        shape = CircleShape,
                    )
                    .clearAndSetSemantics {},
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_share),
                    contentDescription = null,
                    modifier = Modifier,
                )
            },
        )
        // Unlike the share button and the on-screen text, the clipboard gets the IBAN without
        // formatIban applied.
        IconButton(
            onClick =
                {
                    copyToClipboard(context = context, text = iban)
                    onIbanCopied()
                    trackEvent(AccountEventTag.BnaAccountCreationSuccessIbanCopyButton)
                },
            modifier =
                Modifier
                    .background(
                        color = BFBTheme.colors.iconBackground,
                        shape = CircleShape,
                    )
                    .clearAndSetSemantics {},
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_copy),
                    contentDescription = null,
                    modifier = Modifier,
                )
            },
        )
    }
}

/**
 * Waiting screen. It tracks its screen tag once, shows fixed texts and an amount from string
 * resources, and ends with CopyIbanContainer. That container writes true into the caller's
 * isIbanCopied state when tapped.
 */
@Composable
internal fun AwaitingConfirmationContent(
    state: BankAccountCreationState.SuccessAwaitingPage,
    isIbanCopied: MutableState<Boolean>,
    trackScreen: (ScreenTag) -> Unit,
    trackEvent: (EventTag) -> Unit,
) {
    LaunchedEffect(true) {
        trackScreen(AccountScreenTag.BankAccountCreationNoBioWaiting)
    }

    // Read here and passed to CopyIbanContainer so its click handler has a Context for the
    // clipboard call.
    val context = LocalContext.current
    // Unlike the success screen, this screen keeps its own scroll state with rememberScrollState,
    // so the caller cannot move it. Everything, including the copy container, scrolls together.
    Column(
        modifier =
        Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = BFBTheme.spacing.contentPadding),
        ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(BFBTheme.spacing.textSpacing),
            text = stringResource(R.string.awaiting_confirmation_content_title),
            style = BFBTheme.typography.title,
            color = BFBTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )

        // The Spacer has no size of its own, so its top padding alone makes a vertical gap of
        // titleSpacing.
        Spacer(
            modifier = Modifier
                .padding(
                    top = BFBTheme.spacing.titleSpacing,
                )
        )
        // Three spans share the same secondary color. Only the middle one uses bodyBold, which
        // makes just the amount part of the sentence bold. stringResource can be called inside the
        // builder because the builder runs inline during composition.
        Text(
            modifier =
            Modifier
                .padding(horizontal = BFBTheme.spacing.textSpacing),
            text =
            buildAnnotatedString {
                withStyle(
                    style =
                    BFBTheme.typography.body.copy(
                        color = BFBTheme.colors.textSecondary,
                    ).toSpanStyle(),
                ) {
                    append(
                        stringResource(R.string.awaiting_confirmation_content_description_first),
                    )
                }
                withStyle(
                    style =
                    BFBTheme.typography.bodyBold.copy(
                        color = BFBTheme.colors.textSecondary,
                    ).toSpanStyle(),
                ) {
                    append(
                        stringResource(R.string.awaiting_confirmation_content_description_amount),
                    )
                }
                withStyle(
                    style =
                    BFBTheme.typography.body.copy(
                        color = BFBTheme.colors.textSecondary,
                    ).toSpanStyle(),
                ) {
                    append(
                        stringResource(R.string.awaiting_confirmation_content_description_second),
                    )
                }
            },
            textAlign = TextAlign.Center,
        )
        Spacer(
            modifier = Modifier
                .padding(
                    top = BFBTheme.spacing.sectionSpacing,
                )
        )
        LottieImage(
            rawRes = R.raw.illustration_transfer,
            contentDesc = "",
        )
        Spacer(
            modifier = Modifier
                .padding(
                    top = BFBTheme.spacing.illustrationSpacing,
                )
        )
        // The amount comes from a string resource, not from state, so it is the same for every
        // account.
        AmountText(
            modifier =
            Modifier.fillMaxWidth(),
            amount = stringResource(R.string.awaiting_confirmation_content_amount),
            textAlign = TextAlign.Center,

            )
        CopyIbanContainer(
            state = state,
            context = context,
            isIbanCopied = isIbanCopied,
            trackEvent = trackEvent,
        )
    }
}

/**
 * The whole bordered box is the click target. It copies state.iban unformatted, sets isIbanCopied
 * to true and sends the copy tracking event. The same rounded shape is used for the border.
 */
@Composable
private fun CopyIbanContainer(
    state: BankAccountCreationState.SuccessAwaitingPage,
    context: Context,
    isIbanCopied: MutableState<Boolean>,
    trackEvent: (EventTag) -> Unit,
) {
    Spacer(
        modifier =
        Modifier
            .padding(
                top = BFBTheme.spacing.sectionSpacing,
            ),
    )
    val shape: Shape = RoundedCornerShape(BFBTheme.radius.container)
    Box(
        modifier =
        Modifier
            .fillMaxWidth()
            .border(
                width = BFBTheme.borders.width,
                color = BFBTheme.colors.border,
                shape = shape,
            )
            .clickable {
                copyToClipboard(
                    context = context,
                    text = state.iban,
                )
                // Nothing in this file sets the flag back to false, so any reset must come from
                // the caller.
                isIbanCopied.value = true
                trackEvent(AccountEventTag.BnaAccountCreationNoBioWaitingIbanCopyButton)
            },
    ) {
        Row(
            modifier =
            Modifier
                .padding(
                    horizontal = BFBTheme.spacing.contentPadding,
                    vertical = BFBTheme.spacing.contentPadding,
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier =
                Modifier
                    .padding(end = BFBTheme.spacing.contentPadding),
            ) {
                Text(
                    text = stringResource(R.string.awaiting_confirmation_content_iban),
                    style = BFBTheme.typography.caption,
                    color = BFBTheme.colors.textSecondary,
                )
                // Displayed formatted, while the clipboard receives the raw state.iban.
                Text(
                    text = state.iban.formatIban(),
                    style = BFBTheme.typography.bodyBold,
                    color = BFBTheme.colors.textPrimary,
                )
            }

            // The icon has no content description and no click handler of its own. Taps anywhere
            // in the box, including on the icon, go to the Box's clickable.
            Icon(
                painter = painterResource(R.drawable.ic_copy),
                contentDescription = null,
                tint = BFBTheme.colors.iconTint,
            )
        }
    }
    // Together with the Spacer at the top, this gives the container sectionSpacing above and
    // below.
    Spacer(
        modifier =
        Modifier
            .padding(
                top = BFBTheme.spacing.sectionSpacing,
            ),
    )
}

/**
 * Renders the success screen with a sample IBAN and no-op callbacks. ScrollState(0) starts at the
 * top, and remember keeps the same MutableState across recompositions.
 */
@Composable
private fun PreviewConfirmationSuccessContent() {
    val scrollState = remember { mutableStateOf(ScrollState(0)) }
    ConfirmationSuccessContent(
        iban = "FR76 1245 6785 9476 0325 7395 987",
        onDiscoverAppButtonClicked = {},
        onLaunchedConfirmationSuccessScreen = {},
        trackEvent = {},
        scrollSate = scrollState,
        isIbanCopied = {},
    )
}
