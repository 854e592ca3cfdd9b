/*
 * Handles the outcome of biometric registration: when it succeeded, it starts a biometric prompt
 * using the stored title, subtitle and button text.
 */
package com.webank.androidapp

import androidx.fragment.app.FragmentActivity

class BiometricRegistrationResult(

    private val viewModel: HomeViewModel,

    private val activity: FragmentActivity,

    private val title: String,

    private val subtitle: String,

    private val negativeButtonText: String

) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {

        // A false outcome does nothing. A true outcome sends the prompt's result to
        // viewModel.BiometricRegistrationCallback().
        if (success) {

            viewModel.biometricProvider.authenticate(

                activity, title, subtitle, negativeButtonText,

                viewModel.BiometricRegistrationCallback()

            )

        }

    }

}
