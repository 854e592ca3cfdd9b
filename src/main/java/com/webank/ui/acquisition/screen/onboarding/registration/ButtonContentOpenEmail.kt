/*
 * Runs a caller-supplied hook, then asks the system to open an email app's main screen, doing
 * nothing when no installed app can handle it.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

internal class ButtonContentOpenEmail(
    private val onBeforeOpen: () -> Unit,
    private val appContext: Context,
) : () -> Unit {
    override fun invoke() {
        // The hook runs even when the launch below fails.
        onBeforeOpen()
        val emailIntent =
            Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_APP_EMAIL)
                // Lets the launch work when the given context is not an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        try {
            ContextCompat.startActivity(appContext, emailIntent, null)
        } catch (e: ActivityNotFoundException) {
            // No application on the device handles the email category; nothing to open.
        }
    }
}
