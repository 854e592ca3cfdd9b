package com.webank.ui.account.screen.confirmation

/*
 * Forward a click to the given callback.
 */
internal class ThirdClickForwarder(
    private val onClick: () -> Unit,
) : () -> Unit {
    /**
     * Implements () -> Unit so an instance can go wherever a click lambda is expected.
     */
    override operator fun invoke() {
        onClick.invoke()
    }

}
