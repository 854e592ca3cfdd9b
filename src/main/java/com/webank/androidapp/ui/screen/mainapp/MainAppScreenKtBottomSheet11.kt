/*
 * Passes -1, which no list index can equal, to onItemClick each time it is invoked.
 */
package com.webank.androidapp.ui.screen.mainapp

import kotlin.jvm.internal.Lambda

internal class MainAppScreenKtBottomSheet11(val onItemClick: (Int) -> Unit) : Lambda<Unit>(0),
    Function0<Unit> {

    override fun invoke() {
        onItemClick(-1)
    }
}
