package com.webank.ui.credit.screen.partnerprocess

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.webank.repo.credit.model.ContractNumber
import com.webank.repo.credit.model.PartnerProcessType
import com.webank.repo.credit.model.ProductCode

/**
 * Hands each file chooser request of the partner page to [onShowFileChooser], which keeps the
 * callback and answers it later.
 */
fun getWebChromeClient(
    onShowFileChooser: (ValueCallback<Array<Uri>>?, WebChromeClient.FileChooserParams?) -> Unit
) = object : WebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        onShowFileChooser(filePathCallback, fileChooserParams)
        return true
    }
}

/**
 * The partner page ends its process on a URL holding "examplebank-successful" or
 * "examplebank-unsuccessful", with the contract in its "contractNumber" query parameter. A
 * subscription then opens the what's-next page; any other process goes back.
 */
fun createWebViewClient(
    type: PartnerProcessType,
    code: ProductCode,
    onQuit: () -> Unit,
    onBackPressed: () -> Unit,
    onNavigateToWhatsNextPage: (ProductCode, Boolean, ContractNumber) -> Unit
) = object : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        val isSuccessful = url?.contains("examplebank-successful") == true
        if (isSuccessful || url?.contains("examplebank-unsuccessful") == true) {
            onQuit()
            if (type == PartnerProcessType.SUBSCRIPTION) {
                val contractNumber = Uri.parse(url).getQueryParameter("contractNumber").orEmpty()
                onNavigateToWhatsNextPage(code, isSuccessful, ContractNumber(contractNumber))
            } else {
                onBackPressed()
            }
        }
        super.onPageFinished(view, url)
    }
}
