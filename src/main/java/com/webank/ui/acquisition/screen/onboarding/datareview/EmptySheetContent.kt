/*
 * A single shared no-op action whose invoke does nothing.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

object EmptySheetContent : Function0<Unit> {
    override fun invoke() {}
}
