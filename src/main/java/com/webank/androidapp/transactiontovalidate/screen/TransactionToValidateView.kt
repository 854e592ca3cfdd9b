/*
 * Shows a screen that asks the user to accept or refuse a pending online payment. It displays a
 * title, a subtitle, an animation, the formatted amount, the merchant and the date, followed by
 * two action buttons. The caller passes every value in as a string and passes each outcome in as a
 * callback, and the only state the view keeps is its scroll position. A preview function renders
 * it with sample data.
 */
package com.webank.androidapp.transactiontovalidate.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.core.currency.CurrencyFormattingStyle
import com.webank.core.currency.CurrencyManager
import com.webank.core.currency.formatCurrency
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.button.SecondaryButton
import com.webank.design_system.component.text.AmountText
import com.webank.design_system.foundation.BFBTheme

@Composable
fun TransactionToValidateView(
    modifier : Modifier,
    amountToPay: String,
    currencyAmount: String,
    dateOfTransaction:String,
    merchantOfTransaction: String,
    validateTransaction: () -> Unit,
    refuseTransaction: () -> Unit,
) {
    // The outer column fills the whole screen and scrolls vertically, so long merchant names or
    // large font sizes can still reach the buttons below.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(
                BFBTheme.colors.background,
                RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The detail block centres each child horizontally and insets the group by the screen
        // margin on every side.
        Column(
            modifier = Modifier.padding(BFBTheme.spacing.screenMargin),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title's top padding adds to the column's screen-margin padding, which puts twice
            // the margin above the title.
            Text(
                modifier = Modifier.padding(top = BFBTheme.spacing.screenMargin),
                text = stringResource(id = R.string.online_payment_title),
                textAlign = TextAlign.Center,
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.title,
            )
            Text(
                modifier = Modifier.padding(top = BFBTheme.spacing.titleSpacing),
                text = stringResource(id = R.string.online_payment_subtitle),
                textAlign = TextAlign.Center,
                color = BFBTheme.colors.textSecondary,
                style = BFBTheme.typography.body,
            )

            LottieImage(
                rawRes = BFBTheme.animations.onlinePayment,
                contentDesc = ""
            )

            // The amount goes from String to Double and then to formatCurrency with the SYMBOL
            // style. In the preview, "25.05" and "EUR" take this path; the exact text produced
            // depends on formatCurrency.
            AmountText(
                modifier = Modifier.fillMaxWidth(1f),
                amount = formatCurrency(
                    amount = amountToPay.toDouble(),
                    currency = CurrencyManager.findCurrencyModel(currencyAmount),
                    style = CurrencyFormattingStyle.SYMBOL
                ),
                textAlign = TextAlign.Center
            )

            // The horizontal text margin gives long merchant names a narrower, centred line width
            // than the amount row above them.
            Text(
                modifier = Modifier
                    .padding(top = BFBTheme.spacing.itemSpacing)
                    .padding(horizontal = BFBTheme.spacing.textMargin),
                text = merchantOfTransaction,
                textAlign = TextAlign.Center,
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.label,
            )
            Text(
                modifier = Modifier
                    .padding(vertical = BFBTheme.spacing.itemSpacing)
                    .wrapContentSize(Alignment.BottomStart),
                text = dateOfTransaction,
                textAlign = TextAlign.Center,
                color = BFBTheme.colors.textSecondary,
                style = BFBTheme.typography.body,
            )
        }

        Spacer(Modifier.weight(1f, true))

        // The action block is aligned to the start. Its bottom padding keeps the refuse button one
        // screen margin away from the end of the scrolled content.
        Column(
            modifier = Modifier
                .padding(horizontal = BFBTheme.spacing.screenMargin)
                .padding(bottom = BFBTheme.spacing.screenMargin),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The primary button's bottom padding is the only space between the accept and refuse
            // buttons. A tap calls validateTransaction directly, and the view changes no state of
            // its own.
            PrimaryButton(
                modifier = Modifier
                    .wrapContentSize(Alignment.BottomStart)
                    .padding(bottom = BFBTheme.spacing.screenMargin),
                text = stringResource(id = R.string.online_payment_action_accept),
                onClick = validateTransaction
            )

            // A tap calls refuseTransaction directly. Nothing here stops both callbacks from
            // firing if the user taps each button.
            SecondaryButton(
                modifier = Modifier.wrapContentSize(Alignment.BottomCenter),
                text = stringResource(id = R.string.online_payment_action_refuse),
                onClick = refuseTransaction
            )
        }
    }
}

/**
 * The preview feeds valid sample strings, so it renders the parse and currency-lookup path without
 * errors.
 */
@Preview
@Composable
private fun TransactionToValidateViewPreview() {
    TransactionToValidateView(
        modifier = Modifier,
        amountToPay = "25.05",
        currencyAmount = "EUR",
        dateOfTransaction = "Lundi 2 Octobre, 14h34",
        merchantOfTransaction = "Association des anciens eleves de CM2",
        validateTransaction = { },
        refuseTransaction = { },
    )
}
