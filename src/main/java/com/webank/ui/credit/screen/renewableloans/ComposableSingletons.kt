/*
 * Holds the fixed lazy-list item bodies that RenewableLoansDetails adds to its Success column: a
 * title, two primary buttons and a centred line of text. Each is stored as a composable lambda
 * with a LazyItemScope receiver, so it can be passed straight to item(content = ...). None of them
 * reads screen state.
 */
package com.webank.ui.credit.screen.renewableloans

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.bforbank.android.R
import com.webank.common_ui_compose.theme.paletteColor2
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.credit.component.showSynthesisTitle

// List items shown on the renewable loan details screen.

internal val synthesisTitleItem: @Composable LazyItemScope.() -> Unit = {
    showSynthesisTitle()
}

/**
 * Padded both horizontally and vertically, so it has space above and below. The manage button that
 * follows has horizontal padding only.
 */
internal val useCreditButtonItem: @Composable LazyItemScope.() -> Unit = {
    val useCreditButtonTitle = stringResource(R.string.credit_synthesis_use_credit_button_title)
    PrimaryButton(
        text = useCreditButtonTitle,
        onClick = {},
        modifier = Modifier.padding(
            horizontal = BFBTheme.spacing.screenPadding,
            vertical = BFBTheme.spacing.buttonVerticalPadding
        ),
        leadingIcon = R.drawable.ic_money_24
    )
}

internal val manageCreditButtonItem: @Composable LazyItemScope.() -> Unit = {
    val manageCreditButtonTitle = stringResource(R.string.credit_confirmation_manage_credit_button_title)
    PrimaryButton(
        text = manageCreditButtonTitle,
        onClick = {},
        modifier = Modifier.padding(horizontal = BFBTheme.spacing.screenPadding)
    )
}

/**
 * fillMaxWidth together with TextAlign.Center centres the text across the row. copy keeps the
 * body1 typography and replaces only its colour with paletteColor2.
 */
internal val backToMainItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.credit_confirmation_back_to_main_button_title),
        modifier = Modifier.fillMaxWidth().padding(vertical = BFBTheme.spacing.screenPadding),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1.copy(color = paletteColor2)
    )
}
