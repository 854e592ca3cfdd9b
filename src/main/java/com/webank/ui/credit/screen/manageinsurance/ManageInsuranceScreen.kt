/*
 * Shows a partner's insurance-management web page inside a scaffold with a close button. On
 * entering composition, it asks the view model for a redirection URL for the given process type
 * and contract number. The collected state then shows an error screen with retry, a loader, or a
 * web view that opens the returned URL. The web view client restarts the session-duration count on
 * every history update. It closes the screen once a finished page's URL carries the success
 * marker.
 */
package com.webank.ui.credit.screen.manageinsurance

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.repo.credit.model.ContractNumber
import com.webank.repo.credit.model.PartnerProcessType
import com.webank.ui.credit.component.CreditWebView
import com.webank.ui.credit.component.TopBarWithButton

@Composable
fun ManageInsuranceScreen(
    viewModel: ManageInsuranceViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
    contractNumber: String,
    partnerProcessType: PartnerProcessType
) {
    // Collection pauses while the lifecycle is below STARTED, so state emitted in the background
    // appears on return.
    val state = viewModel.state.collectAsStateWithLifecycle()

    // The Unit key runs the URL request once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.getRedirectionUrl(
            partnerProcessType,
            contractNumber
        )
    }

    // The success callback is onBackPressed, so completing the partner flow closes the screen the
    // same way the close icon does.
    val webViewClient = createWebViewClient(viewModel, onBackPressed)
    Scaffold(topBar = {
        TopBarWithButton(
            title = androidx.compose.ui.res.stringResource(R.string.insurance_page_title),
            iconRes = R.drawable.ic_close,
            onBackPressed
        )
    }) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            // The error screen's back action closes the whole screen, while its retry calls
            // getRedirectionUrl again with the same arguments.
            Content(
                onSubmit = viewModel::getRedirectionUrl,
                contractNumber = contractNumber,
                partnerProcessType = partnerProcessType,
                state = state.value,
                onRetry = onBackPressed,
                webViewClient
            )
        }
    }
}

@Composable
fun Content(
    onSubmit: (PartnerProcessType, String) -> Unit,
    contractNumber: String,
    partnerProcessType: PartnerProcessType,
    state: ManageInsuranceState,
    onRetry: () -> Unit,
    webViewClient: WebViewClient
) {
    // The sealed state makes this when exhaustive, so a new state subtype will not compile until
    // it is handled here.
    when (state) {
        is ManageInsuranceState.Error -> GenericErrorScreen(
            navigateBack = onRetry,
            retry = { onSubmit(partnerProcessType, contractNumber) },
            title = androidx.compose.ui.res.stringResource(R.string.generic_error_title),
            message = androidx.compose.ui.res.stringResource(R.string.generic_error_retry_subtitle),
        )

        ManageInsuranceState.Loading -> LoadingView(visible = true)
        is ManageInsuranceState.Success ->
            CreditWebView(
                webViewClient = webViewClient,
                webChromeClient = WebChromeClient(),
                url = state.creditPartnerInformation.url
            )
    }
}

@Composable
private fun createWebViewClient(viewModel: ManageInsuranceViewModel, onSuccess: () -> Unit) =
    object : WebViewClient() {
        // Runs on each navigation, reloads included, so activity inside the partner page keeps
        // restarting the session-duration count.
        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            viewModel.resetSessionDurationUseCase.reset()
            super.doUpdateVisitedHistory(view, url, isReload)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // The partner page signals completion through its URL
            if (url?.contains("examplebank-successful") == true) {
                // Leaves the screen through the back callback passed in as onSuccess.
                onSuccess()
            }
            super.onPageFinished(view, url)
        }
    }
