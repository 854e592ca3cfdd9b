package com.webank.ui.account.screen.confirmation

/**
 * A function that runs the top bar action callback.
 */
internal class TopBarActionClick(
    private val onClick: () -> Unit
) : () -> Unit {

    /**
     * As a class it can be passed wherever a () -> Unit is expected.
     */
    override fun invoke() { onClick() }

}
