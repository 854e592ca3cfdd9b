/*
 * A no-argument function object that forwards each call to the wrapped onClick callback.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import kotlin.jvm.internal.Lambda

internal class CountryPickerSheetContentLambda5Lambda1(
    val onClick: () -> Unit,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onClick()
        return Unit
    }
}
