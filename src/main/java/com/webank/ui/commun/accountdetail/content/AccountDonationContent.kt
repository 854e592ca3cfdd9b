/*
 * Draws the donation view of the account detail screen: a title, a description, a tappable email
 * address and a card that opens the donation document. The email link passes its address and the
 * Android context to sendEmail. Tapping the card switches the sheet to the document view in two
 * ways: it writes the shared currentBottomSheet state and it calls the caller's content callback.
 * It then asks for the document. The preview supplies no-op callbacks and a remembered state.
 */
package com.webank.ui.commun.accountdetail.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.common_ui_compose.theme.boldAccentStyle
import com.webank.common_ui_compose.theme.regularTextStyle
import com.webank.common_ui_compose.ui.component.LinkifiedText
import com.webank.design_system.component.container.CardText
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.commun.accountdetail.AccountDetailBottomSheet
import com.webank.ui.commun.utils.sendEmail

@Composable
fun AccountDonationContent(
    currentBottomSheet: MutableState<AccountDetailBottomSheet>,
    onRetrieveDonationDocument: () -> Unit,
    onChangeBottomSheetContent: (bottomSheet: AccountDetailBottomSheet) -> Unit,
) {

    // The context is captured during composition because the click lambda runs outside it, where
    // stringResource can't be called; context.getString resolves the same address there.
    val context = LocalContext.current

    // verticalScroll keeps the text and the card reachable when they are taller than the available
    // space.
    Column(
        modifier = Modifier
            .padding(horizontal = BFBTheme.dimens.medium)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(BFBTheme.dimens.large))
        Text(
            text = stringResource(R.string.donation_title),
            color = BFBTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = BFBTheme.typography.title,
        )
        Spacer(modifier = Modifier.height(BFBTheme.dimens.medium))
        Text(
            text = stringResource(R.string.donation_description),
            color = BFBTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = BFBTheme.typography.body,
        )
        Spacer(modifier = Modifier.height(BFBTheme.dimens.large))
        // The address is passed twice, once as the full text and once as the part given
        // boldAccentStyle and onLinkClick.
        LinkifiedText(Modifier, stringResource(R.string.donation_email), regularTextStyle, stringResource(R.string.donation_email), boldAccentStyle, onLinkClick = { sendEmail(context.getString(R.string.donation_email), context) })
        Spacer(modifier = Modifier.height(BFBTheme.dimens.xsmall))
        // On click the state is set first, then the owner is told, then the document is requested.
        // As a result, anything reading currentBottomSheet already sees
        // DonationDocumentBottomSheet when onRetrieveDonationDocument runs.
        CardText(
            title = stringResource(R.string.donation_pdf),
            icon = {
                Icon(
                    painter = painterResource(R.drawable.ic_bfb_file),
                    contentDescription = null,
                )
            },
            trailingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_bfb_chevron_right),
                    contentDescription = null,
                    tint = BFBTheme.colors.accent,
                )
            },
            onClick = {
                currentBottomSheet.value =
                    AccountDetailBottomSheet.DonationDocumentBottomSheet
                onChangeBottomSheetContent.invoke(AccountDetailBottomSheet.DonationDocumentBottomSheet)
                onRetrieveDonationDocument()
            },
        )
    }
}

/**
 * The preview callbacks do nothing, so tapping the card only changes the remembered state and no
 * document is fetched.
 */
@Preview
@Composable
fun AccountDonationPreview() {
    AccountDonationContent(
        currentBottomSheet = remember {
            mutableStateOf(
                AccountDetailBottomSheet.DonationDocumentBottomSheet,
            )
        },
        onRetrieveDonationDocument = {},
        onChangeBottomSheetContent = {},
    )
}
