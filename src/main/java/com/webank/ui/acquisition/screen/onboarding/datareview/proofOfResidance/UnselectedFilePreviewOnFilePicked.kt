/*
 * No-op picked-file callback; it ignores the Uri, including null.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import android.net.Uri

internal object UnselectedFilePreviewOnFilePicked : (Uri?) -> Unit {
  override fun invoke(uri: Uri?) {
  }
}
