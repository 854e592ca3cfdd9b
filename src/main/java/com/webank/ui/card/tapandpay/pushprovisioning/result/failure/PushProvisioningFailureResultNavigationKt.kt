/*
 * Registers the push provisioning failure destination, which shows the failure bottom sheet;
 * finishing it marks the host activity's result as cancelled with a failure extra, then calls the
 * caller's dismiss callback.
 */
package com.webank.ui.card.tapandpay.pushprovisioning.result.failure

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.webank.ui.card.tapandpay.common.result.screen.AddExternalWalletCardFailureBottomSheet

fun NavGraphBuilder.addPushProvisioningFailureResult(
    onDismiss: () -> Unit,
) {
    composable(
        route = PushProvisioningFailureResultNavigation.routeTemplate.plus(""),
    ) {
        // The cast throws if the composition's context is not a FragmentActivity, so this route
        // must be hosted in one.
        val activity = LocalContext.current as FragmentActivity
        AddExternalWalletCardFailureBottomSheet(
            onFinishWorkflow = {
                activity.setResult(
                    Activity.RESULT_CANCELED,
                    Intent().apply {
                        putExtra("STEP_UP_RESPONSE", "failure")
                    }
                )
                onDismiss()
            }
        )
    }
}
