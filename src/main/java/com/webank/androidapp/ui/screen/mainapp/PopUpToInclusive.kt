package com.webank.androidapp.ui.screen.mainapp

import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

internal object PopUpToInclusive : Lambda<Unit>(
    1
), Function1<PopUpToBuilder, Unit> {
    override fun invoke(

        builder: PopUpToBuilder
    ) {
        // This single shared instance only sets inclusive to true on the builder.
        builder.inclusive = true
    }

}
