/*
 * Zero-argument callback that finishes the held activity; when that activity is null, invoking it
 * does nothing.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda

internal class ExternalWalletCardFailureFinish(
    private val activity: FragmentActivity?
) : Lambda<Unit>(
    0
), Function0<Unit> {
    override fun invoke() {
        activity?.finish()
    }

}
