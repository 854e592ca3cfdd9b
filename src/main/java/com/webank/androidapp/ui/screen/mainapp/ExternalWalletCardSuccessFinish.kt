/*
 * Zero-argument callback that ends the captured activity, and does nothing at all when the
 * activity is null.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda

internal class ExternalWalletCardSuccessFinish(
    private val activity: FragmentActivity?
) : Lambda<Unit>(
    0
), Function0<Unit> {
    override fun invoke() {
        activity?.finish()
    }

}
