/*
 * Shared, stateless popUpTo settings that make the pop inclusive, removing the target destination
 * as well as everything above it.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

internal object MainAppContainerScreenLambda4InnerInner : Lambda<Unit>(
    1
), Function1<PopUpToBuilder, Unit> {
    override fun invoke(

        builder: PopUpToBuilder
    ) {
        builder.inclusive = true
    }

}
