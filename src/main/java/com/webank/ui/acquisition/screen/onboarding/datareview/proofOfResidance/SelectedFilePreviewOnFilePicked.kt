/*
 * No-op picked-file callback for the selected-file preview; it ignores the Uri.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import android.net.Uri

internal object SelectedFilePreviewOnFilePicked : (Uri?) -> Unit {
  override fun invoke(uri: Uri?) {
  }
}
