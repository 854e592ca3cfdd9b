/*
 * Shows the card insurance assistance page, whose URL comes from a string resource, in a web view
 * below a top bar whose close icon calls onBack. Each time the web view updates its visited
 * history, its CardInsuranceWebViewClient calls reset() on the view model's
 * resetSessionDurationUseCase.
 */
package com.webank.ui.credit.screen.cardinsuranceservices

import android.webkit.WebChromeClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.ui.credit.component.CreditWebView
import com.webank.ui.credit.component.TopBarWithButton

@Composable
internal fun CardInsuranceServicesScreen(
    viewModel: CardInsuranceServicesViewModel,
    onBack: () -> Unit
) {
    // The scaffold's inner padding is applied to the web view so that its content starts below the
    // top bar and is not drawn under it.
    Scaffold(
        topBar = {
            TopBarWithButton(
                title = stringResource(R.string.card_insurance_webview_title),
                iconRes = R.drawable.ic_close,
                onNavigationBackClicked = onBack
            )
        },
        content = { innerPadding ->
            CreditWebView(
                webViewClient = CardInsuranceWebViewClient { viewModel.resetSessionDurationUseCase.reset() },
                webChromeClient = WebChromeClient(),
                url = stringResource(R.string.card_insurance_assistance_url),
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
            )
        }
    )
}
