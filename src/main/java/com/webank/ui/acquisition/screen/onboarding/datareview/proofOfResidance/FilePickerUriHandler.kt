/*
 * Adapts a picked-file callback into a function object; the Uri passes through unchanged,
 * including null.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import android.net.Uri

internal class FilePickerUriHandler(private val onUriPicked: (Uri?) -> Unit) : (Uri?) -> Unit {
  override fun invoke(uri: Uri?) {
    onUriPicked(uri)
  }
}
