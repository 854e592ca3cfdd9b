/*
 * Contract for passing on a WebView ValueCallback of selected file URIs, or for signalling
 * failure.
 */
package com.webank.ui.credit.screen.partnerprocess

import android.net.Uri
import android.webkit.ValueCallback

interface OnFileSelectedCallback {
    fun onFileSelected(filePathCallback: ValueCallback<Array<Uri?>?>?)
    fun onError()
}
