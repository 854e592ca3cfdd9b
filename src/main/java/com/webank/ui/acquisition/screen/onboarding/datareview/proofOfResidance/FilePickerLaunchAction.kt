/*
 * When invoked, starts the given activity-result launcher with MIME types for any image or a PDF,
 * which turns the launcher into a no-argument click action.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

internal class FilePickerLaunchAction(
  private val launcher: ManagedActivityResultLauncher<Array<String>, Uri?>
) : () -> Unit {
  override fun invoke() {
    launcher.launch(arrayOf<String>("image/*", "application/pdf"))
  }
}
