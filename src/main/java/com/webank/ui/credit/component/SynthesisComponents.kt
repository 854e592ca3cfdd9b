/*
 * Builds the parts of the credit synthesis screen: a contract number line, a heading and a top bar
 * that holds only a back button. Spacing, type and colour come from BFBTheme, except for the bar's
 * background, which is fixed to white.
 */
package com.webank.ui.credit.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.bforbank.android.R
import com.webank.repo.credit.model.ContractNumber
import com.webank.design_system.foundation.BFBTheme

@Composable
fun showContractInformation(contractNumber: ContractNumber) {
    Text(
        text = buildAnnotatedString {
            // The localized label is appended first and the number follows in bold inside the same
            // Text, so both parts share one style and padding.
            append(stringResource(R.string.credit_summary_contract_number))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(contractNumber.value) }
        },
        modifier = Modifier.padding(vertical = BFBTheme.spacing.verticalPadding),
        style = BFBTheme.typography.contractInformation
    )
}

@Composable
fun showSynthesisTitle() {
    Text(
        text = stringResource(R.string.credit_synthesis_info_title),
        modifier = Modifier.padding(start = BFBTheme.spacing.titlePadding, top = BFBTheme.spacing.contentPadding),
        style = BFBTheme.typography.synthesisTitle,
        textAlign = TextAlign.Start,
        color = BFBTheme.colors.titleText()
    )
}

@Composable
fun showSynthesisTopAppBar(navigateBack: () -> Unit) {
    // Title and actions are empty lambdas, so the bar shows only the back icon, and a tap on it
    // calls navigateBack.
    TopAppBar(
        title = {},
        navigationIcon = {
            BackNavigationIcon(onNavIconClicked = { navigateBack() })
        },
        actions = {},
        backgroundColor = Color.White
    )
}
