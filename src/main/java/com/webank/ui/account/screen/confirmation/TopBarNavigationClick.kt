package com.webank.ui.account.screen.confirmation

/**
 * A function that runs the back button navigation callback.
 */
internal class TopBarNavigationClick(
    private val onClick: () -> Unit
) : () -> Unit {

    /**
     * As a class it can be passed wherever a () -> Unit is expected.
     */
    override fun invoke() { onClick() }

}
