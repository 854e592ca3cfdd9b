/*
 * Builds the Compose screens shown after an account offer change is confirmed, starting from
 * showConfirmationOfferSuccessContent. From the AccountCardOfferState.Success and the current
 * offer name, it shows either a waiting screen or a success summary. The waiting screen's resend
 * button is driven by ConfirmationOfferWaitingRequest. The summary shows physical card rows for
 * the current and new offer and a virtual card row, all built by showOfferContainer. It can add a
 * contract PDF card and ends with a button. Offer names are compared with OfferType enum names,
 * and offerTitle turns them into localized titles used in headings, messages and the button label.
 */
package com.webank.ui.account.screen.changeoffer.confirmationoffers

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.webank.common_ui_compose.ui.component.LinkifiedText
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.design_system.component.button.GhostButton
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.container.CardText
import com.webank.design_system.component.display.SelectionContent
import com.webank.domain.core.mapper.OfferType
import com.webank.ui.commun.accountdetail.AccountCardOfferState

// Icons used by the offer confirmation success content.
object ConfirmationOfferContentSuccessKt {
    /**
     * The PDF icon keeps the drawable's own colours because its tint is Color.Unspecified, while
     * the chevron below is tinted with the theme's iconDefault; both lambdas are created once as
     * object properties and passed as slots to CardText.
     */
    val pdfIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_pdf),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }

    val chevronIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            tint = BFBTheme.colors.iconDefault
        )
    }
}

/**
 * Emits its texts, spacers and rows straight into the caller's Column with no container of its
 * own, so they stack vertically inside the Column in showConfirmationOfferSuccess.
 */
@Composable
internal fun showCardContent(
    currentOffer: String,
    offerState: AccountCardOfferState.Success
) {

    Text(
        text = stringResource(id = R.string.change_offer_confirmation_content_physical_card_title),
        color = BFBTheme.colors.textPrimary(),
        style = BFBTheme.typography.title,
    )

    Spacer(modifier = Modifier.height(BFBTheme.spacing.itemSpacing))

    // A null date becomes "", which makes showOfferContainer's isNotBlank check pick the messages
    // that carry no withdrawal date.
    val dateWithdrawal = offerState.newOfferDate.orEmpty()

    // Current-offer row: because isNewOffer is false, its message mentions the title of the
    // upcoming offer, not this one, so newOfferName must be passed here; a null isImmediateChange
    // is treated as immediate.
    showOfferContainer(
        offerName = currentOffer,
        isPhysicalCard = true,
        isNewOffer = false,
        date = dateWithdrawal,
        newOfferName = offerState.newOffer?.name,
        isImmediateChange = offerState.isImmediateChange ?: true
    )

    Spacer(modifier = Modifier.height(BFBTheme.spacing.itemSpacing))

    // New-offer physical row: its message depends only on the date, so newOfferName is left at its
    // default and the immediate flag does not matter.
    showOfferContainer(
        offerName = offerState.newOffer?.name.orEmpty(),
        isPhysicalCard = true,
        isNewOffer = true,
        date = dateWithdrawal,
        isImmediateChange = false
    )

    Spacer(modifier = Modifier.height(BFBTheme.spacing.sectionSpacing))

    Text(
        text = stringResource(id = R.string.change_offer_confirmation_content_virtual_card_title),
        color = BFBTheme.colors.textPrimary(),
        style = BFBTheme.typography.title,
    )

    Spacer(modifier = Modifier.height(BFBTheme.spacing.itemSpacing))

    // Virtual card row: with isPhysicalCard false, showOfferContainer ignores isNewOffer and
    // isImmediateChange and chooses the message from the date alone.
    showOfferContainer(
        offerName = offerState.newOffer?.name.orEmpty(),
        isPhysicalCard = false,
        isNewOffer = true,
        date = dateWithdrawal,
        isImmediateChange = false
    )

}

@Composable
internal fun showConfirmationOfferSuccess(
    offerState: AccountCardOfferState.Success,
    openPdf: () -> Unit,
    currentOffer: String,
    onChangeOffer: () -> Unit
) {

    // With a date, for example "12/05", the withdrawal message is formatted with that date; with a
    // null or empty date, the plain message is used instead.
    val messageSuccess = if (offerState.newOfferDate.isNullOrEmpty().not()) {
        stringResource(
            R.string.change_offer_confirmation_content_message_withdrawal,
            offerState.newOfferDate.orEmpty()
        )
    } else {
        stringResource(R.string.change_offer_confirmation_content_message)
    }

    Column(
        modifier = Modifier.run {
            // Scroll is applied before the paddings, so the padding sits inside the scrolling
            // content.
            verticalScroll(rememberScrollState())
                .padding(horizontal = BFBTheme.spacing.screenPadding)
                .padding(top = BFBTheme.spacing.contentTopPadding)
        }
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(id = R.string.change_offer_confirmation_content_title),
                color = BFBTheme.colors.textPrimary(),
                style = BFBTheme.typography.headline,
            )

            Spacer(modifier = Modifier.height(BFBTheme.spacing.textSpacing))

            Text(
                text = stringResource(R.string.change_offer_confirmation_content_title_message),
                color = BFBTheme.colors.textSecondary(),
                style = BFBTheme.typography.body
            )

            // The link part uses the paragraph typography while the rest of the message uses body,
            // both in the secondary text colour.
            val linkColor = BFBTheme.typography.paragraph.copy(
                color = BFBTheme.colors.textSecondary()
            )

            // linkText is the raw newOfferDate, which is null or empty exactly when the plain
            // message without a date was chosen above.
            LinkifiedText(
                text = messageSuccess,
                textStyle = BFBTheme.typography.body.copy(
                    color = BFBTheme.colors.textSecondary()
                ).toSpanStyle(),
                linkStyle = linkColor.toSpanStyle(),
                linkText = offerState.newOfferDate,
            )

            Spacer(modifier = Modifier.height(BFBTheme.spacing.sectionSpacing))

            // Inside a Column, so the card section stacks vertically under the message.
            showCardContent(
                currentOffer = currentOffer,
                offerState = offerState
            )

            // The contract PDF section is added only when isImmediateChange is true; false and
            // null both leave it out.
            if (offerState.isImmediateChange == true) {
                showPdfContent(
                    openPdf = openPdf
                )
            }
        }

        Spacer(modifier = Modifier.height(BFBTheme.spacing.sectionSpacing))

        // The label is formatted with the new offer's title; an unknown or null name gives an
        // empty title through offerTitle.
        PrimaryButton(
            modifier = Modifier
                .wrapContentSize(Alignment.BottomStart)
                .padding(bottom = BFBTheme.spacing.sectionSpacing),
            text = stringResource(
                id = R.string.offer_confirmation_change_offer_button, offerTitle(
                    offerName = offerState.newOffer?.name
                )
            ),
            onClick = onChangeOffer
        )

    }

}

@Composable
internal fun showConfirmationOfferSuccessContent(
    offerState: AccountCardOfferState.Success,
    requestOfferState: ConfirmationOfferWaitingRequest,
    currentOffer: String,
    openSheet: () -> Unit,
    onRetrieveAccountOffer: () -> Unit,
    onNavigateToAccountDetail: () -> Unit
) {

    // Waiting screen when the offer is still the current one with nothing pending,
    // or when a pending change is activated immediately
    val showSuccessPage =
        (currentOffer == offerState.offerType.name && offerState.newOffer == null) ||
            (offerState.newOffer != null && offerState.isImmediateChange == true)

    // Traced: current "BFORBASIC" with offerType BFORBASIC and no newOffer shows waiting; a
    // newOffer with isImmediateChange false or null shows the summary, as does a current name that
    // differs from offerType with no newOffer.
    if (showSuccessPage) {
        showConfirmationOfferWaiting(
            onRetrieveAccountOffer = onRetrieveAccountOffer,
            requestOfferState = requestOfferState,
            onNavigateToAccountDetail = onNavigateToAccountDetail
        )
    } else {
        showConfirmationOfferSuccess(
            offerState = offerState,
            openPdf = openSheet,
            currentOffer = currentOffer,
            onChangeOffer = onNavigateToAccountDetail
        )
    }
}

@Composable
internal fun showConfirmationOfferWaiting(
    onRetrieveAccountOffer: () -> Unit,
    requestOfferState: ConfirmationOfferWaitingRequest,
    onNavigateToAccountDetail: () -> Unit
) {
    // While a resend is not yet allowed, the label carries the remaining timer seconds (for
    // example 30), and the button is also disabled through enabled below.
    val buttonText = if (requestOfferState.canResendRequest.not()) {
        stringResource(
            id = R.string.offer_confirmation_change_waiting_button_wait,
            requestOfferState.resendRequestTimerSeconds
        )
    } else {
        stringResource(id = R.string.offer_confirmation_change_waiting_button)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                start = BFBTheme.spacing.screenPadding,
                top = BFBTheme.spacing.headerSpacing,
                end = BFBTheme.spacing.screenPadding
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        LottieImage(
            rawRes = BFBTheme.animations.waiting,
            contentDesc = ""
        )

        Spacer(modifier = Modifier.height(BFBTheme.spacing.headerSpacing))

        Text(
            text = stringResource(R.string.offer_confirmation_change_waiting_content_title),
            color = BFBTheme.colors.textPrimary(),
            style = BFBTheme.typography.headline,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(BFBTheme.spacing.itemSpacing))

        Text(
            text = stringResource(R.string.offer_confirmation_change_waiting_content_message),
            color = BFBTheme.colors.textSecondary(),
            style = BFBTheme.typography.paragraph,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.weight(1f))

        PrimaryButton(
            text = buttonText,
            onClick = onRetrieveAccountOffer,
            enabled = requestOfferState.canResendRequest
        )

        Spacer(modifier = Modifier.height(BFBTheme.spacing.itemSpacing))

        GhostButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = BFBTheme.spacing.sectionSpacing),
            text = stringResource(R.string.offer_confirmation_change_waiting_button_return),
            onClick = onNavigateToAccountDetail
        )

    }
}

@Composable
internal fun showOfferContainer(
    offerName: String,
    isPhysicalCard: Boolean,
    isNewOffer: Boolean,
    date: String,
    newOfferName: String? = "",
    isImmediateChange: Boolean
) {

    // Both titles go through offerTitle, so names other than the two OfferType values render as an
    // empty title.
    val title = offerTitle(offerName)
    val newTitle = offerTitle(newOfferName)

    // Message choice: physical new offer depends on the date; physical current offer depends on
    // isImmediateChange and mentions newTitle; virtual depends only on the date. For example,
    // physical, not new, not immediate and a newOfferName of "BFORZEN" gives the change message
    // formatted with the BFORZEN title.
    val offerMessage = if (isPhysicalCard) {
        if (isNewOffer) {
            if (date.isNotBlank()) {
                stringResource(
                    R.string.offer_confirmation_change_new_offer_message_card_withdrawal,
                    date
                )
            } else {
                stringResource(
                    R.string.offer_confirmation_change_new_offer_message_card
                )
            }
        } else {
            if (isImmediateChange) {
                stringResource(
                    R.string.offer_confirmation_change_offer_message_card_immediate_activation,
                    newTitle
                )
            } else {
                stringResource(
                    R.string.offer_confirmation_change_offer_message_card, newTitle
                )
            }
        }
    } else {
        if (date.isNotBlank()) {
            stringResource(
                R.string.offer_confirmation_change_new_offer_message_virtual_card_withdrawal,
                date
            )
        } else {
            stringResource(
                R.string.offer_confirmation_change_new_offer_message_virtual_card
            )
        }
    }

    // Artwork is picked by the raw offerName: BFORZEN gets its own physical or virtual image, and
    // any other name, including "", falls back to the basic artwork.
    val image = if (isPhysicalCard) {
        if (offerName == OfferType.BFORZEN.name) {
            painterResource(id = R.drawable.boost_offer_physical_face_card)
        } else {
            painterResource(id = R.drawable.basic_offer_physical_face_card)
        }
    } else {
        if (offerName == OfferType.BFORZEN.name) {
            painterResource(id = R.drawable.illustration_card_bforzen_virtual)
        } else {
            painterResource(id = R.drawable.illustration_card_bforbasic_virtual)
        }
    }

    // The card title formats the localized offer title into a template; the image is decorative,
    // so contentDescription is null.
    SelectionContent(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(R.string.offer_confirmation_change_offer_title_card, title),
        subtitle = offerMessage,
        leadingContent = {
            Image(
                painter = image,
                contentDescription = null,
                modifier = Modifier
                    .height(BFBTheme.spacing.illustrationHeight)
                    .run {
                        // Horizontal illustration padding with item spacing above and screen
                        // padding below keeps the image inside its fixed height.
                        padding(
                            start = BFBTheme.spacing.illustrationPadding,
                            top = BFBTheme.spacing.itemSpacing,
                            end = BFBTheme.spacing.illustrationPadding,
                            bottom = BFBTheme.spacing.screenPadding
                        )
                    }
            )
        }
    )
}

@Composable
internal fun showPdfContent(openPdf: () -> Unit) {

    // Like showCardContent, it emits directly into the caller's Column, starting with a top gap
    // that separates it from the card rows.
    Spacer(modifier = Modifier.height(BFBTheme.spacing.contentTopPadding))

    Text(
        text = stringResource(id = R.string.offer_confirmation_change_offer_pdf_contract),
        color = BFBTheme.colors.textPrimary(),
        style = BFBTheme.typography.subtitle,
    )

    Spacer(modifier = Modifier.height(BFBTheme.spacing.textSpacing))

    // The card carries the PDF icon, the title, a chevron and the tap that opens the PDF.
    CardText(
        title = stringResource(id = R.string.offer_confirmation_change_offer_pdf_title),
        icon = ConfirmationOfferContentSuccessKt.pdfIcon,
        trailingIcon = ConfirmationOfferContentSuccessKt.chevronIcon,
        onClick = openPdf
    )

}

/**
 * Maps an OfferType enum name to its localized title, and any other value, including null, to "".
 * It is composable only because stringResource must be read in composition.
 */
@Composable
internal fun offerTitle(offerName: String?): String =
    when (offerName) {
        OfferType.BFORZEN.name -> stringResource(R.string.card_offer_bforzen_title)
        OfferType.BFORBASIC.name -> stringResource(R.string.card_offer_bforbasic_title)
        else -> ""
    }
