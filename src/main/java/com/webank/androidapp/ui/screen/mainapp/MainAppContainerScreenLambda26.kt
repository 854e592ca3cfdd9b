/*
 * Stateless exception callback kept as a single object, so every caller shares one instance.
 */
package com.webank.androidapp.ui.screen.mainapp

import kotlin.jvm.internal.Lambda

internal object MainAppContainerScreenLambda26 : Lambda<Unit>(
    1
), Function1<Exception, Unit> {
    override fun invoke(

        it: Exception
    ) {
        // Errors are ignored.
    }

}
