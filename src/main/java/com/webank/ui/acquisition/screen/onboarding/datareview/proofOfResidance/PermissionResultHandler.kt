/*
 * Routes a boolean permission result to onGranted when it is true and to onDenied otherwise, so
 * exactly one callback runs.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

internal class PermissionResultHandler(private val onGranted: () -> Unit, private val onDenied: () -> Unit) : (Boolean) -> Unit {
  override fun invoke(isGranted: Boolean) {
    if (isGranted) onGranted() else onDenied()
  }
}
