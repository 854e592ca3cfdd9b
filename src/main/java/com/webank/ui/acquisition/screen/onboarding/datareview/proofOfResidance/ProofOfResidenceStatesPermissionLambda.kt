/*
 * Puts a file action behind the external storage read permission. On invocation, onGranted runs at
 * once when the permission is not needed or already held. Otherwise the launcher is asked to
 * request it.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat

internal class ProofOfResidenceStatesPermissionLambda(
    private val context: Context,
    private val onGranted: () -> Unit,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
) : () -> Unit {

    override fun invoke() {
        // The storage permission is only requested below API 33
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            onGranted()
        } else {
            // The permission answer arrives later through the launcher's result, so onGranted is
            // not called on this path.
            launcher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

}
