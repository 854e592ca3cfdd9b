/*
 * Registers the push provisioning success destination, which shows the success bottom sheet; its
 * single action sets the host activity's result to OK with an approved extra, then calls the
 * contactless settings callback.
 */
package com.webank.ui.card.tapandpay.pushprovisioning.result.success

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.webank.ui.card.tapandpay.common.result.screen.AddExternalWalletCardSuccessBottomSheet

fun NavGraphBuilder.addPushProvisioningSuccessResult(
    onGoToContactlessSettings: () -> Unit,
) {
    composable(
        route = PushProvisioningSuccessResultNavigation.routeTemplate,
    ) {
        val activity = LocalContext.current as FragmentActivity
        AddExternalWalletCardSuccessBottomSheet {
            // The result is recorded before the callback runs, so it is already in place whatever
            // that callback does next.
            activity.setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("STEP_UP_RESPONSE", "approved")
                }
            )
            onGoToContactlessSettings()
        }
    }
}
